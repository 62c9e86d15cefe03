/*
 * Binds the meeting creation layout into the parent binding's fields. Twenty view ids in a static
 * table map to slots 1 through 20, mapBindings fills a 21-slot array with the CoordinatorLayout
 * root in slot 0, and the private constructor casts each slot for the parent. A dirty-flag field,
 * read and written under this object's monitor, marks when a rebind is pending. setVariable
 * recognises one variable id, and executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.zero.R;
import com.android.zero.creation.models.MeetingModel;

public class MeetingCreateBinding extends SearchBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.disableScreen, 1);
    sViewsWithIds.put(R.id.whiteLayout, 2);
    sViewsWithIds.put(R.id.top_layout, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.meetingHeading, 5);
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.instruction, 6);
    sViewsWithIds.put(R.id.meetingTitle, 7);
    sViewsWithIds.put(R.id.share_layout, 8);
    sViewsWithIds.put(R.id.meeting_link, 9);
    sViewsWithIds.put(R.id.copy_meeting_link, 10);
    sViewsWithIds.put(R.id.share_meeting_link, 11);
    sViewsWithIds.put(R.id.time_date_rl, 12);
    sViewsWithIds.put(R.id.iv_date_time, 13);
    sViewsWithIds.put(R.id.tv_date_time, 14);
    sViewsWithIds.put(R.id.agenda_rl, 15);
    sViewsWithIds.put(R.id.meetingTitleEdit, 16);
    sViewsWithIds.put(R.id.agendaTag, 17);
    sViewsWithIds.put(R.id.agenda_et, 18);
    sViewsWithIds.put(R.id.manageMeeting, 19);
    sViewsWithIds.put(R.id.create_meeting, 20);
  }

  public MeetingCreateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 21 is the table's twenty entries plus the root slot; a view whose id is not found
    // in the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }
  private MeetingCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order: bindings[18]
    // (agenda_et) comes first and the root, bindings[0], sits seventh. Changing the table or this
    // list without the other puts the wrong view behind a cast.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[18]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.widget.TextView) bindings[17]
      , (android.widget.ImageView) bindings[4]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
      , (com.android.zero.common.views.ZeroTextViewMedium) bindings[20]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.view.View) bindings[1]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[13]
      , (com.android.zero.common.views.ZeroTextViewMedium) bindings[19]
      , (com.android.zero.common.views.ZeroTextViewBold) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (com.android.zero.common.views.ZeroTextViewBold) bindings[7]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.TextView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings writes 0.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only variable id 1 is recognised, and a value that is not a MeetingModel throws
    // ClassCastException at the cast. Any other id returns false, so the caller learns the
    // variable does not belong to this binding.
    if (1 == variableId) {
      // the model is only type-checked; nothing in this layout is bound to it
      MeetingModel model = (MeetingModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
