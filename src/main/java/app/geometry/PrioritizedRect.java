/*
 * Pairs a RectF with an integer index. compareTo orders by descending index, so a sort puts the
 * highest index first. expandToInclude grows the rect passed to it, not this object's own rect, so
 * that it covers a point.
 */
package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class PrioritizedRect implements Comparable {
    public final int index;

    public final RectF rect;

    public PrioritizedRect(@NonNull RectF rect, int index) {
        this.rect = rect;
        this.index = index;
    }

    public final void expandToInclude(@NonNull RectF rect, @NonNull PointF point) {
        rect.left = Math.min(rect.left, point.x);
        rect.top = Math.min(rect.top, point.y);
        rect.right = Math.max(rect.right, point.x);
        rect.bottom = Math.max(rect.bottom, point.y);
    }

    // Descending by index.
    @Override
    public int compareTo(@NonNull Object o) {
        // Negating reverses the order: for index 3 against index 5, compare gives -1 and the
        // negation gives 1, so 5 sorts ahead of 3. Comparing with a non-PrioritizedRect throws
        // ClassCastException.
        return -Integer.valueOf(index).compareTo(((PrioritizedRect) o).index);
    }
}
