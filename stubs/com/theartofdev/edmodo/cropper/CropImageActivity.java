// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, on JCenter only,
// not on Maven Central). Without the library's crop UI, the crop window is the whole image, or
// the largest centred window of the options' aspect ratio when fixAspectRatio is set; the crop is
// written as JPEG to the cache folder and returned with RESULT_OK, or the error with
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. Needs a manifest entry like the real activity.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle != null ? (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) : null;
        CropImageOptions options = bundle != null ? (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        if (options == null) options = new CropImageOptions();
        Intent result = new Intent();
        try {
            if (source == null) throw new IllegalArgumentException("No image to crop");
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                // Decodes the image as stored and ignores its EXIF orientation, so a sideways
                // photo is cropped sideways; the library turns the image upright by its EXIF
                // rotation first.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + source);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = w, ch = h;
            if (options.fixAspectRatio) {
                if ((long) w * options.aspectRatioY > (long) h * options.aspectRatioX) {
                    cw = (int) ((long) h * options.aspectRatioX / options.aspectRatioY);
                } else {
                    ch = (int) ((long) w * options.aspectRatioY / options.aspectRatioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            File out = new File(getCacheDir(), "cropped-" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, os);
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, Uri.fromFile(out), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, String.valueOf(e.getMessage())));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
