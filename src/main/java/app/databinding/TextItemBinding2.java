/*
 * Abstract data-binding base for a layout whose single bound view is a ZeroTextView kept in text;
 * the constructor forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class TextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ZeroTextView text;

  public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
