/*
 * Serves as a failure listener, a tab title strategy and a bottom navigation listener. Each
 * callback casts host to a different owner: the home activity, the search listing fragment or the
 * call activity. An instance therefore works only for the callbacks that match the object it was
 * built with.
 */
package com.android.zero.callcall.ui;

import android.util.Log;
import android.view.MenuItem;

import com.android.zero.HomeActivity;
import com.android.zero.search.SearchItemListingFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** One callback object for several listener types; each one forwards to the owner held in {@link #host}. */
public final class HomeCallbackAdapter implements BottomNavigationView.OnNavigationItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy, OnFailureListener {
    public final Object host;

    public HomeCallbackAdapter(Object obj) {
        this.host = obj;
    }

    @Override
    public void onFailure(Exception exc) {
        HomeActivity homeActivity = (HomeActivity) this.host;
        int i = HomeActivity.NO_FLAGS;
        // Only logs the dynamic link failure under the activity's tag; nothing is retried.
        Log.w(homeActivity.TAG, "getDynamicLink:onFailure", exc);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab i takes the name of entry i in the listing fragment's list, so the list needs at
        // least as many entries as there are tabs.
        tab.setText(((SearchItemListingFragment) this.host).list.get(i).getName());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The returned boolean tells the navigation view whether to show the item as selected.
        return CallCallActivity.handleBottomNavSelection((CallCallActivity) this.host, menuItem);
    }
}
