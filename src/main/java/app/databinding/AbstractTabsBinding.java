/*
 * Abstract data-binding base for a tabbed list screen. It keeps the tab RecyclerView, a container
 * frame, an error view and a no-results text as public final fields, which TabsBinding supplies
 * from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.GenericErrorView;
import com.android.zero.common.views.ZeroTextViewMedium;

public abstract class AbstractTabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GenericErrorView genericErrorView;

  @NonNull
  public final ZeroTextViewMedium noResults;

  @NonNull
  public final RecyclerView rvTabs;

  /**
   * The parameter order differs from the order in which TabsBinding maps ids: rvTabs is slot 1
   * there but comes last here.
   */
  public AbstractTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, GenericErrorView genericErrorView, ZeroTextViewMedium noResults,
      RecyclerView rvTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.genericErrorView = genericErrorView;
    this.noResults = noResults;
    this.rvTabs = rvTabs;
  }
}
