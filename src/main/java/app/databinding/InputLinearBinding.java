/*
 * Binds the views of search_view_layout, which is inflated directly into a parent that the caller
 * supplies; that parent then serves as the root. hiddenInput and pinBoxes are marked nullable and
 * looked up without a check. etSearchView and lnSearchContainer are required and checked in that
 * order; if one is absent, bind throws a NullPointerException naming its id.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InputLinearBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the layout holds no hiddenInput view; the same holds for pinBoxes.
   */
  @Nullable
  public final EditText hiddenInput;

  @Nullable
  public final LinearLayout pinBoxes;

  @NonNull
  public final android.widget.TextView etSearchView;

  @NonNull
  public final android.view.View lnSearchContainer;

  public InputLinearBinding(@NonNull View rootView, @Nullable EditText hiddenInput,
      @Nullable LinearLayout pinBoxes,
      @NonNull android.widget.TextView etSearchView,
      @NonNull android.view.View lnSearchContainer) {
    this.etSearchView = etSearchView;
    this.lnSearchContainer = lnSearchContainer;
    this.rootView = rootView;
    this.hiddenInput = hiddenInput;
    this.pinBoxes = pinBoxes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLinearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because bind runs on this same container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static InputLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText hiddenInput = ViewBindings.findChildViewById(rootView, R.id.hiddenInput);
      LinearLayout pinBoxes = ViewBindings.findChildViewById(rootView, R.id.pinBoxes);
      // The et_search_view id feeds the etSearchView field. This is the first required check, so a
      // layout lacking both required views reports et_search_view.
      id = R.id.et_search_view;
      android.widget.TextView etSearchView = ViewBindings.findChildViewById(rootView, id);
      if (etSearchView == null) {
        break missingId;
      }
      id = R.id.lnSearchContainer;
      android.view.View lnSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchContainer == null) {
        break missingId;
      }
      return new InputLinearBinding(rootView, hiddenInput, pinBoxes, etSearchView, lnSearchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
