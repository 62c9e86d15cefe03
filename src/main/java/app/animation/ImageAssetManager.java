/*
 * Holds image assets keyed by id, together with the folder, context and delegate used to serve
 * them. Callers can replace an asset's bitmap under a lock that every instance shares.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import debug.LottieLog;

public class ImageAssetManager {
  @Nullable public final Context context;
  @SuppressWarnings("FieldCanBeLocal") public String imageAssetFolder;
  public final Map<String, LottieImageAsset> imageAssets;
  @Nullable public ImageAssetDelegate imageAssetDelegate;
  public final static Object bitmapHashLock = new Object();

  public ImageAssetManager(Drawable.Callback callback, String imageAssetFolder,
      ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
    this.imageAssetFolder = imageAssetFolder;

    // Adds a trailing slash so the folder can be joined with a file name; for example "images"
    // becomes "images/". A null or empty folder is left as it is.
    if (!TextUtils.isEmpty(imageAssetFolder)) {
      char lastChar = this.imageAssetFolder.charAt(this.imageAssetFolder.length() - 1);
      if (lastChar != '/') {
        this.imageAssetFolder = this.imageAssetFolder + '/';
      }
    }

    // Without a hosting View there is no Context. The given map and delegate are then ignored, an
    // empty map is used, and imageAssetDelegate stays null.
    if (!(callback instanceof View)) {

      LottieLog.warn("LottieDrawable must be inside of a view for images to work.");
      this.imageAssets = new HashMap<>();
      context = null;
      return;
    }
    context = ((View) callback).getContext();
    // The caller's map is kept by reference, so bitmaps set through updateBitmap show up in that
    // same map.
    this.imageAssets = imageAssets;
    this.imageAssetDelegate = delegate;
  }

  public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {

    // The lock is static, so updates from all instances run one at a time. The id must already be
    // a key: a missing id makes get return null, and the assignment then throws
    // NullPointerException.
    synchronized (bitmapHashLock) {
      imageAssets.get(id).bitmap = bitmap;
      return bitmap;
    }
  }




}
