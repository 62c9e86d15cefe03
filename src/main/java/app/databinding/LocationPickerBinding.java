/*
 * Binds a location-picking layout to AbstractHeaderBinding through mapBindings and a fixed
 * id-to-slot table covering fifteen views. The constructor fills a sixteen-slot array and casts
 * each slot to the type the base constructor expects. It then clears the root's tag, attaches
 * itself to the root and marks itself dirty. executeBindings only resets the dirty flag; no
 * variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class LocationPickerBinding extends AbstractHeaderBinding{

    /**
     * Slots 1 to 15 each take one id, and slot 0 is left for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ch_l_img, 1);
        viewIndexMap.put(R.id.location_title, 2);
        viewIndexMap.put(R.id.invisible_view, 3);
        viewIndexMap.put(R.id.ch_l_des, 4);
        viewIndexMap.put(R.id.loc_inst, 5);
        viewIndexMap.put(R.id.finding_location, 6);
        viewIndexMap.put(R.id.retry_location, 7);
        viewIndexMap.put(R.id.selfSearch, 8);
        viewIndexMap.put(R.id.retry_group, 9);
        viewIndexMap.put(R.id.bottom_container, 10);
        viewIndexMap.put(R.id.area_name, 11);
        viewIndexMap.put(R.id.change_location, 12);
        viewIndexMap.put(R.id.use_current_location, 13);
        viewIndexMap.put(R.id.address, 14);
        viewIndexMap.put(R.id.confirm_location, 15);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings sets it to 0,
     * and any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public LocationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 16 is the highest slot (15) plus one, so every mapped id has a place.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }
    private LocationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not by index: address (14)
        // first, then area_name (11), and so on down to use_current_location (13). Slots 5 and 9
        // are cast to ConstraintLayout Group.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.android.zero.common.views.ZeroTextViewMedium) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.android.zero.common.views.ZeroTextViewSemiBold) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.android.zero.common.views.ZeroTextViewMedium) bindings[7]
            , (com.android.zero.common.views.ZeroTextViewMedium) bindings[8]
            , (android.widget.TextView) bindings[13]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag and the rebind request cover the fully wired views.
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
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is ever observed, so this returns false.
        return false;
    }

}
