/*
 * Abstract data-binding base for a search layout; it declares no view fields and forwards only the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.zero.search.SearchView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
