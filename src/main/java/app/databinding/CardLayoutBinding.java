package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

/**
 * Holds the views of a card layout rooted at a ConstraintLayout, with a nested card and container.
 */
public final class CardLayoutBinding implements ViewBinding {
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
   * The parameter order differs from the field order, so callers must pass the arguments by
   * position in this signature.
   */
  public CardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnMore, @NonNull ImageView iconImage,
      @NonNull CardView rootCard, @NonNull ZeroTextViewBold btnPostAd,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout layout) {
    // All six views are kept, and rootView is what getRoot returns.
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
}
