// Stand-in for EpMedia's FFmpeg wrapper (Jni.FFmpegCmd; not on Maven Central, and native FFmpeg
// cannot run here). exec() reads the command as ffmpeg would: the first "-i" is the input, the last
// argument the output. No re-encoding is possible here, so the output gets the input's bytes (as a
// stream copy would), copied on a worker thread with progress 0..1 by bytes; onFailure when the
// input cannot be read or the output cannot be written.
package Jni;

import VideoHandle.OnEditorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FFmpegCmd {
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        String input = null;
        for (int i = 0; i + 1 < cmds.length; i++) {
            if ("-i".equals(cmds[i])) {
                input = cmds[i + 1];
                break;
            }
        }
        String output = cmds.length > 0 ? cmds[cmds.length - 1] : null;
        final String in = input;
        final String out = output;
        Thread t = new Thread(() -> run(in, out, listener), "FFmpegCmd");
        t.setDaemon(true);
        t.start();
    }

    private static void run(String input, String output, OnEditorListener listener) {
        if (input == null || output == null || input.equals(output) || !new File(input).isFile()) {
            listener.onFailure();
            return;
        }
        File src = new File(input);
        long total = Math.max(1L, src.length());
        long done = 0;
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(output)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
                done += n;
                listener.onProgress((float) done / total);
            }
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
