/*
 * Holds typed references to the views of the feature_intro layout, made either by inflating that
 * layout or by looking the views up under an existing root. Both inflate overloads end in bind,
 * which searches the tree for each id. Six views may come back null, and bind throws as soon as
 * one of the six required views is absent. The constructor only stores what bind found, so its
 * parameter order, which differs from the field order, must match the call at the end of bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

public final class CardLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZeroTextViewBold btnPostAd;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final CardView rootCard;

  /**
   * bodyLayout through topLayout are all required: bind throws rather than store null in any of
   * them.
   */
  @NonNull
  public final android.view.View bodyLayout;

  @NonNull
  public final android.widget.TextView featureDesc;

  @NonNull
  public final android.view.View featureImage;

  @NonNull
  public final android.view.View featureImageCV;

  @NonNull
  public final android.widget.TextView featureTitle;

  @NonNull
  public final android.view.View topLayout;

  /**
   * Only assigns fields and does no lookup or null check, so a caller other than bind must supply
   * every view itself.
   */
  public CardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnMore, @NonNull ImageView iconImage,
      @NonNull CardView rootCard, @NonNull ZeroTextViewBold btnPostAd,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout layout,
      @NonNull android.view.View bodyLayout,
      @NonNull android.widget.TextView featureDesc,
      @NonNull android.view.View featureImage,
      @NonNull android.view.View featureImageCV,
      @NonNull android.widget.TextView featureTitle,
      @NonNull android.view.View topLayout) {
    this.bodyLayout = bodyLayout;
    this.featureDesc = featureDesc;
    this.featureImage = featureImage;
    this.featureImageCV = featureImageCV;
    this.featureTitle = featureTitle;
    this.topLayout = topLayout;
    this.rootView = rootView;
    this.btnPostAd = btnPostAd;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.layout = layout;
    this.learnMore = learnMore;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attachment
    // is always false here; the view is added by hand below only when attachToParent is set.
    View root = inflater.inflate(R.layout.feature_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the required view being checked, so when a check fails the message after the
    // block names that view.
    int id;
    missingId: {
      // These six lookups are optional: no null check follows, so a layout without, say, learnMore
      // yields a binding whose learnMore is null.
      TextView learnMore = ViewBindings.findChildViewById(rootView, R.id.learnMore);
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
      CardView rootCard = ViewBindings.findChildViewById(rootView, R.id.rootCard);
      ZeroTextViewBold btnPostAd = ViewBindings.findChildViewById(rootView, R.id.btnPostAd);
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      id = R.id.bodyLayout;
      android.view.View bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = R.id.featureDesc;
      android.widget.TextView featureDesc = ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }
      id = R.id.featureImage;
      android.view.View featureImage = ViewBindings.findChildViewById(rootView, id);
      // Example: if every view but featureImage exists, id holds the featureImage id when this
      // break runs, and the exception names featureImage.
      if (featureImage == null) {
        break missingId;
      }
      id = R.id.featureImageCV;
      android.view.View featureImageCV = ViewBindings.findChildViewById(rootView, id);
      if (featureImageCV == null) {
        break missingId;
      }
      id = R.id.featureTitle;
      android.widget.TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }
      id = R.id.topLayout;
      android.view.View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Reached only when all six required views were found.
      return new CardLayoutBinding((ConstraintLayout) rootView, learnMore, iconImage, rootCard, btnPostAd, containerLayout, layout, bodyLayout, featureDesc, featureImage, featureImageCV, featureTitle, topLayout);
    }
    // getResourceName turns the failing id into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
