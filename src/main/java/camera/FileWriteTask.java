/*
 * Runnable that writes a byte array to a file and reports through a Handler, giving the callback
 * the file on success or null on failure.
 */
package camera;

import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteTask implements Runnable {

    public final byte[] data;
    public final File file;
    public final Handler handler;
    public final FileCallback callback;

    public FileWriteTask(byte[] data, File file,
                         Handler handler, FileCallback callback) {
        this.data = data;
        this.file = file;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {

        File file = null;
        // An existing file must be deleted first; if deletion fails, nothing is written and the
        // callback receives null.
        if (!this.file.exists() || this.file.delete()) {
            file = this.file;
            boolean success = false;
            try {
                BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    output.write(data);
                    output.flush();
                    success = true;
                } finally {
                    // A close error is rethrown only after a successful write, so it still counts
                    // as failure; if the write already threw, the close error is dropped and the
                    // write's own exception reaches the catch.
                    try { output.close(); }
                    catch (IOException e) { if (success) throw e; }
                }
            } catch (IOException e) {
                file = null;
                CameraUtils.LOG.log(3, "writeToFile:", "could not write file.", e);
            }
        }

        final File result = file;
        handler.post(new Runnable() { @Override public void run() { callback.onFileReady(result); } });
    }

}
