/*
 * Connects a dialog layout whose top view is a CardView to the four child views that
 * ListLayoutBinding exposes, and tracks whether a rebind is pending. The public constructor has
 * mapBindings fill a five-slot array from the view tree, and the private one casts those slots for
 * the superclass. There are no variables or observed fields, so executeBindings only clears
 * dirtyFlags and writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;

public class CardDialogBinding extends ListLayoutBinding {
        /**
         * Gives each child id its slot in the mapBindings array; slot 0 is the root, so the size
         * passed is 5.
         */
        @Nullable
        public static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
                viewIdMap.put(R.id.tv_title, 1);
                viewIdMap.put(R.id.rv_list, 2);
                viewIdMap.put(R.id.btn_ok, 3);
                viewIdMap.put(R.id.btn_cancel, 4);
        }

        /**
         * Any nonzero value means a rebind is pending: -1 at first, 1 after invalidateAll, and 0
         * after executeBindings.
         */
        public long dirtyFlags = -1;

        public CardDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));

        }

        private CardDialogBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
                // Slots are passed up in descending order: btn_cancel (4), btn_ok (3), rv_list
                // (2), tv_title (1). The slot 0 cast below fails unless the layout's top view is a
                // CardView.
                super(bindingComponent, root, 0
                        , (ZeroTextView) bindings[4]
                        , (TextView) bindings[3]
                        , (RecyclerView) bindings[2]
                        , (ZeroTextView) bindings[1]
                );
                ((CardView) bindings[0]).setTag(null);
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
