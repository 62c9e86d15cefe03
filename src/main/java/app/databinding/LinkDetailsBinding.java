/*
 * Concrete data binding for the link details screen. 25 child ids map to slots 1 to 25,
 * mapBindings fills a 26-slot array with the root ConstraintLayout at slot 0, and the private
 * constructor casts each slot for AbstractLinkDetailsBinding. It binds no variables, so the
 * remaining methods only track a pending-rebind flag in mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public class LinkDetailsBinding extends AbstractLinkDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.topToolBar, 1);
    // This id constant comes from another library's R class; it resolves to a view only if the
    // layout uses that same id, otherwise slot 2 stays null.
    sViewsWithIds.put(com.fxn.pix.R.id.back, 2);
    sViewsWithIds.put(R.id.topSV, 3);
    sViewsWithIds.put(R.id.userImage, 4);
    sViewsWithIds.put(R.id.nameCV, 5);
    sViewsWithIds.put(R.id.tag, 6);
    sViewsWithIds.put(R.id.createLinkNameCV, 7);
    sViewsWithIds.put(R.id.linkTag, 8);
    sViewsWithIds.put(R.id.linkDesc, 9);
    sViewsWithIds.put(R.id.linkCV, 10);
    sViewsWithIds.put(R.id.callLink, 11);
    sViewsWithIds.put(R.id.activeTimingCV, 12);
    sViewsWithIds.put(R.id.timeSlotTV, 13);
    sViewsWithIds.put(R.id.repeatText, 14);
    sViewsWithIds.put(R.id.timeDesc, 15);
    sViewsWithIds.put(R.id.callLogsShowCV, 16);
    sViewsWithIds.put(R.id.callLogsShow, 17);
    sViewsWithIds.put(R.id.deactivateLinkCV, 18);
    sViewsWithIds.put(R.id.activateLinkToggle, 19);
    sViewsWithIds.put(R.id.deactivateLinkDesc, 20);
    sViewsWithIds.put(R.id.deleteAndDeactivate, 21);
    sViewsWithIds.put(R.id.bottomLL, 22);
    sViewsWithIds.put(R.id.shareThisLink, 23);
    sViewsWithIds.put(R.id.createLink, 24);
    // The highest slot is 25, which fixes the array length passed below at 26.
    sViewsWithIds.put(R.id.progressBar, 25);
  }

  public long mDirtyFlags = -1L;

  public LinkDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the root slot plus 25 mapped ids; mapBindings walks the view tree once and places each
    // matching view in its slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  // The views are looked up first so they can be handed to the parent constructor.
  private LinkDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows AbstractLinkDetailsBinding's parameters, not slot numbers: slot
    // 19 (activateLinkToggle) is first, slot 22 (bottomLL) fourth and slot 4 (userImage) last.
    // Each cast throws ClassCastException if the layout's view has a different type.
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[19]
        , (CardView) bindings[12]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[22]
        , (ZeroTextView) bindings[11]
        , (ZeroTextViewSemiBold) bindings[17]
        , (CardView) bindings[16]
        , (TextView) bindings[24]
        , (CardView) bindings[7]
        , (CardView) bindings[18]
        , (TextView) bindings[20]
        , (CardView) bindings[21]
        , (CardView) bindings[10]
        , (TextView) bindings[9]
        , (EditText) bindings[8]
        , (CardView) bindings[5]
        , (FrameLayout) bindings[25]
        , (TextView) bindings[14]
        , (TextView) bindings[23]
        , (ZeroTextViewBold) bindings[6]
        , (TextView) bindings[15]
        , (ZeroTextViewSemiBold) bindings[13]
        , (ScrollView) bindings[3]
        , (Toolbar) bindings[1]
        , (StoryUserImageView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root was read from slot 0 above and its tag cleared; setRootTag records this binding on
    // it so the binding can be found from the view.
    setRootTag(root);
    // Called last, once every field is set, so the scheduled rebind works on a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit used, since there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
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
      // Resetting to zero makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock used by invalidateAll and executeBindings, so it never
      // sees a half-done update.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
