/*
 * Runs one of three deferred UI actions on a stored payload, chosen by id: open a URL, focus the
 * search field and raise the keyboard, or start a pull-to-refresh indicator. The payload must be
 * the type its id expects, or the cast fails when the runnable runs.
 */
package app.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.search.SearchView;

import deeplink.DeepLinkHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int id;

    public final Object payload;

    public ActionRunnable(Object payload, int id) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    String url = (String) this.payload;
                    Intrinsics.checkNotNullParameter(url, "$it");
                    DeepLinkHandler.INSTANCE.openUrl(url);
                    return;
                }
            case 1:
                {
                    // Focuses the search field and asks for the keyboard once it is attached.
                    SearchView searchView = (SearchView) this.payload;
                    TextView field = searchView.getBinding().etSearchView;
                    // Focus comes first so the soft keyboard attaches to this field.
                    field.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null; the check then throws before showSoftInput
                    // is called.
                    Intrinsics.checkNotNull(inputMethodManager);
                    inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_FORCED);
                    return;
                }
            default:
                ((SwipeRefreshLayout) this.payload).setRefreshing(true);
                return;
        }
    }

}
