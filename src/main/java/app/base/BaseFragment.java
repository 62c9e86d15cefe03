/*
 * Holds what all the app's fragments share. It resolves the analytics logger lazily, reaches the
 * hosting BaseActivity, answers back presses (not consumed by default) and hides the soft
 * keyboard.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import org.koin.java.KoinJavaComponent;

import app.utils.AnalyticsLogger;

/**
 * Base of the app's fragments (imported by callers as base., fragment., fragments., ui., c3.,
 * app.ui., app.fragment., app.core. BaseFragment). Written in Java so that Kotlin subclasses
 * override {@code getFragmentName()} and still read it, and the tracker, as properties.
 * BaseActivity asks the top fragment {@link #onBackPressed()} first.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Stays null until getEventTracker first runs, then holds the Koin-resolved logger.
     */
    private AnalyticsLogger eventTracker;

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        // Fragment's default onCreateView inflates this layout id, so subclasses using this
        // constructor need not inflate it themselves.
        super(contentLayoutId);
    }

    /** Name used as tag and back-stack name when the fragment is added. */
    public abstract String getFragmentName();

    public AnalyticsLogger getEventTracker() {
        if (eventTracker == null) {
            // Resolved on first use, not at construction, so the Koin lookup happens only once
            // something reads the tracker; later calls return the cached instance.
            eventTracker = KoinJavaComponent.get(AnalyticsLogger.class);
        }
        return eventTracker;
    }

    public BaseActivity getBaseActivity() {
        // requireActivity throws IllegalStateException while the fragment is detached, and the
        // cast throws ClassCastException when the host is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    /** @return true when the fragment consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void hideKeyboard() {
        // When the fragment is detached or no view has focus, the method returns without touching
        // the keyboard.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager)
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token tells the input method which window's keyboard to
            // close. Flag 0 requests no special hide behaviour.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
