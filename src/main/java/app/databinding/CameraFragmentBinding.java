/*
 * Binds the camera screen layout into the parent binding's fields. A static table gives each of
 * eight view ids a slot number, the public constructor has mapBindings walk the view tree into a
 * nine-slot array, and the private constructor casts those slots into the parent's fields. A
 * single dirty-flag field, touched only under this object's monitor, tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.zero.R;

public class CameraFragmentBinding extends CameraBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.camera, 1);
    sViewsWithIds.put(R.id.timerContainer, 2);
    sViewsWithIds.put(R.id.recording_dot, 3);
    sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.timer, 4);
    sViewsWithIds.put(R.id.bottomPanel, 5);
    sViewsWithIds.put(R.id.capture, 6);
    sViewsWithIds.put(R.id.flipCamera, 7);
    sViewsWithIds.put(R.id.record_mic_pause, 8);
  }

  public CameraFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the table's eight entries plus slot 0, which holds the root; a view whose id
    // is not found in the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private CameraFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order, so
    // bindings[5] (bottomPanel) comes first. Changing the table or this list without the other
    // puts the wrong view behind a cast.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (com.otaliastudios.cameraview.CameraView) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings writes 0.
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
      mDirtyFlags = 0;
    }
  }
}
