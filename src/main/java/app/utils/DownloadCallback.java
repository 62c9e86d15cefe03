package app.utils;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import files.FileFetcher;
import loader.FileLoader;
import loader.LoadRequest;

/**
 * Shared by two callback types: the meaning of callback and payload depends on which method fires,
 * so the constructor arguments must match the interface in use.
 */
public final class DownloadCallback implements OnFailureListener, FileFetcher.Callback {
    public final Object callback;
    public final Object payload;

    @Override
    public void onFailure(Exception ignore) {
        kotlin.jvm.functions.Function1 $onResponse = (kotlin.jvm.functions.Function1)this.callback;
        String $linkUrl = (String)this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $onResponse, "$onResponse");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $linkUrl, "$linkUrl");
        // On failure the original link is passed back unchanged.
        $onResponse.invoke($linkUrl);
    }

    @Override
    public void onFileReady(File file) {
        FileLoader.Slave $slave = (FileLoader.Slave)this.callback;
        LoadRequest $result = (LoadRequest)this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($slave, "$slave");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        // Request and file are stored before onReady runs so the runnable sees both.
        $slave.request = $result;
        $slave.file = file;
        Runnable onReady = $slave.onReady;
        if (onReady != null) {
            onReady.run();
        }

    }

    public DownloadCallback(Object callback, Object payload) {
        this.callback = callback;
        this.payload = payload;
    }
}
