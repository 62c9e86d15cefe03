package deeplink;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.live.inlive.presentation.InLiveActivity;

import java.util.ArrayList;

import live.hms.video.utils.HMSCoroutineScope;

import app.base.BaseActivity;
import databinding.InLiveBinding;
import app.live.grid.LiveGridItemView;
import app.utils.AppInstallChecker;
import app.utils.SlideDirection;
import ua.l_2;
import v4.AppContextHolder;

/**
 * Runs one of four actions selected by branch. owner must be the type that branch casts it to.
 */
public final class DataSentRunnable implements Runnable {
    public final int branch;
    public final Object owner;

    public DataSentRunnable(final Object owner, final int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0: {
                final ArrayList list = (ArrayList) this.owner;
                x1.a_2.f(list, "$list");
                final PostFragmentV2.Companion companion = PostFragmentV2.Companion;
                final PostFragmentV2 newInstance = new PostFragmentV2();
                final Bundle arguments = new Bundle();
                // The list travels to the fragment as its arguments under the key d_arg.
                arguments.putParcelableArrayList("d_arg", list);
                newInstance.setArguments(arguments);
                // Requires a BaseActivity context. A null context throws before any fragment is
                // added.
                final Context activityContext = AppContextHolder.activityContext;
                if (activityContext == null) {
                    x1.a_2.p("activityContext");
                    throw null;
                }
                final FragmentManager supportFragmentManager = ((BaseActivity) activityContext).getSupportFragmentManager();
                x1.a_2.e(supportFragmentManager, "ApplicationContext.activ\u2026y).supportFragmentManager");
                AppInstallChecker.addFragment(supportFragmentManager, newInstance, android.R.id.content, true, false, SlideDirection.BOTTOM_TO_TOP, false, 32);
                return;
            }
            case 1: {
                final ListFeedFragment listFeedFragment = (ListFeedFragment) this.owner;
                x1.a_2.f(listFeedFragment, "this$0");
                // triggers class initialization
                final int clinit = ListFeedFragment.$r8$clinit;
                listFeedFragment.loadFeedData(false);
                return;
            }
            case 2: {
                final InLiveActivity inLiveActivity = (InLiveActivity) this.owner;
                x1.a_2.f(inLiveActivity, "this$0");
                final FrameLayout liveLocal = inLiveActivity.liveLocal;
                if (liveLocal == null) {
                    x1.a_2.p("liveLocal");
                    throw null;
                }
                // A view can have only one parent, so it is added only while detached. This makes
                // repeated runs harmless.
                if (liveLocal.getParent() == null) {
                    final InLiveBinding binding = inLiveActivity.binding;
                    if (binding == null) {
                        x1.a_2.p("binding");
                        throw null;
                    }
                    final FrameLayout container = binding.liveLocalContainer;
                    // liveLocal is read again here, so it is null-checked a second time.
                    final LiveGridItemView liveLocal2 = inLiveActivity.liveLocal;
                    if (liveLocal2 == null) {
                        x1.a_2.p("liveLocal");
                        throw null;
                    }
                    container.addView(liveLocal2);
                }
                return;
            }
            // Every branch above 2 expects owner to be an l_2.
            default: {
                HMSCoroutineScope.a((l_2) this.owner);
                return;
            }
        }
    }
}
