/*
 * Concrete binding for a layout with a toolbar, icons, a text row, a search card and a list,
 * holding no bound variables. mapBindings gathers the root and eight id-mapped views into nine
 * slots, and the private constructor casts them into MeetingLinkBaseBinding's parameter order. The
 * dirty-flag methods only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public class MeetingLinkBinding extends MeetingLinkBaseBinding {

    /**
     * Maps view ids to array slots 1 to 8; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.ivBackButton, 2);
        viewIdMap.put(R.id.lnMeetingLink, 3);
        viewIdMap.put(R.id.tvMeetingLinkInfo, 4);
        viewIdMap.put(R.id.ivCopyButton, 5);
        viewIdMap.put(R.id.cvSearchView, 6);
        // The search field's id is read from a different R class than the other entries;
        // mapBindings matches it against the inflated views' ids like any other.
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.et_search_view, 7);
        viewIdMap.put(R.id.peopleList, 8);
    }
    public long dirtyFlags = -1L;

    public MeetingLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private MeetingLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. The card from slot 6 comes
        // first, then the EditText from slot 7, then the icons from slots 2 and 5, with the
        // toolbar from slot 1 near the end.
        super(bindingComponent, root, 0,
                (CardView) bindings[6],
                (EditText) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (LinearLayout) bindings[3],
                (GlobalRecyclerView) bindings[8],
                (Toolbar) bindings[1],
                (ZeroTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root, cast to ConstraintLayout from slot 0, has just had its plain tag cleared;
        // setRootTag now attaches this binding to it.
        setRootTag(root);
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
        // Any variable id is accepted and dropped, so callers always see success.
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
