package app.callcall.timing;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig;
import com.android.zero.media.picker.ItemAdapter;
import com.android.zero.media.picker.ItemModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import java.util.Objects;

/**
 * One click listener shared by several screens; the action code picks which captured pair the
 * click acts on, and first and second must hold the types that branch casts them to.
 * Left out: kind 1 (MediaPickerFragment and showMediaPicker exist nowhere; no caller builds it) (README).
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public MultiActionClickListener2(Object obj, Object obj2, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.first;
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.second;
                int i = LinkDetailFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                MyLinkItemDataConfig data = linkDetailFragment.getViewModel().getData();
                String str = linkDetailFragment.logAvailabilityText;
                // A null logAvailabilityText is reported by name and never reaches the dialog, so
                // the dialog only closes once the log setting has been copied into the view model
                // data.
                if (str != null) {
                    Objects.requireNonNull(data);
                    data.setShowLog(str);
                    bottomSheetDialog.dismiss();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updateLogsAvail");
                throw null;
            default:
                // Any action other than 0 lands here, so an unknown code is treated as a grid
                // item click rather than ignored.
                ItemAdapter.GridViewHolder.onItemClick((ItemAdapter) this.first, (ItemModel) this.second, view);
                return;
        }
    }
}
