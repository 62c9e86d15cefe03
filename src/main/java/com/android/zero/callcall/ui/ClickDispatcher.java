package com.android.zero.callcall.ui;

import android.view.View;

import app.base.BaseActivity;
import app.utils.AppInstallChecker;

import com.android.zero.R;
import com.android.zero.search.TestSearchFragment;

import v4.AppContextHolder;

/** Click listener shared by the share and search screens; {@link #kind} selects the handler. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Shared singletons: the handler holds no per-view state, so one instance serves every view.
     */
    public static final ClickDispatcher SEARCH = new ClickDispatcher(1);
    public static final ClickDispatcher SHARE = new ClickDispatcher(0);
    public final int kind;

    public ClickDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 opens search, so only 0 selects the website handler.
        switch (this.kind) {
            case 0:
                ShareFragment.openWebsite(view);
                return;
            default:
                // Same as tapping SearchView's launcher field: the search screen over the home view.
                AppInstallChecker.replaceFragment(((BaseActivity) AppContextHolder.activityContext).getSupportFragmentManager(), new TestSearchFragment(), R.id.home_root_view, true, true);
                return;
        }
    }
}
