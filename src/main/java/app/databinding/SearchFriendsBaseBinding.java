/*
 * Abstract data-binding base for a friend search screen. It passes the binding component, root and
 * local field count to ViewDataBinding, and keeps the search input, error frame, back button,
 * friend list, heading and divider as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextViewBold;

public abstract class SearchFriendsBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final ZeroTextViewBold headingText;

  @NonNull
  public final View tabDivider;

  /**
   * Arguments are positional, so the concrete binding must pass views in this order, beginning
   * with the about tab.
   */
  public SearchFriendsBaseBinding(Object bindingComponent, View root, int localFieldCount
      , com.android.zero.common.views.ZeroTextView aboutTab
      , android.widget.EditText searchInput
      , android.widget.FrameLayout errorFrame
      , android.widget.ImageView backButton
      , androidx.recyclerview.widget.RecyclerView friendList
      , com.android.zero.common.views.ZeroTextViewBold headingText
      , android.view.View tabDivider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.searchInput = searchInput;
    this.errorFrame = errorFrame;
    this.backButton = backButton;
    this.friendList = friendList;
    this.headingText = headingText;
    this.tabDivider = tabDivider;
  }
}
