// Stand-in for the AWS Android SDK S3 TransferUtility (aws-android-sdk-s3): the handle of one
// transfer. It keeps the latest state and progress; a listener set after the transfer started
// first gets that state and progress, then every later change (callbacks on the main looper).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private final String bucket;
    private final String key;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesTransferred;
    private long bytesTotal;
    private Exception error;

    TransferObserver(int id, String bucket, String key, long bytesTotal) {
        this.id = id;
        this.bucket = bucket;
        this.key = key;
        this.bytesTotal = bytesTotal;
    }

    public int getId() {
        return id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public synchronized TransferState getState() {
        return state;
    }

    public synchronized long getBytesTransferred() {
        return bytesTransferred;
    }

    public synchronized long getBytesTotal() {
        return bytesTotal;
    }

    public void setTransferListener(TransferListener l) {
        final TransferState s;
        final long cur, total;
        final Exception e;
        synchronized (this) {
            listener = l;
            s = state;
            cur = bytesTransferred;
            total = bytesTotal;
            e = error;
        }
        if (l == null) return;
        main.post(() -> {
            if (cur > 0) l.onProgressChanged(id, cur, total);
            if (e != null) l.onError(id, e);
            l.onStateChanged(id, s);
        });
    }

    public synchronized void cleanTransferListener() {
        listener = null;
    }

    void progress(long current, long total) {
        final TransferListener l;
        synchronized (this) {
            bytesTransferred = current;
            bytesTotal = total;
            l = listener;
        }
        if (l != null) main.post(() -> l.onProgressChanged(id, current, total));
    }

    void state(TransferState s, Exception e) {
        final TransferListener l;
        synchronized (this) {
            state = s;
            if (e != null) error = e;
            l = listener;
        }
        if (l == null) return;
        main.post(() -> {
            if (e != null) l.onError(id, e);
            l.onStateChanged(id, s);
        });
    }
}
