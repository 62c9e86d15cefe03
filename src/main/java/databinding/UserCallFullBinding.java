/*
 * Binds the full-width user call card. inflate builds user_card_full and passes its root to bind,
 * which finds eleven children by id and then either constructs the binding or throws, naming the
 * first missing one. UserCallCardLayoutBinding also calls this bind with a different layout, so
 * the checks here apply to that layout too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.android.zero.R;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * View binding of user_card_full (full-width user call card), in the generated form: the views UserCallFullWidgetView reads.
 */
public final class UserCallFullBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts whatever root it receives to ConstraintLayout,
   * including the root of user_call_card_layout.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * Each public view is non-null after construction, since bind calls the constructor only when
   * all eleven lookups succeed.
   */
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final LinearLayout callButton;
  @NonNull public final ImageView callImage;
  @NonNull public final CardView cvUserCard;
  @NonNull public final ImageView forwardIcon;
  @NonNull public final StoryUserImageView ivUserImage;
  @NonNull public final TextView tag;
  @NonNull public final TextView tvCallText;
  @NonNull public final TextView tvCallTextReason;
  @NonNull public final TextView tvUserDetails;
  @NonNull public final TextView tvUserName;

  /**
   * Private, so bind is the only caller. Many parameters are TextView or ImageView, so a slip in
   * their order would still compile and bind the wrong views.
   */
  private UserCallFullBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull LinearLayout callButton, @NonNull ImageView callImage, @NonNull CardView cvUserCard, @NonNull ImageView forwardIcon, @NonNull StoryUserImageView ivUserImage, @NonNull TextView tag, @NonNull TextView tvCallText, @NonNull TextView tvCallTextReason, @NonNull TextView tvUserDetails, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.callButton = callButton;
    this.callImage = callImage;
    this.cvUserCard = cvUserCard;
    this.forwardIcon = forwardIcon;
    this.ivUserImage = ivUserImage;
    this.tag = tag;
    this.tvCallText = tvCallText;
    this.tvCallTextReason = tvCallTextReason;
    this.tvUserDetails = tvUserDetails;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCallFullBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCallFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card's own root, which bind needs; with
    // true the inflater would hand back the parent.
    View root = inflater.inflate(R.layout.user_card_full, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCallFullBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id the error message names.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // The first absent view ends the search: if animationView is missing, none of the ten later
      // ids is tried.
      if (animationView == null) break missingId;
      id = R.id.callButton;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) break missingId;
      id = R.id.callImage;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) break missingId;
      id = R.id.cvUserCard;
      CardView cvUserCard = ViewBindings.findChildViewById(rootView, id);
      if (cvUserCard == null) break missingId;
      id = R.id.forwardIcon;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) break missingId;
      id = R.id.ivUserImage;
      StoryUserImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) break missingId;
      // This field is a TextView child named tag, not the tag object set with View.setTag.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) break missingId;
      id = R.id.tvCallText;
      TextView tvCallText = ViewBindings.findChildViewById(rootView, id);
      if (tvCallText == null) break missingId;
      id = R.id.tvCallTextReason;
      TextView tvCallTextReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTextReason == null) break missingId;
      id = R.id.tvUserDetails;
      TextView tvUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetails == null) break missingId;
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) break missingId;
      // Arguments follow the constructor's order, which is alphabetical by field name, like the
      // lookups above.
      return new UserCallFullBinding((ConstraintLayout) rootView, animationView, callButton, callImage, cvUserCard, forwardIcon, ivUserImage, tag, tvCallText, tvCallTextReason, tvUserDetails, tvUserName);
    }
    // findChildViewById skips the root itself, so an id placed on the root would not count; the
    // message carries the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
