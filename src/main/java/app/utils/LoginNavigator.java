/*
 * Gathers unrelated static helpers that keep no state. They cycle through three modes, build a
 * profile address, sum element hashes and launch the login screen for a result. Small media
 * utilities pick tracks from an extractor and fill format fields.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import app.base.BaseFragment;

import com.android.zero.onboard.ui.LoginActivity;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

public class LoginNavigator {

    /**
     * Returns the next of the three modes after {@code current}. Mode 0 is always allowed,
     * modes 1 and 2 only when bit 1 or bit 2 of {@code flags} is set.
     */
    public static int nextAllowedMode(int current, int flags) {
        // Tries the two other modes in cyclic order, e.g. current 0 with flags 2 checks 1 (flags &
        // 1 is 0, skipped) then 2 (flags & 2 is set) and returns 2.
        for (int step = 1; step <= 2; step++) {
            int candidate = (current + step) % 3;
            int allowed = 0;
            if (candidate == 0 || (candidate != 1 ? candidate == 2 && (flags & 2) != 0 : (flags & 1) != 0)) {
                allowed = 1;
            }
            if (allowed != 0) {
                return candidate;
            }
        }
        // Only reachable from current 0 when neither flag allows 1 or 2, since mode 0 is accepted
        // within two steps from 1 or 2.
        return current;
    }

    public static final String getProfileUrl(String id) {
        // A null id falls back to the base profile address.
        if (id != null) {
            return "https://www.app.example/profile/" + id;
        }
        return "https://www.app.example/profile";
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Adds each element's hash, counting null as 0 and letting int overflow wrap; the
            // double negation leaves the value unchanged, so the result follows the set hash-code
            // rule and an empty set gives 0.
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Navigate to LoginActivity to perform login.
     *
     * @param context  {@link Context} object.
     * @param activity {@link Activity}.
     * @param fragment {@link BaseFragment} object. It may be null.
     */
    public static final void startLoginActivity(Context context, Activity activity,
                                                BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Bundle bundle = new Bundle();
        // The same code 10001 is passed in the extras and as the request code, so the caller can
        // match the result.
        bundle.putInt("request_code", 10001);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtras(bundle);
        // Starting from the fragment, when one is given, routes the result to that fragment
        // instead of the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 10001, null);
        } else {
            ActivityCompat.startActivityForResult(activity, intent, 10001, null);
        }
    }

    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        // -1 marks a value as unset, leaving any existing entry for the key in place.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static int selectAudioTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString("mime");
            // Returns the first track whose MIME type is audio, even if later audio tracks exist;
            // -1 means there is none.
            if (mime.startsWith("audio/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + trackFormat);
                return i;
            }
        }
        return -1;
    }

    public static int selectVideoTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString("mime");
            if (mime.startsWith("video/")) {
                Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + trackFormat);
                return i;
            }
        }
        return -1;
    }

    public static void setCodecSpecificData(MediaFormat format, List list) {
        for (int i = 0; i < list.size(); i++) {
            // Each array becomes one codec-specific entry, named csd-0, csd-1 and so on in list
            // order; the elements must be byte arrays.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    public static final long infiniteToZero(long value) {
        // Long.MAX_VALUE is treated as an unbounded value and reported as 0.
        return value == Long.MAX_VALUE ? 0L : value;
    }
}
