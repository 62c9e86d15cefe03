/*
 * Abstract data-binding base for a user row that exposes fourteen view fields. Several fields are
 * second names for the same view: speaker is statusImage, mic is iconImage, callDisconnect is
 * avatarImage, callButton is nameText and addTpContactLl is rootLayout. A change made through
 * either name acts on the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;

public abstract class AbstractUserRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final StoryUserImageView userImage;

  @NonNull
  public final LinearLayout addTpContactLl;

  /**
   * Declared as a TextView; it holds the nameText view, so a click handler set here and text set
   * on nameText act on one widget.
   */
  @NonNull
  public final TextView callButton;

  @NonNull
  public final ImageView callDisconnect;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ImageView speaker;

  /**
   * Each second name is assigned from the same parameter as its base field, so the order of the
   * assignments below does not change the result.
   */
  public AbstractUserRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, ImageView avatarImage, TextView timeText,
      TextView messageText, TextView detailText, ImageView iconImage, ImageView statusImage,
      StoryUserImageView userImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speaker = statusImage;
    this.mic = iconImage;
    this.callDisconnect = avatarImage;
    this.callButton = nameText;
    this.addTpContactLl = rootLayout;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
    this.timeText = timeText;
    this.userImage = userImage;
  }

  public static final int DEFAULT_INDEX = 0;
}
