/*
 * View binding holder for a ConstraintLayout with an edit text and a button. It has no inflate or
 * bind method, so a caller finds the views and passes them to the constructor; getRoot returns the
 * layout passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatButton button;

  public DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.editText = editText;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
