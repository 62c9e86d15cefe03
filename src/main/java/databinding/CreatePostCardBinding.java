/*
 * Binds the two-button post card. inflate builds the layout and passes its root to bind, which
 * needs both createMeeting and goLive to be present and otherwise throws, naming the missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.zero.R;

/**
 * View binding of create_post_card (go live / create meeting card), in the generated form: the views CreatePostCardView reads.
 */
public final class CreatePostCardBinding implements ViewBinding {
  /**
   * The layout root is a LinearLayout; bind casts to it, so a root of another type throws
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView createMeeting;
  @NonNull public final TextView goLive;

  private CreatePostCardBinding(@NonNull LinearLayout rootView, @NonNull TextView createMeeting, @NonNull TextView goLive) {
    this.rootView = rootView;
    this.createMeeting = createMeeting;
    this.goLive = goLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_post_card, parent, false);
    if (attachToParent) {
      // A null parent throws here, since only the inflater call accepts null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostCardBinding bind(@NonNull View rootView) {
    // If createMeeting is absent, goLive is never looked up and id still holds createMeeting's id
    // for the message.
    int id;
    missingId: {
      id = R.id.createMeeting;
      TextView createMeeting = ViewBindings.findChildViewById(rootView, id);
      if (createMeeting == null) break missingId;
      id = R.id.goLive;
      TextView goLive = ViewBindings.findChildViewById(rootView, id);
      if (goLive == null) break missingId;
      return new CreatePostCardBinding((LinearLayout) rootView, createMeeting, goLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
