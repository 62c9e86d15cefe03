/*
 * Holds the five views of a two-button dialog as final fields: the root frame, the bold title, the
 * subtitle, and the positive and negative buttons. They are set once, when a subclass constructor
 * passes them in after the binding component, root and local field count, which go to
 * ViewDataBinding first. DEFAULT_VALUE is fixed at 0 by the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public abstract class DialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final ZeroTextView negativeButton;

  @NonNull
  public final ZeroTextView positiveButton;

  @NonNull
  public final ZeroTextView subtitleText;

  @NonNull
  public final ZeroTextViewBold titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextView negativeButton, ZeroTextView positiveButton, FrameLayout dialogRoot,
      ZeroTextViewBold titleText, ZeroTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogRoot = dialogRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
