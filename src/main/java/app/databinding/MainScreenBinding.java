/*
 * Abstract data-binding base for a screen built on a ConstraintLayout. It passes the binding
 * component, root and local field count to ViewDataBinding, and keeps eight views as final public
 * fields, among them a title, an avatar, two name texts and a RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public abstract class MainScreenBinding extends ViewDataBinding {
    /**
     * Blank final assigned 0 in the static block below. Because it is set there rather than
     * inline, it is not a compile-time constant, so other classes read it at run time instead of
     * inlining it.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ZeroTextView nameText;

    @NonNull
    public final ZeroTextViewBold nameBoldText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;
  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters are positional, so the order in which callers pass views fixes which view lands in
   * which field.
   */
  public MainScreenBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView titleText
      , android.widget.ImageView avatarImage
      , android.view.View divider
      , com.android.zero.common.views.ZeroTextView nameText
      , com.android.zero.common.views.ZeroTextViewBold nameBoldText
      , android.widget.TextView subtitleText
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , android.widget.LinearLayout chatContainer
      , androidx.recyclerview.widget.RecyclerView listView
      , android.widget.RelativeLayout relativeLayout
      , com.android.zero.common.views.ZeroTextView zeroTextView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.nameText = nameText;
    this.nameBoldText = nameBoldText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.listView = listView;
  }
}
