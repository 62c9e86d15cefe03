/*
 * Base binding for a layout built around a MotionLayout. Its constructor forwards the binding
 * component, root and local field count to ViewDataBinding and exposes the MotionLayout as its one
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public abstract class AbstractMotionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * A subclass must cast its mapped views to these parameter types in this exact order, since
     * neighbouring parameters such as the EditText and LinearLayout pairs share a type.
     */
    public AbstractMotionLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button postButton, EditText postCaption, EditText postCaption2,
            Spinner postSee, ImageView postSenderImage, LinearLayout postThemes,
            LinearLayout postTitle, LinearLayout backPress, MotionLayout motionLayout,
            ProgressBar progressBar, TextView selectTheme, TextView selectTitle,
            ZeroTextView titleName, ZeroTextViewBold titleUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLayout = motionLayout;
    }

}
