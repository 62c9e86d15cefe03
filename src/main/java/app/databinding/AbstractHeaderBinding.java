/*
 * Abstract data-binding base that stores a header layout's views as public final fields for
 * callers to fill and show. The constructor copies each passed view into the field of the same
 * name. Two pairs of fields point at the same object: rootLayout and mainLayout share one
 * ConstraintLayout, and contentGroup and mandatoryGroup share one Group.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZeroTextViewMedium descText;

  @NonNull
  public final ZeroTextViewMedium footerSubText;

  @NonNull
  public final ZeroTextViewMedium footerText;

  @NonNull
  public final ZeroTextViewSemiBold headerText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootLayout, so visibility or padding set through either name affects both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Same Group as contentGroup.
   */
  @NonNull
  public final Group mandatoryGroup;

  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters arrive in a different order from the fields, so each assignment below matches by
   * name. A caller must pass views in this parameter order, not in field order.
   */
  public AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterText, TextView actionText, ConstraintLayout mainLayout,
      ZeroTextViewMedium descText, ImageView closeImage, TextView closeText,
      AppCompatButton actionButton, ImageView iconImage, View divider, Group mandatoryGroup,
      ZeroTextViewSemiBold headerText, Group optionalGroup, ZeroTextViewMedium footerSubText,
      ZeroTextViewMedium footerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is taken from mainLayout, so the two fields cannot refer to different views.
    this.rootLayout = mainLayout;
    // contentGroup is set from mandatoryGroup in the same way.
    this.contentGroup = mandatoryGroup;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.closeImage = closeImage;
    this.closeText = closeText;
    this.divider = divider;
    this.descText = descText;
    this.footerSubText = footerSubText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.mainLayout = mainLayout;
    this.mandatoryGroup = mandatoryGroup;
    this.optionalGroup = optionalGroup;
    this.titleText = titleText;
  }
}
