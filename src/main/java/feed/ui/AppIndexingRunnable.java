package feed.ui;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.feed.presentation.fragment.MapsFragment;

/**
 * Collapses the maps sheet (kind 0). The other kinds (app-indexing session check, pending task,
 * installation and video-file tasks) were library-internal and are left out.
 */
public final class AppIndexingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AppIndexingRunnable(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void run() {
        MapsFragment mapsFragment = (MapsFragment) this.target;
        MapsFragment.Companion companion = MapsFragment.Companion;
        Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
        mapsFragment.bottomSheetBehavior.collapse();
    }
}
