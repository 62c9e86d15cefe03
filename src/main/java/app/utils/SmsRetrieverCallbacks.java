/*
 * Logs a fixed debug line whenever a task succeeds, ignoring its result.
 */
package app.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsRetrieverCallbacks implements OnSuccessListener {
    /**
     * No instance holds state, so all four shared instances behave the same.
     */
    public static final SmsRetrieverCallbacks first = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks second = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks third = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks fourth = new SmsRetrieverCallbacks();

    @Override
    public final void onSuccess(Object it) {
        // The success value is not read; only the fact of success is logged.
        Log.d("startSMSRetrieverClient", "SMS retriever success");
    }
}
