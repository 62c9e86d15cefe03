/*
 * Abstract data-binding base for the fragment_share layout. It holds the layout's views plus two
 * nested bindings for included layouts. Its static inflate methods hand the layout to
 * ViewDataBinding.inflateInternal, which builds the concrete subclass. The constructor only stores
 * the views it is given.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class QrShareLayoutBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int zeroValue;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView captcha;

  @NonNull
  public final TextView downloadQr;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final TextView instructionText;

  /**
   * userInfo and shareSheetInclude are set from the same argument, so they always refer to the
   * same ShareSheetBinding2.
   */
  @NonNull
  public final ShareSheetBinding2 userInfo;

  /**
   * Binding of an included layout; the subclass registers it as a contained binding and passes its
   * rebinds on to it.
   */
  @NonNull
  public final ShareDialogBaseBinding shareSheetContent;

  @NonNull
  public final ShareSheetBinding2 shareSheetInclude;

  static {
    zeroValue = 0;
  }

  public QrShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText, TextView captcha, TextView downloadQr, ImageView ivQrCode,
      ProgressBar progressBar, CardView qrCodeCV, ImageView sampleImage, ScrollView scrollView,
      ShareDialogBaseBinding shareSheetContent, Toolbar toolbar, TextView instructionText,
      ShareSheetBinding2 userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareSheetInclude = userInfo;
    this.backText = backText;
    this.captcha = captcha;
    this.downloadQr = downloadQr;
    this.ivQrCode = ivQrCode;
    this.progressBar = progressBar;
    this.sampleImage = sampleImage;
    this.shareSheetContent = shareSheetContent;
    this.instructionText = instructionText;
    this.userInfo = userInfo;
  }

  @NonNull
  public static QrShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
      // Uses the app-wide default binding component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates fragment_share and returns the binding typed as this class;
      // attachToRoot decides whether the view joins root.
      return ViewDataBinding.<QrShareLayoutBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }
}
