/*
 * Routes LiveData updates by kind. Kind 0 passes a String to
 * CallCallActivity.handlePendingMessage. Every other kind treats the target as a MapsFragment and
 * adds media-post widgets to its marker cluster provider. A target or value of the wrong type for
 * the kind fails at the cast.
 */
package com.android.zero.callcall.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.common.base.data.WidgetDataConfig;
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig;
import com.android.zero.feed.domain.data.MapMediaPostWidgetViewConfig;
import com.android.zero.feed.presentation.fragment.MapsFragment;

import feed.ui.MarkerClusterProvider;

public final class MapWidgetObserver implements Observer {
    public final int kind;
    public final Object target;

    public MapWidgetObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CallCallActivity.handlePendingMessage((CallCallActivity) this.target, (String) obj);
                return;
            default:
                MapsFragment mapsFragment = (MapsFragment) this.target;
                WidgetDataConfig widgetDataConfig = (WidgetDataConfig) obj;
                MapsFragment.Companion companion = MapsFragment.Companion;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
                // Only MediaPostWidgetDataConfig values go on. Null and any other WidgetDataConfig
                // subtype become null here and are ignored.
                MediaPostWidgetDataConfig mediaPostWidgetDataConfig = widgetDataConfig instanceof MediaPostWidgetDataConfig ? (MediaPostWidgetDataConfig) widgetDataConfig : null;
                if (mediaPostWidgetDataConfig != null) {
                    MapMediaPostWidgetViewConfig mapMediaPostWidgetViewConfig = new MapMediaPostWidgetViewConfig(mediaPostWidgetDataConfig);
                    // mapController is read again before each use. If it is null, the item is not
                    // added and startDemo does not run.
                    MarkerClusterProvider markerClusterProvider = mapsFragment.mapController;
                    if (markerClusterProvider != null) {
                        markerClusterProvider.items.add(mapMediaPostWidgetViewConfig);
                    }
                    MarkerClusterProvider markerClusterProvider2 = mapsFragment.mapController;
                    if (markerClusterProvider2 != null) {
                        // startDemo is called after each added item and is handed the fragment's
                        // lifecycle scope, which is cancelled when that lifecycle ends.
                        markerClusterProvider2.startDemo(LifecycleOwnerKt.getLifecycleScope(mapsFragment));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
