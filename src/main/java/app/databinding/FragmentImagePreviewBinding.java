/*
 * Gives the image preview screen typed access to its pager, download and share controls, and
 * download progress bar. inflate loads fragment_image_preview and the private constructor looks
 * each view up once. The fields then stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.android.zero.R;

/**
 * View binding for fragment_image_preview (written from ImagePreviewFragment, its caller).
 */
public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Typed as plain View, so callers can only use View methods such as click listeners and
   * visibility.
   */
  @NonNull
  public final View download;
  @NonNull
  public final View whatsappShare;
  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * The four lookups run once here. Each field holds findViewById's result for its id, unchecked.
   */
  private FragmentImagePreviewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.viewPager = rootView.findViewById(R.id.view_pager);
    this.download = rootView.findViewById(R.id.download);
    this.whatsappShare = rootView.findViewById(R.id.whatsappShare);
    this.downloadProgress = rootView.findViewById(R.id.downloadProgress);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false still lets its LayoutParams apply to the root.
    // Attaching is left to the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentImagePreviewBinding(root);
  }
}
