/*
 * Abstract data-binding base that takes a binding component, root, local field count and four
 * status text views, passes the first three to ViewDataBinding and declares no fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusTextsBaseBinding extends ViewDataBinding {

  public StatusTextsBaseBinding(Object bindingComponent, View root, int localFieldCount
      , com.android.zero.common.views.ZeroTextView chatStatus
      , com.android.zero.common.views.ZeroTextView chatStatusTime
      , com.android.zero.common.views.ZeroTextView storyStatus
      , com.android.zero.common.views.ZeroTextView storyStatusTime
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
