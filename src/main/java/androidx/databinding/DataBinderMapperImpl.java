/*
 * Gives DataBindingUtil a single mapper to consult. The package-private constructor registers the
 * app module's mapper, so every layout lookup is answered by it.
 */
package androidx.databinding;

// The merged mapper DataBindingUtil loads by this name; AGP's data-binding compiler would generate
// it. Without AGP it is written here: it merges the app's mapper (com.android.zero.DataBinderMapperImpl).
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.android.zero.DataBinderMapperImpl());
  }
}
