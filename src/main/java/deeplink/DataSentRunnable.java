/*
 * Builds and runs one deferred UI action whose kind is picked by branch at construction time.
 * Branch 0 wraps a list in a PostFragmentV2 and adds it over the current activity's content area.
 * Branch 1 asks a ListFeedFragment to load its feed. Any other value re-attaches an
 * InLiveActivity's liveLocal view into its container. The only state is the two final fields, so
 * one instance always repeats the same action each time run is called.
 */
package deeplink;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.live.inlive.presentation.InLiveActivity;

import java.util.ArrayList;

import app.base.BaseActivity;
import databinding.InLiveBinding;
import app.live.grid.LiveGridItemView;
import app.utils.AppInstallChecker;
import app.utils.SlideDirection;
import v4.AppContextHolder;

/**
 * Runs one of three actions selected by branch. owner must be the type that branch casts it to.
 */
public final class DataSentRunnable implements Runnable {
    /**
     * Selector read by run: 0 and 1 have their own cases, and every other value, negative
     * included, falls to the default case.
     */
    public final int branch;
    /**
     * Untyped target whose runtime class must match the cast in the case that branch selects, or
     * run throws ClassCastException.
     */
    public final Object owner;

    public DataSentRunnable(final Object owner, final int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0: {
                // Raw list that goes into the Bundle through putParcelableArrayList, so its
                // elements are expected to be Parcelable.
                final ArrayList list = (ArrayList) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                final PostFragmentV2 newInstance = new PostFragmentV2();
                final Bundle arguments = new Bundle();
                arguments.putParcelableArrayList("d_arg", list);
                newInstance.setArguments(arguments);
                final Context activityContext = AppContextHolder.activityContext;
                // A null activity context makes run throw UninitializedPropertyAccessException
                // before any fragment is added.
                if (activityContext == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                    throw null;
                }
                // The cast assumes the stored context is a BaseActivity; any other Context type
                // throws ClassCastException here.
                final FragmentManager supportFragmentManager = ((BaseActivity) activityContext).getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ\u2026y).supportFragmentManager");
                AppInstallChecker.addFragment(supportFragmentManager, newInstance, android.R.id.content, true, false, SlideDirection.BOTTOM_TO_TOP, false);
                return;
            }
            case 1: {
                final ListFeedFragment listFeedFragment = (ListFeedFragment) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listFeedFragment, "this$0");
                listFeedFragment.loadFeedData(false);
                return;
            }
            default: {
                final InLiveActivity inLiveActivity = (InLiveActivity) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inLiveActivity, "this$0");
                final FrameLayout liveLocal = inLiveActivity.liveLocal;
                if (liveLocal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveLocal");
                    throw null;
                }
                // An Android View can belong to only one parent and addView throws
                // IllegalStateException otherwise, so the view is attached only while it has none.
                // This makes repeated runs harmless.
                if (liveLocal.getParent() == null) {
                    final InLiveBinding binding = inLiveActivity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ViewGroup container = binding.liveLocalContainer;
                    final LiveGridItemView liveLocal2 = inLiveActivity.liveLocal;
                    if (liveLocal2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveLocal");
                        throw null;
                    }
                    container.addView(liveLocal2);
                }
                return;
            }
        }
    }
}
