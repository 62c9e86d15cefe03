/*
 * Groups the views of a post-creation form behind one object. These include a scrolling root, text
 * inputs for the title, description, tags, link and caption, three radio options, several
 * switches, a media player with a thumbnail, an avatar, an upload progress bar and an audio
 * recorder container. Instances come only from the public constructor, which takes views that are
 * already located and assigns them to final fields. getRoot hands back the scroll view, so the
 * form can be attached as one unit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ABEditText;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CreatePostBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final SwitchCompat enableToggle;

  @NonNull
  public final ExtendedExoPlayerView player;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ABEditText titleInput;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView label;

  @NonNull
  public final ABEditText descInput;

  @NonNull
  public final ABEditText tagInput;

  @NonNull
  public final ABEditText linkInput;

  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final ZeroTextViewMedium submitLabel;

  @NonNull
  public final SwitchCompat publicToggle;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final AudioViewRecorderContainer audioRecorder;

  @NonNull
  public final ZeroTextViewMedium statusLabel;

  @NonNull
  public final SwitchCompat notifyToggle;

  @NonNull
  public final ABEditText captionInput;

  /**
   * The constructor does no lookups or checks of its own. Callers must pass views found in the
   * same inflated tree, and each field keeps exactly the argument passed for it.
   */
  public CreatePostBinding(@NonNull ScrollView scrollRootView,
      @NonNull RadioGroup optionGroupView, @NonNull RelativeLayout headerRowView,
      @NonNull SwitchCompat enableToggleView, @NonNull ExtendedExoPlayerView playerView,
      @NonNull ImageView thumbnailView, @NonNull TextView headingView, @NonNull TextView hintView,
      @NonNull ABEditText titleInputView, @NonNull TextView counterView, @NonNull TextView labelView,
      @NonNull ABEditText descInputView, @NonNull TextInputEditText sourceInputView,
      @NonNull TextInputLayout sourceLayoutView, @NonNull ABEditText tagInputView,
      @NonNull ABEditText linkInputView, @NonNull LinearLayout optionRowView,
      @NonNull RadioButton optionAView, @NonNull RadioButton optionBView,
      @NonNull RadioButton optionCView, @NonNull TextView optionLabelView,
      @NonNull ZeroTextViewMedium submitLabelView, @NonNull TextView sourceLabelView,
      @NonNull ZeroTextView sourceTitleView, @NonNull RelativeLayout footerRowView,
      @NonNull SwitchCompat publicToggleView, @NonNull CircleImageView avatarView,
      @NonNull RelativeLayout toolbarView, @NonNull RelativeLayout uploadRowView,
      @NonNull ProgressBar uploadProgressView,
      @NonNull AudioViewRecorderContainer audioRecorderView, @NonNull ZeroTextViewMedium statusValueView,
      @NonNull RelativeLayout statusRowView, @NonNull SwitchCompat notifyToggleView,
      @NonNull ZeroTextView counterTextView, @NonNull ABEditText captionInputView) {
    this.scrollRoot = scrollRootView;
    this.enableToggle = enableToggleView;
    this.player = playerView;
    this.thumbnail = thumbnailView;
    this.heading = headingView;
    this.hint = hintView;
    this.titleInput = titleInputView;
    this.counter = counterView;
    this.label = labelView;
    this.descInput = descInputView;
    this.tagInput = tagInputView;
    this.linkInput = linkInputView;
    this.optionA = optionAView;
    this.optionB = optionBView;
    this.optionC = optionCView;
    this.submitLabel = submitLabelView;
    this.publicToggle = publicToggleView;
    this.avatar = avatarView;
    this.toolbar = toolbarView;
    this.uploadProgress = uploadProgressView;
    this.audioRecorder = audioRecorderView;
    // statusLabel holds the view passed as statusValueView, so text set through this field lands
    // on that value view.
    this.statusLabel = statusValueView;
    this.notifyToggle = notifyToggleView;
    this.captionInput = captionInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns the scroll view passed first to the constructor, not any of the row layouts.
    return scrollRoot;
  }
}
