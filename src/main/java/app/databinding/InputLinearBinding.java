package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a hidden text input paired with a row of PIN boxes.
 */
public final class InputLinearBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText hiddenInput;

  @NonNull
  public final LinearLayout pinBoxes;

  /**
   * All three references are stored as given, with no validation.
   */
  public InputLinearBinding(@NonNull View rootView, @NonNull EditText hiddenInput,
      @NonNull LinearLayout pinBoxes) {
    this.rootView = rootView;
    this.hiddenInput = hiddenInput;
    this.pinBoxes = pinBoxes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
