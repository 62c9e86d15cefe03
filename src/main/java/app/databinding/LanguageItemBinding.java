package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

/**
 * LanguageItemBinding: Base binding class for language selection item.
 */
public abstract class LanguageItemBinding extends ViewDataBinding {
    
    /**
     * Set from slot 0 by the implementation, so it is the binding root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final View separator;
    
    @NonNull
    public final ZeroTextView languageName;
    
    @NonNull
    public final ImageView languageSelectionIv;
    
    /**
     * Constructor for the language item binding
     * @param bindingComponent The binding component
     * @param root The root view
     * @param localFieldCount The number of local fields
     * @param rootLayout The root constraint layout
     * @param languageName The language name text view
     * @param languageSelectionIv The language selection indicator
     * @param separator The separator view
     */
    public LanguageItemBinding(
        Object bindingComponent, 
        View root, 
        int localFieldCount,
        ConstraintLayout rootLayout,
        ZeroTextView languageName,
        ImageView languageSelectionIv,
        View separator
    ) {
        super(bindingComponent, root, localFieldCount);
        // All item views are kept as fields.
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.languageName = languageName;
        this.languageSelectionIv = languageSelectionIv;
    }
}
