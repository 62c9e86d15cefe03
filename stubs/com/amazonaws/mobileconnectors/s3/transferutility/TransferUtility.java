// Stand-in for the AWS Android SDK S3 TransferUtility (aws-android-sdk-s3): S3 cannot be reached
// here, so upload(bucket, key, file) copies the file on a worker thread into a local object store,
// <filesDir>/s3/<bucket>/<key>, reporting progress by bytes copied, then COMPLETED (or FAILED
// with the I/O error). The store's address goes to the system property zero.s3, from which the
// backend stand-in (same process) builds the links of uploaded media.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TransferUtility");
        t.setDaemon(true);
        return t;
    });

    private final File root;
    private TransferUtility(Context context) {
        this.root = new File(context.getFilesDir(), "s3");
        // Where the store's buckets are, for the backend stand-in's media links (zero.s3).
        String address = root.toURI().toString();
        System.setProperty("zero.s3", address.endsWith("/") ? address : address + "/");
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Where an uploaded object is kept in the local store (for the object URL of aws.getObjectUrl). */
    public File localObject(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    /**
     * A missing or invalid file is not checked here: its length gives 0, and the copy then ends
     * FAILED with the FileNotFoundException on the worker. The SDK's upload instead throws
     * IllegalArgumentException at once for an invalid file.
     */
    public TransferObserver upload(String bucket, String key, File file) {
        final TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), bucket, key, file.length());
        final File target = localObject(bucket, key);
        WORKER.execute(() -> {
            observer.state(TransferState.IN_PROGRESS, null);
            long total = file.length();
            long done = 0;
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        observer.progress(done, total);
                    }
                }
                observer.state(TransferState.COMPLETED, null);
            } catch (IOException e) {
                observer.state(TransferState.FAILED, e);
            }
        });
        return observer;
    }

    public static class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return this;
        }

        /**
         * Only a context is needed here, whereas the SDK's builder also requires an S3 client and
         * throws without one.
         */
        public TransferUtility build() {
            if (context == null) throw new IllegalArgumentException("Context is required");
            return new TransferUtility(context);
        }
    }
}
