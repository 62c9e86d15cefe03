/*
 * Binds the live landing layout, a FrameLayout root holding a container with a name line and an
 * action line. inflate loads the layout without a parent. It then checks the three children in the
 * order container, name, action, and throws on the first one missing, so a binding always has all
 * three. Callers read the public fields; the root comes from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;

/**
 * View binding of live_landing_activity (written for the screen that inflates it).
 */
public final class LiveLandingActivityBinding implements ViewBinding {
  /**
   * FrameLayout, not View, so getRoot hands back the concrete root without a cast.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout landingContainer;
  @NonNull public final TextView nameText;
  @NonNull public final TextView actionText;

  private LiveLandingActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout landingContainer, @NonNull TextView nameText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.landingContainer = landingContainer;
    this.nameText = nameText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not applied until whoever
    // attaches the view provides LayoutParams.
    View rootView = inflater.inflate(R.layout.live_landing_activity, null, false);
    // findChildViewById searches the root's descendants only, never the root itself.
    LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, R.id.landingContainer);
    // Each check throws before the next lookup, so the message reports only the first missing
    // view. For example, if nameText and actionText are both missing, only nameText is named.
    if (landingContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.landingContainer));
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
    if (nameText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameText));
    TextView actionText = ViewBindings.findChildViewById(rootView, R.id.actionText);
    if (actionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionText));
    // The root element must be a FrameLayout, or this throws ClassCastException.
    return new LiveLandingActivityBinding((FrameLayout) rootView, landingContainer, nameText, actionText);
  }
}
