/*
 * Adapts one stored source object to three callback interfaces, and each callback casts source to
 * the type it needs. Refresh needs a ContactsFragment, short-link success needs a Function1 and
 * task completion needs a CallCallActivity. Using a callback with the wrong kind of source fails
 * at that cast.
 */
package com.android.zero.callcall.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import contacts.ContactsFragment;

import kotlin.jvm.functions.Function1;

public final class WrappedCallback implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    public final Object source;

    public WrappedCallback(Object obj) {
        this.source = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ContactsFragment contactsFragment = (ContactsFragment) this.source;
        int initialFlag = ContactsFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
        // A pull-to-refresh only hides the spinner; nothing is reloaded here.
        contactsFragment.getBinding().refreshLayout.setRefreshing(false);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Function1 onResponse = (Function1) this.source;
        Intrinsics.checkNotNullParameter(onResponse, "$onResponse");
        // String.valueOf turns a null short link into the text "null" before it reaches the
        // callback.
        onResponse.invoke(String.valueOf(((ShortDynamicLink) obj).getShortLink()));
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The whole Task is passed on, whether it succeeded or failed, and the activity's handler
        // decides what to do with it.
        CallCallActivity.handleFcmTokenTask((CallCallActivity) this.source, task);
    }

}
