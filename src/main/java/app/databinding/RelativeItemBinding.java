/*
 * Abstract data-binding base for an item layout whose only stored view is the addFriendLayout
 * RelativeLayout; the constructor forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class RelativeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addFriendLayout;

  public RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextView addName, RelativeLayout addFriendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendLayout = addFriendLayout;
  }
}
