/*
 * Gives the location header layout typed fields for its shimmer containers, location text, share
 * and search targets, call-log entry and missed-call badge. inflate is the only way to create it:
 * it loads change_location_view and captures every field once in the constructor. Unlike the bind
 * methods in this package, the lookups are not checked here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for change_location_view (written from ChangeLocationView and
 * ChangeLocationRunnable, its callers).
 */
public final class ChangeLocationViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final TextView locationText;
  @NonNull
  public final View shareCl;
  @NonNull
  public final View homeSearch;
  @NonNull
  public final View homeShareMyLink;
  @NonNull
  public final TextView callLogs;
  @NonNull
  public final TextView tvMissedCallBadge;

  /**
   * Each field receives whatever findViewById returns for its id at this moment. findViewById
   * checks the root itself as well as its descendants.
   */
  private ChangeLocationViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.shimmerViewContainer = rootView.findViewById(R.id.shimmer_view_container);
    this.shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
    this.locationText = rootView.findViewById(R.id.location_text);
    this.shareCl = rootView.findViewById(R.id.share_cl);
    this.homeSearch = rootView.findViewById(R.id.homeSearch);
    this.homeShareMyLink = rootView.findViewById(R.id.homeShareMyLink);
    this.callLogs = rootView.findViewById(R.id.callLogs);
    this.tvMissedCallBadge = rootView.findViewById(R.id.tv_missed_call_badge);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLocationViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so the root's XML layout params are turned into the
    // parent's LayoutParams type. It is added by hand below only on request.
    View root = inflater.inflate(R.layout.change_location_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return new ChangeLocationViewBinding(root);
  }
}
