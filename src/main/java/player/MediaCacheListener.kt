package player

import java.io.File

/**
 * Callbacks for the lifecycle of caching a media file.
 */
interface MediaCacheListener {
    fun onStarted()
    fun onRelease()
    fun onCached(file: File)
    fun onFinished(file: File, duration : Int, cached : Boolean)
    fun onCancelled()
}
