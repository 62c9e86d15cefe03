/*
 * Abstract base for a list screen binding. A subclass passes the binding component, root and
 * observed-field count on to ViewDataBinding, along with an empty-state text, a title, a
 * RecyclerView and a footer text, which are kept in final fields. It adds no behavior beyond
 * holding those references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ZeroTextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ZeroTextView footerText;

  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextView emptyText, TextView titleText, RecyclerView list, ZeroTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.list = list;
    this.footerText = footerText;
  }
}
