/*
 * View binding for a form with a submit view and referral and status text views, plus a button, an
 * edit text and text views. bind looks each view up by id inside a labeled block. A missing
 * submit, referral or status view breaks out of the block and ends in a NullPointerException that
 * names that id; otherwise all views are wrapped in a new instance that getRoot exposes.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available on it.
   */
  @NonNull
  public final android.view.View btnSubmit;

  @NonNull
  public final android.widget.TextView referralCode;

  @NonNull
  public final android.widget.TextView statusCode;

  /**
   * Each argument is assigned to the field of the same name.
   */
  public DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editText, @NonNull TextView textView, @NonNull TextView labelView,
      @NonNull android.view.View btnSubmit,
      @NonNull android.widget.TextView referralCode,
      @NonNull android.widget.TextView statusCode) {
    this.btnSubmit = btnSubmit;
    this.referralCode = referralCode;
    this.statusCode = statusCode;
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and then added explicitly, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.refferal_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Holds the id of the view being checked, so after a break it names the view that was missing.
    int id;
    // The label shares its name with the String below; labels and variables live in separate
    // namespaces in Java.
    missingId: {
      // These four lookups are not checked and yield null if the layout lacks the id.
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
      id = R.id.btnSubmit;
      android.view.View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        // Leaving the labeled block skips the return and falls through to the exception.
        break missingId;
      }
      id = R.id.referralCode;
      android.widget.TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }
      id = R.id.statusCode;
      android.widget.TextView statusCode = ViewBindings.findChildViewById(rootView, id);
      if (statusCode == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogEditBinding((ConstraintLayout) rootView, button, editText, textView, labelView, btnSubmit, referralCode, statusCode);
    }
    // getResourceName returns the full package:type/entry name; for example, if statusCode is
    // missing, id holds R.id.statusCode and the message ends with its name, whose entry is
    // statusCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
