/*
 * Holds the views of the save_contact_fragment layout, made either by inflating that layout or by
 * binding an existing root. bind resolves six views without checks, then five required ones in a
 * fixed order, and throws on the first that is missing. rootLayout is never looked up: bind passes
 * the root itself for it, so rootLayout and rootView name the same ConstraintLayout.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressFormBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPickAvatar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView tvAvatarResult;

  @NonNull
  public final EditText userNameField;

  @NonNull
  public final android.view.View back;

  @NonNull
  public final android.view.View progressBar;

  /**
   * The same object as rootView whenever the binding is built through bind.
   */
  @NonNull
  public final android.view.View rootLayout;

  @NonNull
  public final android.view.View saveBtn;

  @NonNull
  public final android.widget.TextView userLinkET;

  @NonNull
  public final android.widget.TextView userNameET;

  /**
   * Parameter order differs from the field order, so any change here must be mirrored in the
   * argument list at the end of bind.
   */
  public ProgressFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPickAvatar,
      @NonNull ProgressBar progress, @NonNull TextView progressMessage,
      @NonNull Toolbar toolbar, @NonNull TextView tvAvatarResult,
      @NonNull EditText userNameField,
      @NonNull android.view.View back,
      @NonNull android.view.View progressBar,
      @NonNull android.view.View rootLayout,
      @NonNull android.view.View saveBtn,
      @NonNull android.widget.TextView userLinkET,
      @NonNull android.widget.TextView userNameET) {
    this.back = back;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.saveBtn = saveBtn;
    this.userLinkET = userLinkET;
    this.userNameET = userNameET;
    this.rootView = rootView;
    this.btnPickAvatar = btnPickAvatar;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.tvAvatarResult = tvAvatarResult;
    this.userNameField = userNameField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here, so the root is added by hand below only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.save_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups: any of these six may come back null, since nothing checks them.
      TextView btnPickAvatar = ViewBindings.findChildViewById(rootView, R.id.btnPickAvatar);
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      TextView progressMessage = ViewBindings.findChildViewById(rootView, R.id.progressMessage);
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      TextView tvAvatarResult = ViewBindings.findChildViewById(rootView, R.id.tvAvatarResult);
      EditText userNameField = ViewBindings.findChildViewById(rootView, R.id.userNameField);
      // Required checks run back, progressBar, saveBtn, userLinkET, userNameET. id is set before
      // each one so the error names the first absent view; for example, it names saveBtn when back
      // and progressBar exist but saveBtn does not.
      id = R.id.back;
      android.view.View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.progressBar;
      android.view.View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      android.view.View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.userLinkET;
      android.widget.TextView userLinkET = ViewBindings.findChildViewById(rootView, id);
      if (userLinkET == null) {
        break missingId;
      }
      id = R.id.userNameET;
      android.widget.TextView userNameET = ViewBindings.findChildViewById(rootView, id);
      if (userNameET == null) {
        break missingId;
      }
      // rootView is passed twice: once cast as the root and once in the rootLayout position.
      return new ProgressFormBinding((ConstraintLayout) rootView, btnPickAvatar, progress, progressMessage, toolbar, tvAvatarResult, userNameField, back, progressBar, rootView, saveBtn, userLinkET, userNameET);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
