/*
 * Concrete binding for a MotionLayout-rooted sign-up layout. mapBindings walks the tree into a
 * 41-slot array, the private constructor casts each slot to the type SignupBinding expects, and
 * two slots are wrapped as nested SocialItemBinding objects. Slot 0 is the root and slot 1 has no
 * viewIdMap entry; the other 39 slots come from ids. There are no variables, so executeBindings
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignupFormBinding extends SignupBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 2 to 40 with no entry for slot 1, so the array size passed below is 41.
        viewIdMap.put(R.id.google_sign_cta, 2);
        viewIdMap.put(R.id.fb_login, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.iv_logo, 6);
        viewIdMap.put(R.id.cl_text_info, 7);
        viewIdMap.put(R.id.tv_new_title, 8);
        viewIdMap.put(R.id.tvSubTitle, 9);
        viewIdMap.put(R.id.lnAudioSection, 10);
        // This id and a few below come from a second R class rather than com.android.zero.R; both
        // serve only as int keys here.
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.instruction, 11);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.tvUserPhoneNumber, 12);
        viewIdMap.put(R.id.lnInfoScreen, 13);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.etName, 14);
        viewIdMap.put(R.id.tvCalender, 15);
        viewIdMap.put(R.id.lnProfileInfo, 16);
        viewIdMap.put(R.id.ivUserImage, 17);
        viewIdMap.put(R.id.tvAddImage, 18);
        viewIdMap.put(R.id.tvConfirmName, 19);
        viewIdMap.put(R.id.tvConfirmDob, 20);
        viewIdMap.put(R.id.lnOTP, 21);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.tv_otp_1, 22);
        viewIdMap.put(R.id.tv_otp_2, 23);
        viewIdMap.put(R.id.tv_otp_3, 24);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.tv_otp_4, 25);
        viewIdMap.put(R.id.tv_otp_5, 26);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.tv_otp_6, 27);
        viewIdMap.put(R.id.etOtpField, 28);
        viewIdMap.put(R.id.tvCountdownTimer, 29);
        viewIdMap.put(R.id.tvRetryOtp, 30);
        viewIdMap.put(R.id.doItLater, 31);
        viewIdMap.put(R.id.cl_bottom_sheet, 32);
        viewIdMap.put(R.id.tv_bt_title, 33);
        viewIdMap.put(R.id.separator, 34);
        viewIdMap.put(R.id.acceptPolicy, 35);
        viewIdMap.put(R.id.lnDialer, 36);
        viewIdMap.put(R.id.tvExtensionSelector, 37);
        viewIdMap.put(R.id.extensionSelector, 38);
        viewIdMap.put(videocall.global.free.wifi.calling.app.R.id.etDialer, 39);
        viewIdMap.put(R.id.btnSubmit, 40);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public SignupFormBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, viewIdMap));

    }

    private SignupFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments line up by position with SignupBinding's constructor. For example, slot 35
        // (acceptPolicy) becomes acceptPolicyText, slot 40 (btnSubmit) becomes submitButton, and
        // slot 0, the root, becomes motionLayout. Slots 3 and 2 become nested bindings only when
        // present, otherwise null. Each cast throws ClassCastException if the layout has a
        // different view type at that id.
        super(bindingComponent, root, 0
                , (TextView) bindings[35]
                , (ImageView) bindings[40]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[7]
                , (ZeroTextView) bindings[31]
                , (EditText) bindings[39]
                , (EditText) bindings[14]
                , (EditText) bindings[28]
                , (Spinner) bindings[38]
                , bindings[3] != null ? SocialItemBinding.bind((View) bindings[3]) : null
                , bindings[2] != null ? SocialItemBinding.bind((View) bindings[2]) : null
                , (TextView) bindings[11]
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[17]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[16]
                , (MotionLayout) bindings[0]
                , (ProgressBar) bindings[4]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[18]
                , (ZeroTextViewBold) bindings[33]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (ZeroTextView) bindings[19]
                , (ZeroTextView) bindings[29]
                , (TextView) bindings[37]
                , (TextView) bindings[8]
                , (EditText) bindings[22]
                , (EditText) bindings[23]
                , (EditText) bindings[24]
                , (EditText) bindings[25]
                , (EditText) bindings[26]
                , (EditText) bindings[27]
                , (ZeroTextView) bindings[30]
                , (TextView) bindings[9]
                , (ZeroTextViewBold) bindings[5]
                , (TextView) bindings[12]
        );
        // Clears the tags on the root (motionLayout) and on the slot 1 view (contentContainer);
        // this must follow the super call, which is what sets both fields.
        motionLayout.setTag(null);
        contentContainer.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The observed-field count passed up is 0, so no field change ever triggers a rebind.
     */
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
