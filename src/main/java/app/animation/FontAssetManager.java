/*
 * Gets the AssetManager used to load fonts from the view that hosts the drawable. It also holds
 * empty maps for cached typefaces and font families, plus the font file extension, which is ".ttf"
 * by default.
 */
package app.animation;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import debug.LottieLog;

import model.TempKey;

public class FontAssetManager {

  public final AssetManager assets;
  public final TempKey<String> tempKey = new TempKey<>();
  public final Map<TempKey<String>, Typeface> typefaceCache = new HashMap<>();
  public final Map<String, Typeface> fontFamilies = new HashMap<>();
  public String fontExtension = ".ttf";

  public FontAssetManager(Drawable.Callback callback) {
    // Only a View callback carries a Context. Any other callback, including null, logs a warning
    // and leaves assets null.
    if (!(callback instanceof View)) {
      LottieLog.warn("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
