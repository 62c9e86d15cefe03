package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.search.SearchView;

/**
 * SearchBarBinding: Generated binding class for a search bar layout.
 * Provides access to views in layout without findViewById calls
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  /**
   * Each stored field is assigned from its parameter of the same name.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView micIcon;

  /**
   * Constructor for building the view binding
   */
  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView searchIcon, FrameLayout searchBarRoot, SearchView searchInput,
      ImageView voiceIcon) {
    // searchBarRoot is accepted but not stored; the root is reachable only through the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.micIcon = voiceIcon;
    this.searchView = searchInput;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.voiceIcon = voiceIcon;
  }
}
