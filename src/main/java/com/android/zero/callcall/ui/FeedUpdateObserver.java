package com.android.zero.callcall.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FeedPostBinding;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.feed.data.models.PostSeenData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.UserListArgument;
import com.android.zero.feed.presentation.views.ChangeLocationView;
import com.android.zero.profile.ProfileFragment;
import com.google.android.material.tabs.TabLayout;

import db.StringExtensions;

import feed.ui.UserListFragment;

import java.util.List;

/**
 * Observer shared by several screens; kind picks the target type and the handler, and any kind
 * above 2 is treated as a ProfileFragment.
 */
public final class FeedUpdateObserver implements Observer {
    public final int kind;
    public final Object target;

    public FeedUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CallCallActivity.handleCallStripState((CallCallActivity) this.target, (Boolean) obj);
                return;
            case 1:
                UserListFragment userListFragment = (UserListFragment) this.target;
                PostSeenData postSeenData = (PostSeenData) obj;
                int listNoValue = UserListFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                Log.d("TAG", "setUpObserver: " + postSeenData);
                // The loading state is updated even when the value is null, so a null result still
                // ends loading.
                userListFragment.updateLoadingState(userListFragment.currentPage);
                if (postSeenData != null) {
                    List<User> users = postSeenData.getUsers();
                    if (users != null) {
                        // Users are appended, not replaced; every page adds to the same list.
                        userListFragment.users.addAll(users);
                    }
                    String next = postSeenData.getNext();
                    if (next != null) {
                        userListFragment.nextCursor = next;
                        int size = userListFragment.users.size();
                        // keep loading while fewer than 9 users are listed
                        boolean fewUsers = size >= 0 && size < 9;
                        // Fetches the next page only when the list is short, the cursor is
                        // non-empty, and that cursor was not the last one requested
                        // (case-insensitive). This stops the same page being loaded twice. For
                        // example, with 4 users and cursor "b" after "a", page "b" is loaded; a
                        // repeat of "b" is skipped.
                        if (fewUsers && userListFragment.nextCursor.length() > 0 && !StringExtensions.equals(userListFragment.lastRequestedCursor, userListFragment.nextCursor, true)) {
                            userListFragment.getPresenter().loadUsers(userListFragment.nextCursor);
                            userListFragment.lastRequestedCursor = userListFragment.nextCursor;
                        }
                    }
                    if (postSeenData.getNext() == null) {
                        // A missing next cursor resets to an empty string, which blocks any
                        // further automatic paging.
                        userListFragment.nextCursor = "";
                    }
                    FeedPostBinding feedPostBinding = userListFragment.binding;
                    if (feedPostBinding == null) {
                        // An uninitialized binding throws here, so this handler must not run
                        // before the view is created.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the second tab's label is refreshed; without a second tab this step is
                    // skipped.
                    TabLayout.Tab tabAt2 = feedPostBinding.tabLayout.getTabAt(1);
                    if (tabAt2 != null) {
                        UserListArgument userListArgument = userListFragment.userListArguments;
                        if (userListArgument == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userListArguments");
                            throw null;
                        }
                        tabAt2.setText(userListArgument.getSecondTabString());
                    }
                    RecyclerView.Adapter adapter = userListFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    FeedPostBinding feedPostBinding2 = userListFragment.binding;
                    if (feedPostBinding2 != null) {
                        feedPostBinding2.subtitleText.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                ChangeLocationView changeLocationView = (ChangeLocationView) this.target;
                Integer num = (Integer) obj;
                int locationNoValue = ChangeLocationView.NO_VALUE;
                Intrinsics.checkNotNullParameter(changeLocationView, "this$0");
                if (num != null) {
                    // A null count leaves the badge unchanged.
                    changeLocationView.updateMissedCallsBadge(num.intValue());
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                User user = (User) obj;
                int profileNoValue = ProfileFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Visibility 8 is GONE; the spinner hides before the profile is bound, even for a
                // null user.
                profileFragment.getBinding().progressBar.setVisibility(8);
                profileFragment.onProfileResponseReceived(user);
                profileFragment.user = user;
                return;
        }
    }
}
