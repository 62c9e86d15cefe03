package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a form screen with a progress indicator and a name field, rooted at a
 * ConstraintLayout.
 */
public final class ProgressFormBinding implements ViewBinding {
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

  /**
   * The toolbar argument is required by the signature but not kept, so no field refers to it.
   */
  public ProgressFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPickAvatar,
      @NonNull ProgressBar progress, @NonNull TextView progressMessage,
      @NonNull Toolbar toolbar, @NonNull TextView tvAvatarResult,
      @NonNull EditText userNameField) {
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
}
