/*
 * Serves as one LiveData observer for four screens, where id chooses how owner and the changed
 * value are cast. Ids 0 to 2 refresh the home screen, show a login error toast, and finish the
 * contact-sync step. Any other id reacts to a call-state flag inside the ongoing call service. A
 * mismatched owner or value type fails with ClassCastException when the value changes.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.android.zero.HomeActivity;
import com.android.zero.onboard.models.ErrorCallBackData;
import com.android.zero.onboard.ui.LoginActivity;
import com.android.zero.service.OngoingCallService;

import java.util.Timer;

import app.databinding.LocationSyncBinding;
import app.onboard.handlers.SyncContactsFragment;

import callstate.CallStateHolder;

import kotlin.jvm.internal.Intrinsics;

import app.utils.CommonUtilsKt;

public final class LiveDataObserver implements Observer {

    public final int id;

    public final Object owner;

    public LiveDataObserver(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.id) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) this.owner;
                    String value = (String) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.refresh();
                    return;
                }
            case 1:
                {
                    LoginActivity activity = (LoginActivity) this.owner;
                    ErrorCallBackData data = (ErrorCallBackData) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only a String payload is shown, so a null event or any other data type
                    // produces no toast.
                    if (data != null && data.getData() instanceof String) {
                        CommonUtilsKt.showShortToast(activity, (String) data.getData());
                    }
                    return;
                }
            case 2:
                {
                    SyncContactsFragment fragment = (SyncContactsFragment) this.owner;
                    WorkInfo info = (WorkInfo) p1;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Running or enqueued states are ignored. Only a finished state (succeeded,
                    // failed or cancelled) ends the sync UI.
                    if (info.getState().isFinished()) {
                        Log.d("TAG", "syncContacts: ");
                        LocationSyncBinding binding = fragment.binding;
                        // If binding was never assigned, the helper throws
                        // UninitializedPropertyAccessException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loader.setVisibility(View.GONE);
                        // Handler() binds to the calling thread's looper, which for LiveData
                        // callbacks is the main thread. The listener hears of the sync 2000 ms
                        // after the loader hides.
                        new Handler().postDelayed(() -> fragment.getListener().onContactsSynced(), 2000L);
                    }
                    return;
                }
            default:
                {
                    OngoingCallService service = (OngoingCallService) this.owner;
                    Boolean active = (Boolean) p1;
                    Intrinsics.checkNotNullParameter(service, "this$0");
                    // A null Boolean fails this check before it is unboxed below.
                    Intrinsics.checkNotNullExpressionValue(active, "it");
                    // On true, callActive is reset to false through postValue and the service
                    // timer is cancelled; false does nothing.
                    if (active) {
                        CallStateHolder.callActive.postValue(Boolean.FALSE);
                        Timer timer = service.timer;
                        // The service must have assigned its timer before the flag turns true, or
                        // the helper throws.
                        if (timer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timer");
                            throw null;
                        }
                        timer.cancel();
                    }
                    return;
                }
        }
    }

}
