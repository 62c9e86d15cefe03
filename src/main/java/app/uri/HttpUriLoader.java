/*
 * Routes http and https Uris to a loader for GlideUrl models: handles admits only those two
 * schemes, and buildLoadData wraps the Uri's full string in a GlideUrl and passes it, with the
 * same size and options, to the wrapped loader, returning its result unchanged. The nested factory
 * gets that wrapped loader from the MultiModelLoaderFactory for GlideUrl to InputStream.
 */
package app.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final Set<String> SUPPORTED_SCHEMES =
        Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> glideUrlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> glideUriLoader) {
        this.glideUrlLoader = glideUriLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The match is case-sensitive, and a Uri with no scheme gives null, which the set never
        // contains, so both are refused.
        boolean rv = SUPPORTED_SCHEMES.contains(uri.getScheme());
        return rv;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri,
                            int width,
                            int height,
                            @NonNull Options options) {

        GlideUrl url = new GlideUrl(uri.toString());
        ModelLoader.LoadData<Data> rv = glideUrlLoader.buildLoadData(url, width, height, options);
        return rv;
    }

    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            ModelLoader<Uri, InputStream> rv = new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
            return rv;
        }
    }
}
