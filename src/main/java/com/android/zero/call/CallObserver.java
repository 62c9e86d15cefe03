/*
 * A LiveData observer that dispatches each value by its type field, casting target and value to
 * the types each branch expects. Type 0 resets an online-users widget's missed-call count. Types 1
 * and 2 act only on a true boolean, for a link detail fragment or a ringing activity. Type 3
 * handles the app-config load result on the splash screen. Any other type refills a search
 * fragment's tab list. Type 3 writes the shared AppContextHolder and CallStateHolder fields, and
 * type 2 uses the shared timer.
 */
package com.android.zero.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import callstate.CallStateHolder;

import com.android.zero.R;
import com.android.zero.feed.data.models.AppConfigModel;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.onboard.ui.SplashActivity;
import com.android.zero.search.SearchItemListingFragment;
import com.android.zero.search.SearchModel;

import data.json.JsonMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callcall.timing.LinkDetailFragment;

import app.resource.Resource;

import v4.AppContextHolder;

public final class CallObserver implements Observer{

    public final int type;



    public final Object target;



    /**
     * obj is stored as target. Its class must fit the branch chosen by i, or onChanged fails on
     * the cast.
     */
    public CallObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // Any non-null count resets the list; the value itself is not used.
                if (obj != null) {
                    ((OnlineUsersListWidgetView) this.target).onMissCallCountUpdate(0);
                }
                return;
            case 1:
                LinkDetailFragment this$0 = (LinkDetailFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i = LinkDetailFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null and false both return early. Only true hides the keyboard and then rebuilds
                // the UI, in that order.
                if (bool == null || !bool.booleanValue()) {
                    return;
                }
                this$0.hideKeyboard();
                this$0.initUI();
                return;
            case 2:
                RingingActivity this$02 = (RingingActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Unlike case 1, a null value throws here instead of being ignored.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()) {
                    CallStateHolder.Companion callStateHolder = CallStateHolder.Companion;
                    // cancel stops the shared timer from running more tasks. purge then drops the
                    // cancelled tasks from its queue before the status text changes.
                    CallStateHolder.timer.cancel();
                    CallStateHolder.timer.purge();
                    ((TextView) this$02.findViewById(R.id.callStatus)).setText("Phone is Ringing...");
                    return;
                }
                return;
            case 3:
                SplashActivity this$03 = (SplashActivity) this.target;
                Resource resource = (Resource) obj;
                int i2 = SplashActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The two statuses are compared by ordinal. Any status other than SUCCESS or ERROR
                // returns without navigating.
                int ordinal = resource.status.ordinal();
                if (ordinal != Resource.Status.SUCCESS.ordinal()) {
                    if (ordinal == Resource.Status.ERROR.ordinal()) {
                        Log.d("BaseActivity", "fail observeAppConfig ");
                        // On ERROR the splash is still marked shown and navigation goes ahead, so
                        // a failed config load does not stop start-up.
                        this$03.setSplashShown(true);
                        this$03.navigateAfterSplash();
                        return;
                    }
                    return;
                }
                AppConfigModel appConfigModel = (AppConfigModel) resource.data;
                // The icon list is saved only when an earlier config already exists. The list
                // itself comes from the new model, which replaces the stored config a few lines
                // below.
                if (AppContextHolder.appConfig != null) {
                    List iconsList = appConfigModel != null ? appConfigModel.getIconsListResponse() : null;
                    Context appContext = AppContextHolder.appContext;
                    if (appContext == null) {
                        // This call always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences("USER_PREF", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EF, Context.MODE_PRIVATE)");
                    sharedPreferences.edit().putString("icon_list", JsonMapper.INSTANCE.toJson(iconsList)).apply();
                }
                AppContextHolder.appConfig = appConfigModel;
                CallStateHolder.Companion callStateHolder2 = CallStateHolder.Companion;
                AppConfigModel appConfig = AppContextHolder.appConfig;
                Long missCount;
                int missCountValue;
                // A missing config or count falls back to 0. The int cast keeps only the low 32
                // bits, so a count of 4294967297 becomes 1.
                if (appConfig != null && (missCount = appConfig.getMissCount()) != null) {
                    missCountValue = (int) missCount.longValue();
                } else {
                    missCountValue = 0;
                }
                callStateHolder2.setMissCount(missCountValue);
                AppConfigModel appConfig2 = AppContextHolder.appConfig;
                // The notification count follows the same rule: a missing config or value gives 0.
                int notiCountValue = 0;
                if (appConfig2 != null) {
                    Long notiCount = appConfig2.getNotiCount();
                    if (notiCount != null) {
                        notiCountValue = (int) notiCount.longValue();
                    }
                }
                // postValue queues the new count for delivery on the main thread instead of
                // setting it at once.
                CallStateHolder.notiCount.postValue(notiCountValue);
                Log.d("BaseActivity", "Success observeAppConfig ");
                // Success ends the same way as ERROR: the splash is marked shown and then the app
                // navigates.
                this$03.setSplashShown(true);
                this$03.navigateAfterSplash();
                return;
            default:
                SearchItemListingFragment fragment = (SearchItemListingFragment) this.target;
                SearchModel model = (SearchModel) obj;
                Log.d("TAG", "onChanged: " + model);
                // The tabs are replaced only when the model, its data and its tabs are all
                // non-null. Otherwise the previous tabs stay.
                if (model != null && model.getData() != null && model.getData().getTabs() != null) {
                    fragment.list.clear();
                    fragment.list.addAll(model.getData().getTabs());
                    // The adapter must be told after the shared list changes so that the tabs
                    // redraw.
                    fragment.getTabFragmentAdapter().notifyDataSetChanged();
                }
                return;
        }
    }


}
