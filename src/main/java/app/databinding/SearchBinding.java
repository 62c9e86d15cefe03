/*
 * Base for a search screen binding that stores located views in final fields. A subclass supplies
 * them through a long constructor, after the binding component, root and local field count, which
 * go to ViewDataBinding. Field names do not always match the parameter they come from, so each
 * field's source is only found by reading its assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewMedium;

/**
 * Every field is final and is set once, in the constructor.
 */
public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZeroTextViewMedium emptyText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout resultFeed;

  @NonNull
  public final ZeroTextViewBold actionText;

  @NonNull
  public final ZeroTextViewMedium searchTitle;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final ZeroTextViewBold submitText;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView meetingLink;

  /**
   * Parameter order here must match the subclass's super call; many parameters share a type, so a
   * swapped argument still compiles.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RelativeLayout searchBar, TextView hintText, ImageView backButton,
      LinearLayoutCompat toolbar, ZeroTextViewMedium searchTitle,
      CoordinatorLayout coordinatorRoot, View divider, LinearLayout searchRow,
      ImageView clearButton, ZeroTextViewMedium emptyText, ZeroTextViewBold actionText,
      TextView countText, ZeroTextViewBold submitText, LinearLayout resultsContainer,
      LinearLayout listContainer, LinearLayoutCompat footer, RelativeLayout headerBar,
      RelativeLayout titleRow, TextView statusText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // meetingLink and countText both reference the countText argument.
    this.meetingLink = countText;
    this.searchInput = searchInput;
    // resultFeed takes the searchBar argument.
    this.resultFeed = searchBar;
    this.hintText = hintText;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.searchTitle = searchTitle;
    this.coordinatorRoot = coordinatorRoot;
    this.divider = divider;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.countText = countText;
    this.submitText = submitText;
    this.resultsContainer = resultsContainer;
    this.listContainer = listContainer;
    this.footer = footer;
    this.headerBar = headerBar;
    // dateTimeText takes the statusText argument.
    this.dateTimeText = statusText;
    this.contentLayout = contentLayout;
  }
}
