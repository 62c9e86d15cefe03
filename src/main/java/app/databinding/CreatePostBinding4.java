/*
 * Concrete binding for the post-creation layout that fills AbstractCreatePostBinding from a
 * 31-slot view array. mapBindings walks the CoordinatorLayout root and uses the id table to place
 * each child view in its slot. The private constructor then casts the slots in the order the
 * parent constructor takes them. setVariable accepts only variable id 2, cast to PostViewModel,
 * while invalidateAll and executeBindings manage a pending flag under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewLight;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.viewmodels.PostViewModel;
import com.android.zero.feed.presentation.views.StoryUserImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatePostBinding4 extends AbstractCreatePostBinding  {


    /**
     * Id-to-slot table for 30 child views, slots 1 to 30; slot 0 holds the root CoordinatorLayout
     * and is not listed. Each index here must match the position the constructor reads for the
     * same view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.disableScreen, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.add_comment_tv, 4);
        sViewsWithIds.put(R.id.post_button, 5);
        sViewsWithIds.put(R.id.learnMoreInst, 6);
        sViewsWithIds.put(R.id.parent_layout, 7);
        sViewsWithIds.put(R.id.parent_user, 8);
        sViewsWithIds.put(R.id.parent_user_name, 9);
        sViewsWithIds.put(R.id.audio_player_parent, 10);
        sViewsWithIds.put(R.id.post_record_layout, 11);
        sViewsWithIds.put(R.id.user_image, 12);
        sViewsWithIds.put(R.id.audio_player, 13);
        sViewsWithIds.put(R.id.warning_text, 14);
        sViewsWithIds.put(R.id.remove_audio, 15);
        sViewsWithIds.put(R.id.content_container, 16);
        sViewsWithIds.put(R.id.media_rv, 17);
        sViewsWithIds.put(R.id.record_audio_ui, 18);
        sViewsWithIds.put(R.id.cancel_recording, 19);
        sViewsWithIds.put(R.id.upload_media_text, 20);
        sViewsWithIds.put(R.id.write_text_icon, 21);
        sViewsWithIds.put(R.id.write_text_text, 22);
        sViewsWithIds.put(R.id.bottom_add_ons, 23);
        sViewsWithIds.put(R.id.edit_text_layout, 24);
        sViewsWithIds.put(R.id.upload_media_cta, 25);
        sViewsWithIds.put(R.id.album, 26);
        sViewsWithIds.put(R.id.micTextContainer, 27);
        sViewsWithIds.put(R.id.captionText, 28);
        sViewsWithIds.put(R.id.mic_speak, 29);
        sViewsWithIds.put(R.id.sendComment, 30);
    }

    /**
     * Pending-rebind bits, guarded by synchronized(this). The value is -1 at first, 2 after the
     * constructor's invalidateAll, and 0 after executeBindings.
     */
    public long dirtyFlags = -1;

    public CreatePostBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 to 30, the largest index being 30 for R.id.sendComment.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout root.
    private CreatePostBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked slot: R.id.captionText maps to 28, so bindings[28] is cast to EditText and passed
        // as captionText, which the parent stores in both captionText and commentInput. Casts
        // follow the parent's parameter list rather than slot order, so bindings[4] comes first
        // and bindings[26] second.
        super(bindingComponent, root, 0, (ZeroTextViewBold) bindings[4], (TextView) bindings[26],
                (ExtendedExoPlayerView) bindings[13], (ExtendedExoPlayerView) bindings[10],
                (Group) bindings[23], (TextView) bindings[19], (EditText) bindings[28],
                (ImageView) bindings[3], (LinearLayout) bindings[16], (View) bindings[1],
                (RelativeLayout) bindings[24], (ZeroTextViewLight) bindings[6],
                (RecyclerView) bindings[17], (ImageView) bindings[29], (RelativeLayout) bindings[27],
                (ConstraintLayout) bindings[7], (StoryUserImageView) bindings[8],
                (ZeroTextViewBold) bindings[9], (ZeroTextViewBold) bindings[5],
                (ConstraintLayout) bindings[11], (AudioViewRecorderContainer) bindings[18],
                (TextView) bindings[15], (ImageView) bindings[30], (RelativeLayout) bindings[2],
                (ImageView) bindings[25], (TextView) bindings[20], (CircleImageView) bindings[12],
                (TextView) bindings[14], (ImageView) bindings[21], (TextView) bindings[22]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root with this binding; invalidateAll then sets the pending flag and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so a pass only clears the pending bits.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 as this binding's pending flag; any nonzero value makes
            // hasPendingBindings return true.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. The cast throws ClassCastException for a non-null value of
        // another type, and the value is not stored, marked dirty or rebound.
        if (2 == variableId) {
            // the view model is accepted but not bound to any view
            PostViewModel postViewModel = (PostViewModel) variable;
        }
        else {
            // Any other id returns false, telling the caller that this layout does not take that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change needs a rebind.
        return false;
    }
}
