/*
 * Gives typed access to the views of a camera screen. A subclass constructor passes in views it
 * has already located. This constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then stores the views in final fields that callers read directly. Some
 * fields are second names for one view, so a change made through either name hits the same widget:
 * timerContainer and controlsBar, recordMicPause and closeButton, flipCamera and captureButton,
 * capture and switchButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView flipCamera;

  @NonNull
  public final AppCompatImageView recordMicPause;

  @NonNull
  public final LinearLayout timerContainer;

  public CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CameraView cameraView, ImageView switchButton,
      ImageView captureButton, AppCompatImageView closeButton, TextView statusText, TextView title,
      LinearLayout controlsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerContainer = controlsBar;
    this.recordMicPause = closeButton;
    this.flipCamera = captureButton;
    this.capture = switchButton;
    this.cameraView = cameraView;
    this.switchButton = switchButton;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
    this.controlsBar = controlsBar;
  }
}
