/*
 * Abstract data binding base for a user call card. Its constructor receives the card's views, such
 * as picture, name, id, action and duration texts, but stores none, only passing the component,
 * root and field count on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public abstract class UserCallCardBaseBinding extends ViewDataBinding {


    public UserCallCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout, StoryUserImageView userPicture
        , TextView userName, TextView userId, ZeroTextView txtCallAction
        , ZeroTextViewBold btnAction, TextView txtDuration) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
