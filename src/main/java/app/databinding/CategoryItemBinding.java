/*
 * Abstract data-binding base for a category item: the constructor hands the binding component,
 * root and local field count to ViewDataBinding and keeps only categoryItem as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewMedium;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout categoryItem;

  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextViewMedium categoryTv, ImageView checkIcon, FrameLayout categoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItem = categoryItem;
  }
}
