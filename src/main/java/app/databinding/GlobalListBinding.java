/*
 * Abstract ViewDataBinding base that keeps a GlobalRecyclerView and an ImageView of a layout in
 * final fields, which a concrete binding sets once through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class GlobalListBinding extends ViewDataBinding {

  @NonNull
  public final GlobalRecyclerView globalList;

  @NonNull
  public final ImageView toolbarImage;

  public GlobalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarImage, GlobalRecyclerView globalList, Toolbar toolbarLayout) {
    // Hands the component, root and observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalList = globalList;
    this.toolbarImage = toolbarImage;
  }
}
