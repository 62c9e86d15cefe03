/*
 * A single shared, stateless LiveData observer for Boolean values. A non-null value is unboxed and
 * nothing else happens, and null is skipped.
 */
package app.callcall.timing;

import androidx.lifecycle.Observer;

public final class BooleanObserver
        implements Observer {
    public static final BooleanObserver instance = new BooleanObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = LinkDetailFragment.NO_FLAG;
        if (bool != null) {
            bool.booleanValue();
        }
    }
}
