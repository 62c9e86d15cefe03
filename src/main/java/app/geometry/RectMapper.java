/*
 * Callback that maps one point to a new point and turns an indexed rect into a result of type T.
 */
package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectMapper<T> {
    @NonNull
    PointF mapPoint(@NonNull PointF point);

    @NonNull
    T mapRect(@NonNull RectF rect, int index);
}
