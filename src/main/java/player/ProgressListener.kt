/*
 * Callback for the running count of bytes read from a URL.
 */
package player

interface ProgressListener {
    fun onProgress(url: String, totalBytesRead: Int)
}
