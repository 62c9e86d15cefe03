/*
 * Abstract data binding base for a searchable list screen: a subclass passes in the layout's
 * views, and the constructor forwards the binding component, root and local field count to
 * ViewDataBinding. Only the search input, search icon and feed list are kept as fields; the other
 * views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class MeetingLinkBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final GlobalRecyclerView feedRecyclerView;

    public MeetingLinkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, EditText searchInput, ImageView searchIcon
        , ImageView searchCloseIcon, LinearLayout loadingShimmer, GlobalRecyclerView feedRecyclerView
        , Toolbar toolbar, ZeroTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.feedRecyclerView = feedRecyclerView;
    }
}
