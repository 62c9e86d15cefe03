/*
 * Connects a share-sheet layout to ProfileInfoBinding. sViewsWithIds gives twenty child ids the
 * slots 1–20, mapBindings fills a twenty-one-slot array from root with the ConstraintLayout root
 * in slot 0, and the private constructor casts the slots in ProfileInfoBinding's parameter order.
 * No variables are bound, so the rebind cycle only sets mDirtyFlags in invalidateAll, tests it in
 * hasPendingBindings and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public class ShareSheetBinding extends ProfileInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public  long mDirtyFlags = -1L;

    static {
        // Each slot must be below the array size of 21 given to mapBindings. Adding an id means
        // raising that size and adding a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.clink, 5);
        sViewsWithIds.put(R.id.addContactLL, 6);
        sViewsWithIds.put(R.id.addContactIcon, 7);
        sViewsWithIds.put(R.id.addContactTitle, 8);
        sViewsWithIds.put(R.id.addContactDesc, 9);
        sViewsWithIds.put(R.id.copyLL, 10);
        sViewsWithIds.put(R.id.copyIcon, 11);
        sViewsWithIds.put(R.id.copyLinkTitle, 12);
        sViewsWithIds.put(R.id.copyLinkDesc, 13);
        sViewsWithIds.put(R.id.shareLL, 14);
        sViewsWithIds.put(R.id.shareIcon, 15);
        sViewsWithIds.put(R.id.secureDesc, 16);
        sViewsWithIds.put(R.id.AudiVideoCallLL, 17);
        sViewsWithIds.put(R.id.videoCall, 18);
        sViewsWithIds.put(R.id.audioCall, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
    }

    public ShareSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ShareSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base's parameter order rather than slot order. Slot 17
        // (AudiVideoCallLL) is first, slot 19 (audioCall) sits sixth as a FrameLayout, and slot 18
        // (videoCall) is last.
        super(bindingComponent, root
            , 0
            , (LinearLayout) bindings[17]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[19]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[20]
            , (TextView) bindings[16]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (StoryUserImageView) bindings[2]
            , (ZeroTextViewBold) bindings[4]
            , (FrameLayout) bindings[18]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Attaches the binding to root after the root's own tag has been cleared.
        setRootTag(root);
        // Marks a rebind pending; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, returning true without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
