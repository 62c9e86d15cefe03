/*
 * Holds the category row's root RelativeLayout for a data-binding subclass that looks up the row's
 * views and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class AbstractCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public AbstractCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryIcon, ZeroTextView categoryText, RelativeLayout rootLayout) {
    // ViewDataBinding takes the binding component, the root view and the number of observable
    // local fields; CategoryBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
