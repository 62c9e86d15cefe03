/*
 * Loads file, android.resource and content Uris by handing each one to a UriFetcherFactory that
 * builds the DataFetcher. Each of the three nested factories is both the ModelLoaderFactory and
 * the fetcher factory: build wraps the factory itself in a new UriLoader, and buildFetcher returns
 * a Glide local-Uri fetcher bound to the ContentResolver given at construction, yielding a
 * ParcelFileDescriptor, an InputStream or an AssetFileDescriptor. Loaders share no state beyond
 * that resolver.
 */
package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;
import signature.AppVersionSignature;

/** Loads data for local file, android resource and content {@link Uri}s. */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Holds the ContentResolver scheme constants, compared exactly against Uri.getScheme(); http and
   * https are not in this set.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

  public final UriFetcherFactory<Data> fetcherFactory;

  public UriLoader(UriFetcherFactory<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // A relative Uri has a null scheme and is refused here.
    boolean rv = SUPPORTED_SCHEMES.contains(uri.getScheme());
    return rv;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options play no part: the key is an AppVersionSignature built on the Uri,
    // and the fetcher comes from fetcherFactory, which must not be null or this call throws
    // NullPointerException.
    ModelLoader.LoadData<Data> rv =
        new ModelLoader.LoadData<>(new AppVersionSignature(uri), fetcherFactory.buildFetcher(uri));
    return rv;
  }

  /** Factory for producing {@link android.os.ParcelFileDescriptor}s from {@link Uri}s. */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          UriFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // The multiFactory is not consulted; passing this makes the loader reuse this factory's
      // resolver for every Uri.
      ModelLoader<Uri, ParcelFileDescriptor> rv = new UriLoader<>(this);
      return rv;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      // The fetcher only records the resolver and Uri here; Glide's local-Uri fetchers open the
      // descriptor when loadData runs.
      DataFetcher<ParcelFileDescriptor> rv = new FileDescriptorLocalUriFetcher(contentResolver, uri);
      return rv;
    }
  }

  /** Factory for producing {@link InputStream}s from {@link Uri}s. */
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>,
          UriFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      ModelLoader<Uri, InputStream> rv = new UriLoader<>(this);
      return rv;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      DataFetcher<InputStream> rv = new StreamLocalUriFetcher(contentResolver, uri);
      return rv;
    }
  }

  /** Factory for producing {@link AssetFileDescriptor}s from {@link Uri}'s. */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          UriFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      ModelLoader<Uri, AssetFileDescriptor> rv = new UriLoader<>(this);
      return rv;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      DataFetcher<AssetFileDescriptor> rv = new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
      return rv;
    }
  }

  /**
   * Lets UriLoader stay generic over the data type: the loader knows only this call and never
   * touches the resolver itself.
   */
  public interface UriFetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(Uri uri);
  }
}
