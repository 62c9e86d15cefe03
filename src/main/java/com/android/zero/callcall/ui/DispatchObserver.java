/*
 * Routes a LiveData value to one of three fragments, chosen by the int given at construction: a
 * reload flag for the recent-call screen, a close flag for the link detail screen, or a user set
 * for the people tab. The target is stored as Object and cast on every change, so the caller must
 * pair each kind with the matching fragment type or the cast fails with a ClassCastException.
 */
package com.android.zero.callcall.ui;

import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callcall.timing.LinkDetailFragment;
import app.databinding.SearchFriendsBaseBinding;
import app.onboard.handlers.SyncContactsFragment;
import app.people.near.PeopleTabCallback;

import com.android.zero.R;
import com.android.zero.feed.data.models.User;
import com.android.zero.people.PeopleTabFragment;
import com.android.zero.people.model.Users;

import app.base.BaseFragment;
import callstate.CallStateHolder;

import java.util.List;

/**
 * LiveData observer shared by several fragments; {@link #kind} selects which fragment handles the value.
 * Left out: the vaccination permission prompt (its vaccinationdialog listeners exist nowhere; no
 * caller builds that kind) (README).
 */
public final class DispatchObserver implements Observer {
    public final int kind;
    /**
     * Fragment that onChanged casts to the type its kind expects.
     */
    public final Object target;

    public DispatchObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind must match the fragment type passed in; any kind outside 0 to 2 does nothing.
        switch (this.kind) {
            case 0:
                ((RecentCallFragment) this.target).onReloadSignal((Boolean) obj);
                return;
            case 1:
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.target;
                Boolean shouldClose = (Boolean) obj;
                int noFlag = LinkDetailFragment.NO_FLAG;
                // Only true acts: it posts a refresh to the shared call-state event, then pops
                // this screen through the activity's back handling. False, or a fragment with no
                // activity, does nothing.
                if (shouldClose.booleanValue()) {
                    CallStateHolder.refreshEvent.postValue(Boolean.TRUE);
                    ComponentActivity activity = linkDetailFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PeopleTabFragment peopleTabFragment = (PeopleTabFragment) this.target;
                Users users = (Users) obj;
                int defaultFlag = PeopleTabFragment.DEFAULT_FLAG;
                Log.d("TAG", "setUpObserver: " + users);
                // Both lists are cleared first, so a null user set leaves the tab empty instead of
                // showing old results. Close app users are added before the others, and results
                // receives the same combined order.
                peopleTabFragment.items.clear();
                peopleTabFragment.results.clear();
                if (users != null) {
                    peopleTabFragment.items.addAll(users.getCloseAppUsers());
                    peopleTabFragment.items.addAll(users.getNonCloseAppUsers());
                    peopleTabFragment.results.addAll(peopleTabFragment.items);
                }
                RecyclerView.Adapter<?> adapter = peopleTabFragment.adapter;
                adapter.notifyDataSetChanged();
                // When users is null, list stays null and the check below sets closeUsersEmpty to
                // false. The code then goes to onDismiss, so users is never dereferenced in the
                // empty check.
                List<User> list = null;
                if (users != null) {
                    list = users.getCloseAppUsers();
                }
                boolean closeUsersEmpty = true;
                if (list == null || !list.isEmpty()) {
                    closeUsersEmpty = false;
                }
                // No users of either kind: on the initial load the listener's onAction is called.
                // On later loads the error frame shows a contact sync fragment instead.
                if (closeUsersEmpty && users.getNonCloseAppUsers().isEmpty()) {
                    if (peopleTabFragment.isInitial) {
                        PeopleTabFragment.Callback callback = peopleTabFragment.listener;
                        if (callback != null) {
                            callback.onAction();
                            return;
                        }
                        return;
                    }
                    SearchFriendsBaseBinding searchFriendsBaseBinding = peopleTabFragment.binding;
                    // The error frame must be shown before the sync fragment is placed into it.
                    searchFriendsBaseBinding.errorFrame.setVisibility(View.VISIBLE);
                    FragmentManager childFragmentManager = peopleTabFragment.getChildFragmentManager();
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    SyncContactsFragment syncContactsFragment = new SyncContactsFragment(new PeopleTabCallback(peopleTabFragment), false);
                    beginTransaction.replace(R.id.flError, syncContactsFragment);
                    beginTransaction.commit();
                    return;
                }
                // At least one user, or a null set, dismisses through the listener.
                PeopleTabFragment.Callback callback2 = peopleTabFragment.listener;
                if (callback2 != null) {
                    callback2.onDismiss();
                    return;
                }
                return;
        }
    }
}
