/*
 * Binds the profile screen layout to typed fields, including a nested LoginBinding for the
 * included account-creation layout. bind walks eight ids in a fixed order, recording the current
 * id before each lookup. The first miss jumps to one shared error that names it. Only when all are
 * found does it build the binding around the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;

/**
 * View binding for fragment_profile.xml, in the form the view-binding generator writes.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Not a raw view but the binding of the included layout, so callers reach its views through this
   * field's own fields.
   */
  @NonNull
  public final LoginBinding createAccountView;

  @NonNull
  public final TextView drawerSettings;

  @NonNull
  public final LinearLayout flListFragment;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LoginBinding createAccountView, @NonNull TextView drawerSettings,
      @NonNull LinearLayout flListFragment, @NonNull LinearLayout loginContainer,
      @NonNull ImageView menuButton, @NonNull TextView pageTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createAccountView = createAccountView;
    this.drawerSettings = drawerSettings;
    this.flListFragment = flListFragment;
    this.loginContainer = loginContainer;
    this.menuButton = menuButton;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that failed.
    int id;
    // Labeled block: a break from any step skips straight to the shared throw below.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createAccountView;
      // Found as a plain View because the include's root is what LoginBinding.bind expects.
      View createAccountView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountView == null) {
        break missingId;
      }
      // The included layout is bound here, before drawer_settings is looked up. Whatever
      // LoginBinding.bind does on a missing view happens before the remaining checks.
      LoginBinding binding_createAccountView = LoginBinding.bind(createAccountView);

      id = R.id.drawer_settings;
      TextView drawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerSettings == null) {
        break missingId;
      }

      id = R.id.flListFragment;
      LinearLayout flListFragment = ViewBindings.findChildViewById(rootView, id);
      if (flListFragment == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ProfileBinding((ConstraintLayout) rootView, backButton, binding_createAccountView,
          drawerSettings, flListFragment, loginContainer, menuButton, pageTitle, progressBar);
    }
    // Example: if back_button and createAccountView are found but drawer_settings is not, id is
    // R.id.drawer_settings and the message ends with "id/drawer_settings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
