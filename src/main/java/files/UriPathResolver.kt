/*
 * Path lookups for the Uri handling in post creation. fileExists and getDataColumn cover plain
 * paths and media rows. getProviderPath turns a FileProvider uri back into a file: it joins the
 * uri's path after the root segment onto candidate directories and keeps the first file that
 * exists. isProviderUri matches any authority ending in .provider, whether this app's or
 * another's, and getProviderPath tells the two apart.
 */
package files

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Helpers PostFragmentV2's Uri-to-path resolution calls: file checks, the `_data` column of a
 * media row, and files shared through this app's own FileProvider.
 */
object UriPathResolver {

    /** The last downloads-provider uri built from a document id. */
    var contentUri: Uri? = null

    /**
     * A null path returns false without touching the file system.
     */
    fun fileExists(path: String?): Boolean = path != null && File(path).exists()

    /** The `_data` column (the file path) of [uri]'s first row; null when absent or unreadable. */
    fun getDataColumn(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        return try {
            // A null cursor or an empty result gives null. A missing column makes
            // getColumnIndexOrThrow throw, which the catch below turns into null.
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether [uri] comes from a FileProvider of this app (authority `<package>.provider`). */
    fun isProviderUri(uri: Uri): Boolean = uri.authority?.endsWith(".provider") == true

    /**
     * The file behind a FileProvider uri: its path after the root name, looked up under the
     * app's files, cache and external storage directories (another app's under external storage
     * alone); null when none holds it.
     */
    fun getProviderPath(uri: Uri, context: Context): String? {
        val segments = uri.pathSegments
        if (segments.size < 2) return null
        // For path segments files, images and a.jpg, the root segment files is dropped and
        // images/a.jpg is looked up. A single segment leaves nothing after the root, which is why
        // the check above returns null.
        val relative = segments.drop(1).joinToString(File.separator)
        // Another app's provider is looked up in shared storage only, never in this app's own
        // directories.
        val ownProvider = uri.authority == "${context.packageName}.provider"
        val roots = listOfNotNull(
            context.filesDir, context.cacheDir, context.getExternalFilesDir(null)
        ).filter { ownProvider } + Environment.getExternalStorageDirectory()
        return roots.map { File(it, relative) }.firstOrNull { it.exists() }?.path
    }
}
