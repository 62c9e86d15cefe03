/*
 * Abstract data-binding base for the share bottom sheet. It holds five included share-option
 * bindings, an info-row binding, two divider views, the options container and a title. Its static
 * inflate methods create the concrete binding from the fragment_bottom_sheet_share layout through
 * the data binding runtime.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below rather than inline, so it is not a compile-time constant.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageTitleBinding shareOptionFirst;

  @NonNull
  public final ImageTitleBinding shareOptionSecond;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageTitleBinding shareOptionThird;

  @NonNull
  public final ImageTitleBinding shareOptionFourth;

  @NonNull
  public final RowBinding infoBlock;

  @NonNull
  public final ImageTitleBinding shareOptionFifth;

  @NonNull
  public final TextView titleText;

  /**
   * divider and shareDialog are second names for topDivider and infoBlock; the constructor assigns
   * each pair the same object.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final app.databinding.RowBinding shareDialog;
  static {
    DEFAULT_VALUE = 0;
  }

  public ShareDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
      , app.databinding.ImageTitleBinding shareOptionFirst
      , app.databinding.ImageTitleBinding shareOptionSecond
      , android.view.View topDivider
      , android.view.View bottomDivider
      , android.widget.LinearLayout optionsLayout
      , app.databinding.ImageTitleBinding shareOptionThird
      , app.databinding.ImageTitleBinding shareOptionFourth
      , app.databinding.RowBinding infoBlock
      , app.databinding.ImageTitleBinding shareOptionFifth
      , android.widget.TextView titleText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.shareDialog = infoBlock;
    this.divider = topDivider;
    this.shareOptionFirst = shareOptionFirst;
    this.shareOptionSecond = shareOptionSecond;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.optionsLayout = optionsLayout;
    this.shareOptionThird = shareOptionThird;
    this.shareOptionFourth = shareOptionFourth;
    this.infoBlock = infoBlock;
    this.shareOptionFifth = shareOptionFifth;
    this.titleText = titleText;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil, which is null if none
   * was set.
   */
  @NonNull
  public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout and returns the binding the data binding runtime
      // creates for it, cast to this base type; root and attachToRoot behave as in
      // LayoutInflater.inflate.
      return ViewDataBinding.<ShareDialogBaseBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_share, root, attachToRoot, component);
  }
}
