/*
 * Defines the base view holder for a post-creation layout. It extends ViewDataBinding and exposes
 * the layout's views as public final fields, which a concrete subclass fills through the
 * constructor. The subclass maps views from the inflated layout, casts them and passes them in a
 * fixed parameter order. The constructor hands the binding component, root and local field count
 * to ViewDataBinding before storing the views. The second group of fields, declared after
 * userImage, refers to the same view objects as earlier fields, so a change made through either
 * name reaches the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewLight;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that a subclass supplies executeBindings, setVariable and the rest of the
 * ViewDataBinding contract; this class only owns the view references.
 */
public abstract class AbstractCreatePostBinding extends ViewDataBinding {

    @NonNull
    public final ZeroTextViewBold addCommentTv;
    @NonNull
    public final ExtendedExoPlayerView audioPlayer;
    @NonNull
    public final ExtendedExoPlayerView audioPlayerParent;
    @NonNull
    public final Group bottomAddOns;
    @NonNull
    public final TextView cancelRecording;
    @NonNull
    public final EditText captionText;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final View disableScreen;
    @NonNull
    public final RelativeLayout editTextLayout;
    @NonNull
    public final ZeroTextViewLight learnMoreInst;
    @NonNull
    public final RecyclerView mediaRv;
    @NonNull
    public final ImageView micSpeak;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final StoryUserImageView parentUser;
    @NonNull
    public final ZeroTextViewBold parentUserName;
    @NonNull
    public final ZeroTextViewBold postButton;
    @NonNull
    public final ConstraintLayout postRecordLayout;
    @NonNull
    public final AudioViewRecorderContainer recordAudioUi;
    @NonNull
    public final TextView removeAudio;
    @NonNull
    public final ImageView sendComment;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView uploadMediaCta;
    @NonNull
    public final TextView uploadMediaText;
    @NonNull
    public final CircleImageView userImage;

    /**
     * The fields from here down are second names for views already held above. Each takes the same
     * constructor argument as its counterpart; for example, avatarImage and parentUser both take
     * the parentUser argument.
     */
    @NonNull
    public final StoryUserImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final ConstraintLayout constraintSecondary;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Group groupView;

    @NonNull
    public final ZeroTextViewBold headerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView mediaList;

    @NonNull
    public final ImageView micImage;

    @NonNull
    public final TextView micLabel;

    @NonNull
    public final ZeroTextViewBold nameText;

    @NonNull
    public final ExtendedExoPlayerView parentAudioPlayer;

    @NonNull
    public final RelativeLayout relativeTop;

    @NonNull
    public final ImageView sendImage;

    /**
     * Views must arrive in exactly this parameter order. Many neighbouring parameters share a type
     * (TextView, ImageView, ZeroTextViewBold, RelativeLayout), so a swapped pair still compiles
     * but stores the wrong widget. CreatePostBinding4 casts its mapped slots to match this list.
     */
    public AbstractCreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ZeroTextViewBold addCommentTv, TextView album, ExtendedExoPlayerView audioPlayer,
            ExtendedExoPlayerView audioPlayerParent, Group bottomAddOns,
            TextView cancelRecording, EditText captionText, ImageView close,
            LinearLayout contentContainer, View disableScreen, RelativeLayout editTextLayout,
            ZeroTextViewLight learnMoreInst, RecyclerView mediaRv, ImageView micSpeak,
            RelativeLayout micTextContainer, ConstraintLayout parentLayout,
            StoryUserImageView parentUser, ZeroTextViewBold parentUserName,
            ZeroTextViewBold postButton, ConstraintLayout postRecordLayout,
            AudioViewRecorderContainer recordAudioUi, TextView removeAudio, ImageView sendComment,
            RelativeLayout topLayout, ImageView uploadMediaCta, TextView uploadMediaText,
            CircleImageView userImage, TextView warningText, ImageView writeTextIcon,
            TextView writeTextText) {
        // The superclass constructor must run before any field is set. It records the root view
        // and the number of observable local fields; CreatePostBinding4 passes 0, so no fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        // These are alias assignments, each pointing a second-name field at the same view as a
        // primary field. For example, sendImage is uploadMediaCta, micLabel is uploadMediaText,
        // labelText is cancelRecording and countText is removeAudio.
        this.sendImage = uploadMediaCta;
        this.relativeTop = topLayout;
        this.parentAudioPlayer = audioPlayerParent;
        this.nameText = parentUserName;
        this.micLabel = uploadMediaText;
        this.micImage = micSpeak;
        this.mediaList = mediaRv;
        this.linearLayout = contentContainer;
        this.labelText = cancelRecording;
        this.headerText = addCommentTv;
        this.groupView = bottomAddOns;
        this.dividerView = disableScreen;
        this.countText = removeAudio;
        this.constraintSecondary = postRecordLayout;
        this.commentInput = captionText;
        this.closeImage = close;
        this.avatarImage = parentUser;
        // Each primary field takes its own parameter one to one. Because every field is final,
        // each must be assigned exactly once in this constructor or the class does not compile.
        this.addCommentTv = addCommentTv;
        this.audioPlayer = audioPlayer;
        this.audioPlayerParent = audioPlayerParent;
        this.bottomAddOns = bottomAddOns;
        this.cancelRecording = cancelRecording;
        this.captionText = captionText;
        this.close = close;
        this.contentContainer = contentContainer;
        this.disableScreen = disableScreen;
        this.editTextLayout = editTextLayout;
        this.learnMoreInst = learnMoreInst;
        this.mediaRv = mediaRv;
        this.micSpeak = micSpeak;
        this.parentLayout = parentLayout;
        this.parentUser = parentUser;
        this.parentUserName = parentUserName;
        this.postButton = postButton;
        this.postRecordLayout = postRecordLayout;
        this.recordAudioUi = recordAudioUi;
        this.removeAudio = removeAudio;
        this.sendComment = sendComment;
        this.topLayout = topLayout;
        this.uploadMediaCta = uploadMediaCta;
        this.uploadMediaText = uploadMediaText;
        this.userImage = userImage;
    }
}
