/*
 * Shared, stateless click handler that opens MyCallLinkFragment on top of the current activity's
 * content area.
 */
package app.feed.widget;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.zero.call.MyCallLinkFragment;

import app.base.BaseActivity;
import app.utils.AppInstallChecker;
import v4.AppContextHolder;

public final class CallLinkClickListener implements View.OnClickListener {
    public static final CallLinkClickListener INSTANCE = new CallLinkClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ProfileCardView.NO_VALUE;
        // Depends on AppContextHolder.activityContext being set and being a BaseActivity: a null
        // value throws the uninitialized-property exception below, and any other activity type
        // fails the cast.
        Context context = AppContextHolder.activityContext;
        if (context != null) {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ…y).supportFragmentManager");
            // The fragment is placed in the activity's root content container.
            AppInstallChecker.addFragment(supportFragmentManager, new MyCallLinkFragment(), android.R.id.content, true, true, 0, 0, true, null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityContext");
        throw null;
    }
}
