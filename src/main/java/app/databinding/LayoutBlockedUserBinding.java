/*
 * Binds an included blocked-user block, the card and its unblock button, to an already inflated
 * root. bind finds the card, then the button, and returns a binding only when both exist.
 * Otherwise it throws naming whichever lookup failed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;

/**
 * View binding for layout_blocked_user, included in item_profile_card as blockedUserUI: the
 * blocked-user card and its unblock button (ProfileCardView reads both).
 */
public final class LayoutBlockedUserBinding implements ViewBinding {
  /**
   * Kept as plain View because the root's concrete type is not needed by bind or callers.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView unblockBtn;

  private LayoutBlockedUserBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull TextView unblockBtn) {
    this.rootView = rootView;
    this.card = card;
    this.unblockBtn = unblockBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockedUserBinding bind(@NonNull View rootView) {
    // id starts on the card, so a missing card is reported as card even though unblockBtn is never
    // searched.
    int id = R.id.card;
    CardView card = ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      // Reassigned before the second lookup, so if the card exists but the button does not, the
      // message names unblockBtn.
      id = R.id.unblockBtn;
      TextView unblockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unblockBtn != null) {
        return new LayoutBlockedUserBinding(rootView, card, unblockBtn);
      }
    }
    // Reached only when one of the two lookups returned null. getResourceName turns the integer id
    // into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
