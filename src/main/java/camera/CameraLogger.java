/*
 * Tagged logger that sends each message to a shared static set of LogSink objects. log returns
 * null without output when the level is below minLevel or no sink is registered. Otherwise it
 * joins the arguments with spaces and passes the text and any Throwable among them to every sink.
 * A sink for android.util.Log, mapping levels 0 to 3 to v, i, w and e, is added at class load.
 */
package camera;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CameraLogger {

    @VisibleForTesting public static LogSink androidSink;
    public static Set<LogSink> listeners = new CopyOnWriteArraySet<>();
    public static int minLevel;

    @NonNull public String tag;

    public CameraLogger(@NonNull String tag) {
        this.tag = tag;
    }

    @Nullable
    public String log(int level, @NonNull Object... data) {
        if (minLevel > level || listeners.size() <= 0) return null;

        Throwable throwable = null; String text = "";
        // Example: log(3, "writeToFile:", "could not write file.", e) yields "writeToFile: could
        // not write file." followed by e's string form; if several Throwables are passed, the last
        // one wins.
        for (Object datum : data) {
            if (datum instanceof Throwable) throwable = (Throwable) datum;
            text += String.valueOf(datum) + " ";
        }
        text = text.trim();
        for (LogSink listener : listeners) listener.write(level, tag, text, throwable);
        return text;
    }

    static {
        listeners.add(androidSink = new LogSink() {
            @Override
            public void write(int level, @NonNull String tag, @NonNull String message,
                              @Nullable Throwable throwable) {
                switch (level) {
                    case 0: Log.v(tag, message, throwable); break;
                    case 1: Log.i(tag, message, throwable); break;
                    case 2: Log.w(tag, message, throwable); break;
                    case 3: Log.e(tag, message, throwable); break;
                }
            }
        });
        // by default only level 3 (errors) is written
        minLevel = 3;
    }

    public interface LogSink {
        void write(int level, @NonNull String tag, @NonNull String message,
                   @Nullable Throwable throwable);
    }

}
