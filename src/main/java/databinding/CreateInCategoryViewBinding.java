/*
 * Binds the create-in-category prompt layout. inflate builds the view tree and hands its root to
 * bind, which finds the four children by id and then either constructs the binding or throws,
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.zero.R;

/**
 * View binding of create_in_category_view (the "create in this category" prompt), in the generated form: the views CreateInCategoryView reads.
 */
public final class CreateInCategoryViewBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind assumes the layout root is a ConstraintLayout, and the cast
   * fails otherwise.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView createInCategory;
  @NonNull public final LinearLayout createLayout;
  @NonNull public final TextView createTitle;
  @NonNull public final StoryUserImageView currentUserImage;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * is ever null.
   */
  private CreateInCategoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createInCategory, @NonNull LinearLayout createLayout, @NonNull TextView createTitle, @NonNull StoryUserImageView currentUserImage) {
    this.rootView = rootView;
    this.createInCategory = createInCategory;
    this.createLayout = createLayout;
    this.createTitle = createTitle;
    this.currentUserImage = currentUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateInCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateInCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_in_category_view, parent, false);
    // Attaching is done here rather than by the inflater, so a null parent with attachToParent
    // true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateInCategoryViewBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; the error path after the labelled block reads it.
    int id;
    missingId: {
      id = R.id.createInCategory;
      TextView createInCategory = ViewBindings.findChildViewById(rootView, id);
      // A missing createInCategory breaks out at once, so the later lookups are skipped and this
      // id is the one reported.
      if (createInCategory == null) break missingId;
      id = R.id.createLayout;
      LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) break missingId;
      id = R.id.createTitle;
      TextView createTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTitle == null) break missingId;
      id = R.id.currentUserImage;
      StoryUserImageView currentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (currentUserImage == null) break missingId;
      return new CreateInCategoryViewBinding((ConstraintLayout) rootView, createInCategory, createLayout, createTitle, currentUserImage);
    }
    // The thrown NullPointerException carries the full resource name, for example one ending in
    // id/createTitle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
