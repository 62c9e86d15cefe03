/*
 * Concrete binding for a MotionLayout-rooted dialer screen with no variables. The public
 * constructor looks up thirteen id'd views into a fourteen-slot array, and the private one casts
 * each slot to its widget type for the superclass. A single dirty-flag word, guarded by the
 * binding's own lock, records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import com.android.zero.R;

public class DialerBinding2 extends AbstractMotionLayoutBinding  {
  @androidx.annotation.Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 13 follow the ids below, which come from two R classes; a view whose id is absent
    // from the inflated layout leaves its slot null.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvSubTitle, 3);
    sViewsWithIds.put(R.id.lnAudioSection, 4);
    sViewsWithIds.put(R.id.lnDialer, 5);
    sViewsWithIds.put(R.id.tvExtensionSelector, 6);
    sViewsWithIds.put(R.id.extensionSelector, 7);
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.etDialer, 8);
    sViewsWithIds.put(R.id.lnInfoScreen, 9);
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.etName, 10);
    sViewsWithIds.put(R.id.tvCalender, 11);
    sViewsWithIds.put(R.id.ivUserImage, 12);
    sViewsWithIds.put(R.id.btnSubmit, 13);
  }
  public long mDirtyFlags = -1L;

  public DialerBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private DialerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the superclass constructor, not slot order: the submit button in
    // slot 13 comes first, and the MotionLayout root in slot 0 sits ninth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[13]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (com.android.zero.common.views.ZeroTextView) bindings[3]
        , (com.android.zero.common.views.ZeroTextViewBold) bindings[2]
        );
    // Clearing the root's tag first lets setRootTag store this binding on it, so the binding can
    // be recovered from the root view.
    this.motionLayout.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
