/*
 * Concrete data binding for the dialer screen. Thirteen child ids are mapped to slots 1 to 13,
 * mapBindings fills an array with the root at slot 0, and the private constructor casts each slot
 * to the type AbstractDialerBinding expects. No variables or observable fields are bound, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public class DialerBinding extends AbstractDialerBinding {

  /**
   * Id-to-slot table read by mapBindings; each slot value must be unique and below the array
   * length passed in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvSubTitle, 3);
    sViewsWithIds.put(R.id.lnAudioSection, 4);
    sViewsWithIds.put(R.id.lnDialer, 5);
    sViewsWithIds.put(R.id.tvExtensionSelector, 6);
    sViewsWithIds.put(R.id.extensionSelector, 7);
    // The keys for etDialer and etName come from a different generated R class. mapBindings
    // matches them against the ids in the inflated layout, and a slot whose view is not found
    // stays null.
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.etDialer, 8);
    sViewsWithIds.put(R.id.lnInfoScreen, 9);
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.etName, 10);
    sViewsWithIds.put(R.id.tvCalender, 11);
    sViewsWithIds.put(R.id.ivUserImage, 12);
    sViewsWithIds.put(R.id.btnSubmit, 13);
  }

  /**
   * Any non-zero value means a rebind is pending; -1 keeps that true before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public DialerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one slot for the root plus the thirteen mapped ids.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  // The views are looked up first so they can be handed to the parent constructor.
  private DialerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the parameter list: slot 13 (btnSubmit) comes first,
    // and slot 0, the root, is passed as motionLayout. Each cast throws ClassCastException if the
    // layout's view has another type.
    super(bindingComponent, root, 0
        , (Button) bindings[13]
        , (EditText) bindings[8]
        , (EditText) bindings[10]
        , (Spinner) bindings[7]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (MotionLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (ZeroTextView) bindings[3]
        , (ZeroTextViewBold) bindings[2]
        );
    // Clears the root's data-binding tag; setRootTag then attaches this binding to the root.
    this.motionLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled rebind sees a fully built object.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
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
}
