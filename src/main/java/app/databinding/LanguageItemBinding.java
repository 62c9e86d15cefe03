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
    
    /**
     * Constructor for the language item binding
     * @param bindingComponent The binding component
     * @param root The root view
     * @param localFieldCount The number of local fields
     * @param rootLayout The root constraint layout
     * @param languageName The language name text view (not stored)
     * @param languageSelectionIv The language selection indicator (not stored)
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
        // languageName and languageSelectionIv are accepted but not stored, so they cannot be
        // reached through this binding.
        super(bindingComponent, root, localFieldCount);
        // Only the root layout and separator are kept as fields.
        this.rootLayout = rootLayout;
        this.separator = separator;
    }
}
