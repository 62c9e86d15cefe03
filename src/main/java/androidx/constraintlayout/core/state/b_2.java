/*
 * Forwards a resolved dynamic link to CallCallActivity. One shared instance, held in c, is
 * registered as the success listener of the link lookup.
 */
package androidx.constraintlayout.core.state;

import com.android.zero.callcall.ui.CallCallActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Compiler-merged listener: opens the path of a Firebase dynamic link HomeActivity received.
 */
public final class b_2 implements OnSuccessListener<PendingDynamicLinkData> {
    public static final b_2 c = new b_2();

    @Override
    public final void onSuccess(PendingDynamicLinkData data) {
        // The link data is passed on as received, with no checks here.
        CallCallActivity.handleDynamicLinkPath(data);
    }
}
