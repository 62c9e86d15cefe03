/*
 * Concrete binding for a media list item. mapBindings fills a 4-slot array from the CardView root
 * and three child ids, and the constructor casts slots 3, 2 and 1 into AbstractMediaItemBinding's
 * parameter order. A single pending flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class MediaItemBinding extends AbstractMediaItemBinding  {


    /**
     * Assigns user_image to slot 1, play_icon to 2 and delete_item to 3; slot 0 is the root
     * CardView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.play_icon, 2);
        sViewsWithIds.put(R.id.delete_item, 3);
    }

    public long dirtyFlags = -1;

    public MediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout root.
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in reverse: bindings[3] becomes deleteItem, bindings[2] playIcon and
        // bindings[1] userImage, which the parent also stores as imageDelete.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
                (ImageView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Sets one pending bit under the lock, then schedules executeBindings, which only
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while keeping nothing.
        return true;
    }

}
