package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Holds the views of one inflated layout. The constructor takes more views than it keeps:
 * titleText is accepted but never stored, so callers cannot reach it through this object.
 */
public final class StoryListBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final LinearLayout centerSection;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final StoryInfoView storyInfo;

  @NonNull
  public final RecyclerView storyList;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final StoryUserImageView userImage;

  /**
   * Parameter order differs from field order, so callers must pass views by position exactly as
   * listed here. Swapping two LinearLayouts would compile and silently mix up the sections.
   */
  public StoryListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView storyList,
      @NonNull StoryUserImageView userImage, @NonNull View bottomSpacer,
      @NonNull View topSpacer, @NonNull StoryInfoView storyInfo,
      @NonNull ZeroTextViewMedium titleText, @NonNull LinearLayout leftSection,
      @NonNull LinearLayout centerSection, @NonNull LinearLayout rightSection) {
    this.rootView = rootView;
    this.leftSection = leftSection;
    this.centerSection = centerSection;
    this.rightSection = rightSection;
    this.bottomSpacer = bottomSpacer;
    this.storyInfo = storyInfo;
    this.storyList = storyList;
    this.topSpacer = topSpacer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the LinearLayout passed first to the constructor.
    return rootView;
  }

}
