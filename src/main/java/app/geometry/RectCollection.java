package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds prioritized rects. The list is kept by reference, not copied.
 */
public class RectCollection {
    @VisibleForTesting
    public final List<PrioritizedRect> items;

    public RectCollection(@NonNull List<PrioritizedRect> items) {
        this.items = items;
    }

    @NonNull
    public static RectF centeredRect(@NonNull PointF center, float width, float height) {
        // For example, center (10,10), width 4 and height 2 give (8,9,12,11).
        return new RectF(
                center.x - (width / 2.0f), center.y - (height / 2.0f),
                center.x + (width / 2.0f), center.y + (height / 2.0f));
    }

    // Maps the rects ordered by descending index and keeps at most threshold of them.
    @NonNull
    public <T> List<T> mapTopRects(int threshold, @NonNull RectMapper<T> mapper) {
        ArrayList<T> result = new ArrayList<>();
        // Sorts the shared list in place, so the caller's list is reordered too. Every rect is
        // mapped, even those that the threshold later drops.
        Collections.sort(items);
        for (PrioritizedRect item : items) {
            result.add(mapper.mapRect(item.rect, item.index));
        }
        // The result is a view over the full list. A threshold larger than the size returns all
        // items, and a negative threshold throws.
        return result.subList(0, Math.min(threshold, result.size()));
    }

    @NonNull
    public RectCollection transformAll(@NonNull RectMapper mapper) {
        ArrayList<PrioritizedRect> mappedItems = new ArrayList<>();

        for (PrioritizedRect item : items) {
            // Initialize rect to be increasingly and decreasingly mutable.
            RectF transformedRect =
                    new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -1 * Float.MAX_VALUE, -1 * Float.MAX_VALUE);

            // Map the four corners of the current rect, and expand output rect to include
            // all mapped points.
            PointF point = new PointF();
            point.set(item.rect.left, item.rect.top);
            PointF mappedPoint = mapper.mapPoint(point);
            item.expandToInclude(transformedRect, mappedPoint);

            // The mapped point is reused as input here, which is only correct if the mapper either
            // returns a fresh point or does not keep its argument.
            mappedPoint.set(item.rect.right, item.rect.top);
            mappedPoint = mapper.mapPoint(mappedPoint);
            item.expandToInclude(transformedRect, mappedPoint);

            mappedPoint.set(item.rect.right, item.rect.bottom);
            mappedPoint = mapper.mapPoint(mappedPoint);
            item.expandToInclude(transformedRect, mappedPoint);

            mappedPoint.set(item.rect.left, item.rect.bottom);
            mappedPoint = mapper.mapPoint(mappedPoint);
            item.expandToInclude(transformedRect, mappedPoint);

            // Add PrioritizedRect with same index as original rect.
            mappedItems.add(new PrioritizedRect(transformedRect, item.index));
        }

        // Return new RectCollection.
        return new RectCollection(mappedItems);
    }
}
