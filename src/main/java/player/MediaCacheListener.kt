package player

import java.io.File

/**
 * Callbacks for the lifecycle of caching a media file.
 */
interface MediaCacheListener {
    fun onStarted()
    fun onReleased()
    fun onCached(file: File?)
    fun onFinished(file: File?, duration : Int, cached : Boolean)
    fun onCancelled() {}
    /** The first part of the media is buffered; only the composer acts on it. */
    fun onInitialBuffered() {}
}
