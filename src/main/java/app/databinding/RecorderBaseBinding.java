/*
 * Abstract base that forwards the binding component, root and observed-field count to
 * ViewDataBinding. It keeps four of the views a subclass supplies in final fields: a
 * ConstraintLayout root, a title text, an icon and an audio recorder container. The constructor
 * does no lookups, so subclasses must pass views already located in the bound layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.creation.ui.AudioViewRecorderContainer;

public abstract class RecorderBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AudioViewRecorderContainer recorder;

  public RecorderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title, TextView caption, TextView moreTitle, TextView point1,
      TextView point2, TextView point3, ImageView icon, LinearLayout actionAudio,
      AudioViewRecorderContainer recorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.recorder = recorder;
  }
}
