/*
 * Concrete binding for the coordinator, tab and list layout, holding no bound variables. The
 * public constructor has mapBindings collect the root and fifteen id-mapped views into a
 * sixteen-slot array. The private constructor casts the slots into the order FeedPostBinding
 * expects, and the remaining methods only keep a dirty flag, since executeBindings has nothing to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class FeedPostDetailBinding extends FeedPostBinding {

    /**
     * The slot numbers given here decide which array element each view lands in; slot 0 holds the
     * root, which has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.disableScreen, 1);
        viewIdMap.put(R.id.clParent, 2);
        viewIdMap.put(R.id.parent_layout, 3);
        viewIdMap.put(R.id.parent_user, 4);
        viewIdMap.put(R.id.parent_user_name, 5);
        viewIdMap.put(R.id.audio_player_parent, 6);
        viewIdMap.put(R.id.tvPostTag, 7);
        viewIdMap.put(R.id.tvPostTime, 8);
        viewIdMap.put(R.id.tvPostLocation, 9);
        viewIdMap.put(R.id.tvNoticeInfo, 10);
        viewIdMap.put(R.id.tabLayout, 11);
        viewIdMap.put(R.id.tabItemTwo, 12);
        viewIdMap.put(R.id.aboutTab, 13);
        viewIdMap.put(R.id.rvList, 14);
        viewIdMap.put(R.id.tvInfo, 15);
    }
    public long dirtyFlags = -1L;

    public FeedPostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private FeedPostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order. For example, titleText receives slot 13 (aboutTab),
        // subtitleText slot 15 (tvInfo), divider slot 1 (disableScreen) and coordinator slot 0,
        // the root. Changing viewIdMap therefore means changing these indexes as well.
        super(bindingComponent, root, 0,
                (ZeroTextViewBold) bindings[13],
                (ExtendedExoPlayerView) bindings[6],
                (ConstraintLayout) bindings[2],
                (View) bindings[1],
                (ConstraintLayout) bindings[3],
                (StoryUserImageView) bindings[4],
                (ZeroTextViewBold) bindings[5],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[14],
                (TabItem) bindings[12],
                (TabLayout) bindings[11],
                (ZeroTextViewBold) bindings[15],
                (ZeroTextView) bindings[10],
                (ZeroTextView) bindings[9],
                (ZeroTextViewBold) bindings[7],
                (ZeroTextView) bindings[8]);
        // coordinator is the root from slot 0, so its plain tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; hasPendingBindings reports true until
        // executeBindings resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
