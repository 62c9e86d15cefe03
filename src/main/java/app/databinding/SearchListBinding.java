/*
 * Abstract data-binding holder for a screen built from cards, a refreshable RecyclerView, progress
 * and error views. Its constructor forwards the binding plumbing to ViewDataBinding and assigns
 * view parameters to twelve final fields by position.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.common.views.GenericErrorView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.search.SearchView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ZeroTextView emptyText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ZeroTextView headerText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter names do not match the fields they fill. The first CardView becomes topCard and the
   * second bottomCard. The first ZeroTextView becomes emptyText and the third headerText. The
   * GenericErrorView goes to errorView and the SwipeRefreshLayout to refreshLayout.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView anonymousCheck, ConstraintLayout audioPlayer, CardView backButton,
      ZeroTextView bodyEdittext, ZeroTextView category, FrameLayout categoryRv,
      FrameLayout changeLocation, GenericErrorView ctaTitle, RecyclerView mediaRv,
      ZeroTextView createPostPage1, ProgressBar createPostPage2, SwipeRefreshLayout createPostTitle,
      SearchView mediaRvContainer, ZeroTextViewBold muteButton, ZeroTextViewSemiBold previewImage,
      ZeroTextViewBold previewMediaPost, ZeroTextViewBold previewTextPost,
      ZeroTextViewSemiBold bottomContentSection) {
    super(_bindingComponent, _root, _localFieldCount);
    // Three pairs of fields share one view each: progressBar and loadingBar get the ProgressBar,
    // peopleList and listView get the RecyclerView, and flContainer and contentFrame get the first
    // FrameLayout. A change made through either name of a pair shows through the other.
    this.progressBar = createPostPage2;
    this.peopleList = mediaRv;
    this.flContainer = categoryRv;
    this.topCard = anonymousCheck;
    this.bottomCard = backButton;
    this.emptyText = bodyEdittext;
    this.contentFrame = categoryRv;
    this.errorView = ctaTitle;
    this.listView = mediaRv;
    this.headerText = createPostPage1;
    this.loadingBar = createPostPage2;
    this.refreshLayout = createPostTitle;
  }
}
