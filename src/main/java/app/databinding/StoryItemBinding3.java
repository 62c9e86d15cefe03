/*
 * View binding over visiting_card_layout whose fields cover story views (player, caption, likes,
 * time) and contact views (name, phone, address, profession). inflate adds the layout into a given
 * parent and binds from that parent. bind searches rootView's descendants by id, passes the first
 * 18 lookups through unchecked and requires the last 16, throwing NullPointerException that names
 * the first required id it cannot find. The instance keeps the found views in final fields, and
 * getRoot returns the view bind was given.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryItemBinding3 implements ViewBinding {

  /**
   * The view bind received, which after inflate is the parent group and not the inflated layout's
   * own top view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ZeroTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView likesText;

  /**
   * Filled from logoImage with no presence check, unlike storyImage below.
   */
  @NonNull
  public final StoryUserImageView logoImage;

  @NonNull
  public final ZeroTextViewBold nameText;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final LinearLayout rightButtonLayout;

  /**
   * A ConstraintLayout found among the descendants by the id root; it is not rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ZeroTextViewSemiBold titleText;

  @NonNull
  public final ExtendedExoPlayerView videoPlayer;

  /**
   * The fields from here down are filled by bind only after a successful presence check.
   */
  @NonNull
  public final android.view.View addressLayout;

  @NonNull
  public final android.widget.LinearLayout addressNumber;

  @NonNull
  public final android.view.View bottomContainer;

  @NonNull
  public final android.widget.TextView bottomText;

  @NonNull
  public final android.view.View card;

  @NonNull
  public final android.widget.TextView completeAddress;

  @NonNull
  public final android.widget.TextView displayLocation;

  @NonNull
  public final android.view.View infoLevel2;

  @NonNull
  public final android.view.View menuOption;

  @NonNull
  public final android.widget.TextView phoneNumber;

  @NonNull
  public final android.widget.TextView profession;

  /**
   * Separate from logoImage although both are StoryUserImageView; bind fills this one from
   * story_image.
   */
  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView storyImage;

  @NonNull
  public final android.view.View userDetails;

  @NonNull
  public final android.view.View userLayout;

  @NonNull
  public final android.widget.TextView userName;

  /**
   * A second ExtendedExoPlayerView, separate from videoPlayer and found by a required id.
   */
  @NonNull
  public final com.android.zero.creation.ui.ExtendedExoPlayerView visitingCardPlayer;

  /**
   * Arguments are positional and many share a type (View, TextView, LinearLayout), so this order
   * must match the single call in bind. Fields are assigned in a different order, which has no
   * effect because no assignment reads another field.
   */
  public StoryItemBinding3(@NonNull View rootView, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout root,
      @NonNull ZeroTextViewSemiBold titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView likesText, @NonNull TextView timeText, @NonNull ImageView infoIcon,
      @NonNull LinearLayout rightButtonLayout, @NonNull ImageView leftButton,
      @NonNull ZeroTextView captionText, @NonNull TextView detailText,
      @NonNull ImageView rightButton, @NonNull StoryUserImageView logoImage,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout playerContainer,
      @NonNull ZeroTextViewBold nameText, @NonNull ExtendedExoPlayerView videoPlayer,
      @NonNull android.view.View addressLayout,
      @NonNull android.widget.LinearLayout addressNumber,
      @NonNull android.view.View bottomContainer,
      @NonNull android.widget.TextView bottomText,
      @NonNull android.view.View card,
      @NonNull android.widget.TextView completeAddress,
      @NonNull android.widget.TextView displayLocation,
      @NonNull android.view.View infoLevel2,
      @NonNull android.view.View menuOption,
      @NonNull android.widget.TextView phoneNumber,
      @NonNull android.widget.TextView profession,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView storyImage,
      @NonNull android.view.View userDetails,
      @NonNull android.view.View userLayout,
      @NonNull android.widget.TextView userName,
      @NonNull com.android.zero.creation.ui.ExtendedExoPlayerView visitingCardPlayer) {
    this.addressLayout = addressLayout;
    this.addressNumber = addressNumber;
    this.bottomContainer = bottomContainer;
    this.bottomText = bottomText;
    this.card = card;
    this.completeAddress = completeAddress;
    this.displayLocation = displayLocation;
    this.infoLevel2 = infoLevel2;
    this.menuOption = menuOption;
    this.phoneNumber = phoneNumber;
    this.profession = profession;
    this.storyImage = storyImage;
    this.userDetails = userDetails;
    this.userLayout = userLayout;
    this.userName = userName;
    this.visitingCardPlayer = visitingCardPlayer;
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.leftButton = leftButton;
    this.likesText = likesText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.playerContainer = playerContainer;
    this.rightButtonLayout = rightButtonLayout;
    this.root = root;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the inflated layout into parent and binds from parent, so the lookups see every
   * descendant of parent, including views outside this layout.
   */
  @NonNull
  public static StoryItemBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; its return
    // value is not needed because bind works from parent.
    inflater.inflate(R.layout.visiting_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StoryItemBinding3 bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a break it names the view that was not found.
    int id;
    // The labeled block lets each required lookup exit with a break to the error path below; only
    // a full pass reaches the return inside it.
    missingId: {
      // findChildViewById looks through rootView's children and their descendants, not rootView
      // itself, and returns null when none has the id or rootView is not a ViewGroup. These 18
      // results go to the constructor without a check.
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      ZeroTextViewSemiBold titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      TextView likesText = ViewBindings.findChildViewById(rootView, R.id.likesText);
      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.id.infoIcon);
      LinearLayout rightButtonLayout = ViewBindings.findChildViewById(rootView, R.id.rightButtonLayout);
      ImageView leftButton = ViewBindings.findChildViewById(rootView, R.id.leftButton);
      ZeroTextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
      ImageView rightButton = ViewBindings.findChildViewById(rootView, R.id.rightButton);
      StoryUserImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.titleLayout);
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, R.id.playerContainer);
      ZeroTextViewBold nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      ExtendedExoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
      // From here on, each required id is written to id before its lookup, so a break leaves id
      // pointing at the view that was absent.
      id = R.id.addressLayout;
      android.view.View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.addressNumber;
      android.widget.LinearLayout addressNumber = ViewBindings.findChildViewById(rootView, id);
      // Example: if addressLayout is found but addressNumber is not, the break happens with id
      // equal to R.id.addressNumber, and none of the checks after it run.
      if (addressNumber == null) {
        break missingId;
      }
      id = R.id.bottomContainer;
      android.view.View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.bottomText;
      android.widget.TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      id = R.id.card;
      android.view.View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.completeAddress;
      android.widget.TextView completeAddress = ViewBindings.findChildViewById(rootView, id);
      if (completeAddress == null) {
        break missingId;
      }
      id = R.id.displayLocation;
      android.widget.TextView displayLocation = ViewBindings.findChildViewById(rootView, id);
      if (displayLocation == null) {
        break missingId;
      }
      id = R.id.infoLevel2;
      android.view.View infoLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLevel2 == null) {
        break missingId;
      }
      // The resource name differs from the field: the id menu_option fills menuOption.
      id = R.id.menu_option;
      android.view.View menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }
      id = R.id.phoneNumber;
      android.widget.TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.profession;
      android.widget.TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }
      id = R.id.story_image;
      com.android.zero.feed.presentation.views.StoryUserImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }
      id = R.id.userDetails;
      android.view.View userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }
      id = R.id.userLayout;
      android.view.View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      id = R.id.userName;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      // The last required check; once it passes, every required local is non-null.
      id = R.id.visitingCardPlayer;
      com.android.zero.creation.ui.ExtendedExoPlayerView visitingCardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (visitingCardPlayer == null) {
        break missingId;
      }
      // Reached only when all 16 required views were found; the argument order must match the
      // constructor's parameter list.
      return new StoryItemBinding3(rootView, footerLayout, infoLayout, root, titleText, contentLayout, likesText, timeText, infoIcon, rightButtonLayout, leftButton, captionText, detailText, rightButton, logoImage, titleLayout, playerContainer, nameText, videoPlayer, addressLayout, addressNumber, bottomContainer, bottomText, card, completeAddress, displayLocation, infoLevel2, menuOption, phoneNumber, profession, storyImage, userDetails, userLayout, userName, visitingCardPlayer);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing addressNumber
    // yields a message ending in :id/addressNumber. The local name shadows the block label, which
    // Java allows because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
