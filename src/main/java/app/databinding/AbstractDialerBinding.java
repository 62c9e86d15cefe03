/*
 * Abstract data-binding base for the dialer screen. A subclass resolves the screen's views and
 * hands them to the constructor, which keeps the MotionLayout; DialerBinding passes the layout
 * root as that MotionLayout.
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

public abstract class AbstractDialerBinding extends ViewDataBinding {
  /**
   * Final, so it is set only in the constructor; in DialerBinding it is the view from slot 0 of
   * the mapped bindings, which is the layout root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  public AbstractDialerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etDialer, EditText etName, Spinner extensionSelector,
      ImageView ivUserImage, LinearLayout lnAudioSection, LinearLayout lnDialer,
      LinearLayout lnInfoScreen, MotionLayout motionLayout, ProgressBar progressBar,
      TextView tvCalender, TextView tvExtensionSelector, ZeroTextView tvSubTitle,
      ZeroTextViewBold tvTitle) {
    // The last argument tells the superclass how many observable fields to track; DialerBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
  }
}
