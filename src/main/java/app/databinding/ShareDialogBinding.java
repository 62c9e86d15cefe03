/*
 * Concrete binding for the share sheet. mapBindings fills an eleven-slot array from the include
 * table and id map, and the private constructor casts the slots for the base, builds the info row
 * by hand and registers the five option bindings as contained. Dirty state is one long: bit 0x20
 * marks a full invalidation, and bits 0x1 to 0x10 record that an included binding as a whole
 * changed. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle
 * this binding's own state, then pass through to all five options.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;

public class ShareDialogBinding extends ShareDialogBaseBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The eleven slots match the count passed to mapBindings. The five share_options_item includes
    // sit inside the view at slot 1, the options LinearLayout, and their bindings fill slots 3 to
    // 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"share_options_item", "share_options_item", "share_options_item", "share_options_item", "share_options_item"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.android.zero.R.layout.share_options_item,
                         com.android.zero.R.layout.share_options_item,
                         com.android.zero.R.layout.share_options_item,
                         com.android.zero.R.layout.share_options_item,
                         com.android.zero.R.layout.share_options_item});
    // Plain id'd views fill slots 2 and 8 to 10. Slot 2 holds the info row's root View rather than
    // a binding, which is why the constructor passes it through bindInfoBlock.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.android.zero.R.id.shareDialog, 2);
    sViewsWithIds.put(com.android.zero.R.id.iv_top_bar, 8);
    sViewsWithIds.put(com.android.zero.R.id.divider, 9);
    sViewsWithIds.put(com.android.zero.R.id.tv_title, 10);
  }
  public long mDirtyFlags = -1L;

  public ShareDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 gives one observed slot per included option, the ids onFieldChange
    // switches on. The options are not in slot order: first is slot 7, second 3, third 5, fourth 4
    // and fifth 6.
    super(bindingComponent, root, 5
        , (app.databinding.ImageTitleBinding) bindings[7]
        , (app.databinding.ImageTitleBinding) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (app.databinding.ImageTitleBinding) bindings[5]
        , (app.databinding.ImageTitleBinding) bindings[4]
        , bindInfoBlock(bindings[2])
        , (app.databinding.ImageTitleBinding) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Every included binding is registered as contained in this one before invalidateAll runs
    // below, which calls into all five.
    this.setContainedBinding(this.shareOptionFirst);
    this.setContainedBinding(this.shareOptionSecond);
    // Tags on the options container and the root are cleared so setRootTag can store this binding
    // on the root.
    this.optionsLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.setContainedBinding(this.shareOptionThird);
    this.setContainedBinding(this.shareOptionFourth);
    this.setContainedBinding(this.shareOptionFifth);
    setRootTag(root);
    invalidateAll();
  }

  // The info block is a plain view binding, so its views are looked up here; a missing one fails with its id name.
  private static app.databinding.RowBinding bindInfoBlock(Object view) {
    // A null slot means the layout has no view with the shareDialog id, and the info block is then
    // null.
    if (view == null) {
      return null;
    }
    View infoView = (View) view;
    // id always names the view being looked up next, so the throw at the end reports the lookup
    // that failed. For example, if infoDesc and infoLink exist but infoShare does not, id is
    // infoShare at the throw.
    int id = R.id.infoDesc;
    TextView infoDesc = (TextView) ViewBindings.findChildViewById(infoView, R.id.infoDesc);
    if (infoDesc != null) {
      id = videocall.global.free.wifi.calling.app.R.id.infoLink;
      TextView infoLink = (TextView) ViewBindings.findChildViewById(infoView,
          videocall.global.free.wifi.calling.app.R.id.infoLink);
      if (infoLink != null) {
        // The info view itself must be a RelativeLayout; it is passed to RowBinding both as its
        // root and as its layout.
        RelativeLayout infoLayout = (RelativeLayout) infoView;
        id = R.id.infoShare;
        TextView infoShare = (TextView) ViewBindings.findChildViewById(infoView, R.id.infoShare);
        if (infoShare != null) {
          id = videocall.global.free.wifi.calling.app.R.id.infoShareLL;
          LinearLayout infoShareLayout = (LinearLayout) ViewBindings.findChildViewById(infoView,
              videocall.global.free.wifi.calling.app.R.id.infoShareLL);
          if (infoShareLayout != null) {
            id = R.id.infoTitle;
            TextView infoTitle = (TextView) ViewBindings.findChildViewById(infoView, R.id.infoTitle);
            if (infoTitle != null) {
              return new app.databinding.RowBinding(infoLayout, infoDesc, infoLink, infoLayout, infoShare,
                  infoShareLayout, infoTitle);
            }
          }
        }
      }
    }
    String resourceName = infoView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies above the five per-option bits, so a full invalidation is kept apart from
        // per-option changes.
        mDirtyFlags = 0x20L;
    }
    shareOptionSecond.invalidateAll();
    shareOptionFourth.invalidateAll();
    shareOptionThird.invalidateAll();
    shareOptionFifth.invalidateAll();
    shareOptionFirst.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // After this binding's own flags, each included option is asked in turn, so a pending change
    // in any option makes the whole sheet pending.
    if (shareOptionSecond.hasPendingBindings()) {
        return true;
    }
    if (shareOptionFourth.hasPendingBindings()) {
        return true;
    }
    if (shareOptionThird.hasPendingBindings()) {
        return true;
    }
    if (shareOptionFifth.hasPendingBindings()) {
        return true;
    }
    if (shareOptionFirst.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  // A fieldId of 0 means the whole included binding changed.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId selects the option, but not in option order: 0 is first, 1 second, 2 fourth, 3
    // third and 4 fifth.
    switch (localFieldId) {
        case 0 :
            return onChangeShareOptionFirst((app.databinding.ImageTitleBinding) object, fieldId);
        case 1 :
            return onChangeShareOptionSecond((app.databinding.ImageTitleBinding) object, fieldId);
        case 2 :
            return onChangeShareOptionFourth((app.databinding.ImageTitleBinding) object, fieldId);
        case 3 :
            return onChangeShareOptionThird((app.databinding.ImageTitleBinding) object, fieldId);
        case 4 :
            return onChangeShareOptionFifth((app.databinding.ImageTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * With fieldId 0, this sets bit 0x1 and reports the change as handled; any other field id is
   * ignored and returns false. The handlers for the second, fourth, third and fifth options do the
   * same with 0x2, 0x4, 0x8 and 0x10.
   */
  private boolean onChangeShareOptionFirst(app.databinding.ImageTitleBinding ShareOptionFirst, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShareOptionSecond(app.databinding.ImageTitleBinding ShareOptionSecond, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShareOptionFourth(app.databinding.ImageTitleBinding ShareOptionFourth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShareOptionThird(app.databinding.ImageTitleBinding ShareOptionThird, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShareOptionFifth(app.databinding.ImageTitleBinding ShareOptionFifth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the options execute, so a change reported while
      // they run sets a bit that survives for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(shareOptionSecond);
    executeBindingsOn(shareOptionFourth);
    executeBindingsOn(shareOptionThird);
    executeBindingsOn(shareOptionFifth);
    executeBindingsOn(shareOptionFirst);
  }
  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed to every included option as well as this binding, so all six share the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    shareOptionSecond.setLifecycleOwner(lifecycleOwner);
    shareOptionFourth.setLifecycleOwner(lifecycleOwner);
    shareOptionThird.setLifecycleOwner(lifecycleOwner);
    shareOptionFifth.setLifecycleOwner(lifecycleOwner);
    shareOptionFirst.setLifecycleOwner(lifecycleOwner);
  }
}
