package service;

import com.android.zero.service.OngoingCallService;

/**
 * Hilt injector for OngoingCallService: implemented by the hand-kept component in app/injection.
 */
public interface OngoingCallServiceInjector {
    void injectOngoingCallService(OngoingCallService service);
}
