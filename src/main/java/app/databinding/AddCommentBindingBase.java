/*
 * Abstract data-binding base for the comment-entry layout that CommentBinding extends; it forwards
 * the binding component, root view and local field count to ViewDataBinding and exposes a single
 * view through the root field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public abstract class AddCommentBindingBase extends ViewDataBinding {

    @NonNull
    public final View root;

    /**
     * Views arrive in the order CommentBinding casts them from its mapped array; of these, only
     * divider is kept, in the root field.
     */
    public AddCommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EditText addCommentEt,
            ZeroTextViewSemiBold addCommentTv, ImageView close, ZeroTextView commentDesc, View divider,
            ZeroTextViewBold postButton, ProgressBar progressBar, ZeroTextView replyingToTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = divider;
    }

}
