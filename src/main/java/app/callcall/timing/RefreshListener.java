/*
 * Swipe-to-refresh handler shared by two screens, with classId choosing how the stored target is
 * cast. For id 0 it empties the link fragment's recycler feed, requests the links endpoint again
 * with count=30, and stops the spinner straight away. Any other id reloads the nearby-people feed
 * and, when a people tab fragment is attached, that tab's data as well.
 */
package app.callcall.timing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshRecyclerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.people.near.PeopleNearFragment;

import com.android.zero.people.PeopleTabFragment;


public final class RefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 0 expects a link list fragment; every other value expects a nearby-people fragment.
     */
    public final int classId;
    public final Object target;

    public RefreshListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {

        Object obj = this.target;
        switch (classId) {
            case 0:
                MyLinkFragment myLinkFragment = (MyLinkFragment) obj;
                int i = MyLinkFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myLinkFragment, "this$0");
                RefreshRecyclerBinding refreshRecyclerBinding = myLinkFragment.binding;
                // binding is a late-initialised property, and each read throws if the view was
                // never bound, so a refresh must only fire after the fragment has set the binding
                // up.
                if (refreshRecyclerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                refreshRecyclerBinding.feedRV.setEmpty();
                RefreshRecyclerBinding refreshRecyclerBinding2 = myLinkFragment.binding;
                if (refreshRecyclerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                refreshRecyclerBinding2.feedRV.loadFeed("/v1/link/getMyLinks?count=30");
                RefreshRecyclerBinding refreshRecyclerBinding3 = myLinkFragment.binding;
                if (refreshRecyclerBinding3 != null) {
                    // The spinner is turned off right after the request is made, not when the data
                    // arrives.
                    refreshRecyclerBinding3.feedRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PeopleNearFragment peopleNearFragment = (PeopleNearFragment) obj;
                Intrinsics.checkNotNullParameter(peopleNearFragment, "this$0");
                peopleNearFragment.loadFeedData();
                PeopleTabFragment peopleTabFragment = peopleNearFragment.getPeopleTab();
                // Without an attached tab fragment, only the nearby feed is reloaded.
                if (peopleTabFragment != null) {
                    peopleTabFragment.loadData(true);
                    return;
                }
                return;
        }
    }
}
