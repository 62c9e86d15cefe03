/*
 * Abstract data-binding base for a link details screen that exposes its switch, cards, text views,
 * edit field, progress container and user image as public final fields. LinkDetailsBinding looks
 * each view up by slot and passes it to the constructor in a fixed parameter order. Each
 * assignment then matches a field by name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public abstract class AbstractLinkDetailsBinding extends ViewDataBinding {
  /**
   * LinkDetailsBinding fills this from slot 19, which is mapped from R.id.activateLinkToggle.
   */
  @NonNull
  public final SwitchCompat activateLinkToggle;

  @NonNull
  public final CardView activeTimingCV;

  @NonNull
  public final TextView back;

  @NonNull
  public final ZeroTextView callLink;

  @NonNull
  public final ZeroTextViewSemiBold callLogsShow;

  @NonNull
  public final CardView callLogsShowCV;

  @NonNull
  public final TextView createLink;

  @NonNull
  public final CardView createLinkNameCV;

  @NonNull
  public final CardView deactivateLinkCV;

  @NonNull
  public final TextView deactivateLinkDesc;

  @NonNull
  public final CardView deleteAndDeactivate;

  @NonNull
  public final CardView linkCV;

  @NonNull
  public final TextView linkDesc;

  /**
   * The only editable text view here; LinkDetailsBinding supplies it from slot 8 (R.id.linkTag).
   */
  @NonNull
  public final EditText linkTag;

  @NonNull
  public final CardView nameCV;

  /**
   * Typed as FrameLayout, not ProgressBar, so code using it can call only FrameLayout and View
   * methods on it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView shareThisLink;

  @NonNull
  public final ZeroTextViewBold tag;

  @NonNull
  public final ZeroTextViewSemiBold timeSlotTV;

  /**
   * Custom image view taken from slot 4 (R.id.userImage) in LinkDetailsBinding.
   */
  @NonNull
  public final StoryUserImageView userImage;

  /**
   * The views follow the three superclass arguments. Their order must match the casts in
   * LinkDetailsBinding, because swapping two arguments of the same type, such as two CardViews,
   * would still compile but bind the wrong view.
   */
  public AbstractLinkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat activateLinkToggle, CardView activeTimingCV, TextView back,
      LinearLayout bottomLL, ZeroTextView callLink, ZeroTextViewSemiBold callLogsShow,
      CardView callLogsShowCV, TextView createLink, CardView createLinkNameCV,
      CardView deactivateLinkCV, TextView deactivateLinkDesc, CardView deleteAndDeactivate,
      CardView linkCV, TextView linkDesc, EditText linkTag, CardView nameCV,
      FrameLayout progressBar, TextView repeatText, TextView shareThisLink, ZeroTextViewBold tag,
      TextView timeDesc, ZeroTextViewSemiBold timeSlotTV, ScrollView topSV, Toolbar topToolBar,
      StoryUserImageView userImage) {
    // Only the binding component, root and local field count go up; the assignments below keep the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateLinkToggle = activateLinkToggle;
    this.activeTimingCV = activeTimingCV;
    this.back = back;
    this.callLink = callLink;
    this.callLogsShow = callLogsShow;
    this.callLogsShowCV = callLogsShowCV;
    this.createLink = createLink;
    this.createLinkNameCV = createLinkNameCV;
    this.deactivateLinkCV = deactivateLinkCV;
    this.deactivateLinkDesc = deactivateLinkDesc;
    this.deleteAndDeactivate = deleteAndDeactivate;
    this.linkCV = linkCV;
    this.linkDesc = linkDesc;
    this.linkTag = linkTag;
    this.nameCV = nameCV;
    this.progressBar = progressBar;
    this.repeatText = repeatText;
    this.shareThisLink = shareThisLink;
    this.tag = tag;
    this.timeSlotTV = timeSlotTV;
    this.userImage = userImage;
  }
}
