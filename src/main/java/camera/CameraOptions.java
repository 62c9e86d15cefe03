/*
 * Describes what a camera supports: zoom and exposure ranges, feature flags, and sets of supported
 * control values and sizes. The constructor only creates empty sets, leaving subclasses to fill
 * them. containsValue picks a collection by the exact runtime class of a control and tests
 * membership. Audio, Grid, Mode, VideoCodec, AudioCodec, Engine and Preview are checked against
 * all their constants, while Facing, Flash, Hdr, WhiteBalance and PictureFormat are checked
 * against the filled sets.
 */
package camera;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import controls.Audio;
import controls.AudioCodec;
import controls.Control;
import controls.Engine;
import controls.Facing;
import controls.Flash;
import controls.Grid;
import controls.Hdr;
import controls.Mode;
import controls.PictureFormat;
import controls.Preview;
import controls.VideoCodec;
import controls.WhiteBalance;
import size.AspectRatio;
import size.Size;

public abstract class CameraOptions {

    public float minZoom;
    public float maxZoom;
    public float minExposure;
    public float maxExposure;

    public boolean isAutoFocus;
    public boolean isFlashEnabled;

    public boolean isSnapshot;

    public Set<WhiteBalance> whiteBalanceValues;
    public Set<Facing> facingValues;
    public Set<Flash> flashValues;
    public Set<Hdr> hdrValues;
    public Set<Size> sizeValues;
    public Set<Size> sizeValuesSmall;

    public Set<AspectRatio> aspectRatioValues;
    public Set<AspectRatio> otherAspectRatioValues;
    public Set<PictureFormat> pictureFormatValues;
    public Set<Integer> integerValues;

    public CameraOptions() {

        // The capacities are sizing hints only. Every set starts empty, so containsValue returns
        // false for Facing, Flash, Hdr, WhiteBalance and PictureFormat until a subclass adds
        // values.
        whiteBalanceValues = new HashSet<>(5);
        facingValues = new HashSet<>(2);
        flashValues = new HashSet<>(4);
        hdrValues = new HashSet<>(2);
        sizeValues = new HashSet<>(15);
        sizeValuesSmall = new HashSet<>(5);
        aspectRatioValues = new HashSet<>(4);
        otherAspectRatioValues = new HashSet<>(3);
        pictureFormatValues = new HashSet<>(2);
        integerValues = new HashSet<>(2);
    }

    public final boolean containsValue(@NonNull Control value) {
        // Matching uses equals on the class, not instanceof, so a Control whose class is not one
        // of those listed, even a subclass of one, falls through to the empty list and yields
        // false.
        Class clazz = value.getClass();
        Collection<?> values = Collections.emptyList();
        if (clazz.equals(Audio.class)) {
            values = Arrays.asList(Audio.values());
        } else if (clazz.equals(Facing.class)) {
            values = Collections.unmodifiableSet(facingValues);
        } else if (clazz.equals(Flash.class)) {
            values = Collections.unmodifiableSet(flashValues);
        } else if (clazz.equals(Grid.class)) {
            values = Arrays.asList(Grid.values());
        } else if (clazz.equals(Hdr.class)) {
            values = Collections.unmodifiableSet(hdrValues);
        } else if (clazz.equals(Mode.class)) {
            values = Arrays.asList(Mode.values());
        } else if (clazz.equals(VideoCodec.class)) {
            values = Arrays.asList(VideoCodec.values());
        } else if (clazz.equals(AudioCodec.class)) {
            values = Arrays.asList(AudioCodec.values());
        } else if (clazz.equals(WhiteBalance.class)) {
            values = Collections.unmodifiableSet(whiteBalanceValues);
        } else if (clazz.equals(Engine.class)) {
            values = Arrays.asList(Engine.values());
        } else if (clazz.equals(Preview.class)) {
            values = Arrays.asList(Preview.values());
        } else if (clazz.equals(PictureFormat.class)) {
            values = Collections.unmodifiableSet(pictureFormatValues);
        }

        return values.contains(value);
    }
}
