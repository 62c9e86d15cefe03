/*
 * Binds a ConstraintLayout-rooted layout to the ten views RecorderBaseBinding holds: the root plus
 * nine views found by id, among them an ImageView, a LinearLayout, several TextViews and an
 * AudioViewRecorderContainer. mapBindings fills a ten-slot array with the root at slot 0 and each
 * id at the slot viewIdMap gives it, and the private constructor casts and forwards them. There
 * are no variables to write, so dirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.zero.R;
import com.android.zero.creation.ui.AudioViewRecorderContainer;

public class CreatePostBinding2 extends RecorderBaseBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers decide which array entry each view lands in; the size passed to
        // mapBindings, 10, is the highest slot plus one.
        viewIdMap.put(R.id.close_button_creation, 1);
        viewIdMap.put(R.id.ivCross, 2);
        viewIdMap.put(R.id.lnCreatePost, 3);
        viewIdMap.put(R.id.create_post_title, 4);
        viewIdMap.put(R.id.ins_head, 5);
        viewIdMap.put(R.id.ins_one, 6);
        viewIdMap.put(R.id.ins_two, 7);
        viewIdMap.put(R.id.ins_three, 8);
        viewIdMap.put(R.id.record_audio_ui, 9);
    }

    public long dirtyFlags = -1;

    public CreatePostBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));

    }

    private CreatePostBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The ins_ texts go up as head (5), one (6), three (8), two (7), so slot 8 comes before 7.
        // Reordering these would swap two TextViews without any error, since both casts succeed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (AudioViewRecorderContainer) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
