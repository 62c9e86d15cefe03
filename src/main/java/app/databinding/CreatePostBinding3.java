/*
 * Connects the views of a post-creation layout to the typed fields of ExoPlayerBindingBase. The
 * public constructor has mapBindings fill a 32-slot array, guided by the id-to-slot table
 * sViewsWithIds. The private constructor casts each slot and passes the results to the base
 * constructor in a fixed order. The only mutable state is mDirtyFlags, read and written under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. Only variable id 2 is accepted, and no
 * observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.viewmodels.PostViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatePostBinding3 extends ExoPlayerBindingBase {

    /**
     * Maps each view id in the layout to its slot in the bindings array, from 1 to 31. Slot 0 is
     * not in the table; the constructor reads it as the RelativeLayout root and clears that view's
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_post_page_1, 1);
        sViewsWithIds.put(R.id.preview_media_post, 2);
        sViewsWithIds.put(R.id.player_view_video_preview, 3);
        sViewsWithIds.put(R.id.preview_image, 4);
        sViewsWithIds.put(R.id.mute_button, 5);
        sViewsWithIds.put(R.id.preview_text_post, 6);
        sViewsWithIds.put(R.id.user_image, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.bottom_content_section, 9);
        sViewsWithIds.put(R.id.audio_player, 10);
        sViewsWithIds.put(R.id.post_text_rl, 11);
        sViewsWithIds.put(R.id.upload_media_cta, 12);
        sViewsWithIds.put(R.id.upload_media_text, 13);
        sViewsWithIds.put(R.id.post_next_page, 14);
        sViewsWithIds.put(R.id.body_edittext, 15);
        sViewsWithIds.put(R.id.location_rl, 16);
        sViewsWithIds.put(R.id.location_icon, 17);
        sViewsWithIds.put(R.id.user_location_tv, 18);
        sViewsWithIds.put(R.id.change_location, 19);
        sViewsWithIds.put(R.id.media_rv_container, 20);
        sViewsWithIds.put(R.id.media_rv, 21);
        sViewsWithIds.put(R.id.create_post_page_2, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.back_button, 24);
        sViewsWithIds.put(R.id.create_post_title, 25);
        sViewsWithIds.put(R.id.post_category_label, 26);
        sViewsWithIds.put(R.id.category_rv, 27);
        sViewsWithIds.put(R.id.post_button, 28);
        sViewsWithIds.put(R.id.cta_title, 29);
        sViewsWithIds.put(R.id.progress_bar_load, 30);
        sViewsWithIds.put(R.id.anonymous_check, 31);
    }

    /**
     * Starts at -1, with every bit set, and holds that value only until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CreatePostBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size, covering slots 0 to 31, and 31 is the highest index in
        // sViewsWithIds. An entry at index 32 or above would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private CreatePostBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, which matches onFieldChange always returning false. Each
        // cast assumes the view found for that slot has the listed type, and a different type
        // throws ClassCastException here. Swapping two slots of the same type still compiles but
        // wires the wrong field.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[31],
                (ExtendedExoPlayerView) bindings[10],
                (ImageView) bindings[24],
                (AppCompatEditText) bindings[15],
                (ConstraintLayout) bindings[9],
                (RecyclerView) bindings[27],
                (ZeroTextViewSemiBold) bindings[19],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[22],
                (TextView) bindings[25],
                (TextView) bindings[29],
                (ImageView) bindings[17],
                (RelativeLayout) bindings[16],
                (RecyclerView) bindings[21],
                (FrameLayout) bindings[20],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[0],
                (PlayerView) bindings[3],
                (RelativeLayout) bindings[28],
                (ZeroTextViewBold) bindings[26],
                (ImageView) bindings[14],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[4],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[6],
                (ProgressBar) bindings[30],
                (Toolbar) bindings[23],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (CircleImageView) bindings[7],
                (ZeroTextView) bindings[18],
                (ZeroTextView) bindings[8]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Marks the root with this binding. invalidateAll comes last, so the first rebind is
        // requested only after every field and tag is in place.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the dirty bits without touching any view, because no variable is written to the
     * layout. A rebind therefore only ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets. Any nonzero value is enough for
            // hasPendingBindings to report true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 2; any other id returns false, so the caller can tell the
     * variable is not part of this layout. For id 2, a value of another type fails the cast with
     * ClassCastException, while null passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only the type is checked; the view model is not bound to any view
            PostViewModel viewModel = (PostViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
