/*
 * Binds the go_live_activity layout, a text field and a button under a LinearLayout root. inflate
 * loads the layout without a parent, looks up the two views in order, and throws before building
 * anything if either is absent.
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
 * View binding of go_live_activity (written for the screen that inflates it).
 */
public final class GoLiveActivityBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so getRoot returns the concrete root type.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final EditText editText;
  @NonNull public final Button button;

  private GoLiveActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull Button button) {
    this.rootView = rootView;
    this.editText = editText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from the XML. The caller, typically
    // setContentView, supplies them when it attaches the view.
    View rootView = inflater.inflate(R.layout.go_live_activity, null, false);
    EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
    // The check on editText comes first, so when both views are missing the message names
    // editText.
    if (editText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.editText));
    Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    return new GoLiveActivityBinding((LinearLayout) rootView, editText, button);
  }
}
