/*
 * Keeps a ConstraintLayout root together with a constraint Group, an action button and a label,
 * all supplied to the constructor with no lookups of its own. A Group applies its visibility to
 * the views it references, so toggling group changes those views as a set. getRoot returns the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView label;

  public GroupButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupView,
      @NonNull Button actionButtonView, @NonNull TextView labelView) {
    this.root = rootView;
    this.group = groupView;
    this.actionButton = actionButtonView;
    this.label = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
