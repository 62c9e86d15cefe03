/*
 * Abstract data-binding base for a toolbar screen that keeps six views, each under two field
 * names. The constructor sets each of these pairs from the same argument: copyLinkText and
 * callLink, contentFrame and copyLink, contactCardText and viewContactCard, closeIcon and
 * ivBackButton, callLinkText and whatsappLink, and ShuruBaatIntroImage and introImage. So each
 * pair is one view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewMedium;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView introImage;

  @NonNull
  public final ZeroTextViewMedium callLink;

  @NonNull
  public final FrameLayout copyLink;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView whatsappLink;

  @NonNull
  public final ZeroTextViewMedium viewContactCard;

  /**
   * Always the same ImageView as introImage.
   */
  @NonNull
  public final ImageView ShuruBaatIntroImage;

  @NonNull
  public final TextView callLinkText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ZeroTextViewMedium contactCardText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ZeroTextViewMedium copyLinkText;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView introImage, ZeroTextViewMedium callLink, FrameLayout copyLink,
      ImageView ivBackButton, TextView whatsappLink, ZeroTextViewMedium titleText,
      Toolbar toolbar, ZeroTextViewMedium viewContactCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // Pairs follow the argument, not the name: copyLinkText gets callLink, while contentFrame gets
    // copyLink.
    this.copyLinkText = callLink;
    this.contentFrame = copyLink;
    this.contactCardText = viewContactCard;
    this.closeIcon = ivBackButton;
    this.callLinkText = whatsappLink;
    this.ShuruBaatIntroImage = introImage;
    this.introImage = introImage;
    this.callLink = callLink;
    this.copyLink = copyLink;
    this.ivBackButton = ivBackButton;
    this.whatsappLink = whatsappLink;
    this.viewContactCard = viewContactCard;
  }
}
