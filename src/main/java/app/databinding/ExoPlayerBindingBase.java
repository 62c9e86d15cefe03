/*
 * Abstract data-binding base for a video-player creation screen whose constructor receives its
 * many views, from the ExtendedExoPlayerView and PlayerView to toolbars, lists, caption fields and
 * user labels. Only the binding component, root view and local field count go to ViewDataBinding.
 * Of the views, just the RelativeLayout given as root is kept in a field, and a concrete subclass
 * must supply every argument in this exact order.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ExoPlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * Parameters are positional and several share a type (ImageView, ConstraintLayout,
     * RelativeLayout, FrameLayout, RecyclerView), so a swapped argument still compiles; check a
     * subclass's casts against this order.
     */
    public ExoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox _10key,
            ExtendedExoPlayerView applicationVideoPlayer,
            ImageView applicationVideoPlayerView, AppCompatEditText captionText, ConstraintLayout captionView,
            RecyclerView loadTemplateResult,
            ZeroTextViewSemiBold contentCreatorUserName,
            ConstraintLayout descriptionView, ConstraintLayout fillerTopView, TextView position, TextView position1,

            ImageView muteButton,

            RelativeLayout parentView,

            RecyclerView photoThumbnailList,

            FrameLayout playerView,

            ImageView playPause,

            RelativeLayout root,
            PlayerView rootView,

            RelativeLayout templateHeaderView,

            ZeroTextViewBold templateName,
            ImageView togglePanel,
            RelativeLayout topView,
            ImageView tvNext,

            FrameLayout uploadDialog,
            FrameLayout userAdd,
            ProgressBar videoProgressBar,
            Toolbar videoToolbar,

            ImageView zeroLogo,

            TextView zeroTokensDuration,

            CircleImageView zeroTokensUserAvatar,
            ZeroTextView zeroTokensUserName,
            ZeroTextView zeroTokensUserNameAlias) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field takes the root argument, which is separate from _root, the layout root handed
        // to the superclass.
        this.root = root;

    }

}
