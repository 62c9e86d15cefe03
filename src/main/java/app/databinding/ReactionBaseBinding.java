/*
 * Base for reaction item bindings. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and, of the four views passed in, keeps only the container
 * FrameLayout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class ReactionBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout reactionContainer;

  public ReactionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout reactionContainer, ImageView reactionIcon, ZeroTextView reactionText,
      CardView reactionTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactionContainer = reactionContainer;
  }
}
