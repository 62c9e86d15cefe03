package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewMedium;

/**
 * FilterTabBinding: Generated binding class for filter tab layout.
 */
public abstract class FilterTabBinding extends ViewDataBinding {

    /**
     * The filter icon view
     */
    @NonNull
    public final ImageView filterIcon;

    /**
     * The filter text view
     */
    @NonNull
    public final ZeroTextViewMedium filterText;

    /**
     * The selected tab indicator
     */
    @NonNull
    public final View selectedTab;

    /**
     * Constructor for the binding class
     * 
     * @param bindingComponent The binding component
     * @param root The root view for binding
     * @param localFieldCount The number of local fields
     * @param filterIcon The filter icon view
     * @param filterText The filter text view
     * @param selectedTab The selected tab indicator
     */
    public FilterTabBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView filterIcon, ZeroTextViewMedium filterText, View selectedTab) {
        // The superclass receives the root and the local field count; the three views are only
        // stored here.
        super(bindingComponent, root, localFieldCount);
        // Subclasses pass the views in the order icon, text, indicator, which must match the
        // parameter order.
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.selectedTab = selectedTab;
    }
}
