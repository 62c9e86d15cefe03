/*
 * Abstract data-binding holder whose constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps the layout's single ZeroTextView in contentText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class SingleTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ZeroTextView contentText;

  public SingleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

}
