/*
 * Extension functions that let a path string report its media kind, each delegating to the
 * matching MimeTypes check.
 */
package app.media.util

import app.upload.MimeTypes

/** The media kind of a file path, by its extension (MimeTypes' checks in extension form). */
fun String.isAudioFile(): Boolean = MimeTypes.isAudioFile(this)

fun String.isImageFile(): Boolean = MimeTypes.isImageFile(this)

fun String.isVideoFile(): Boolean = MimeTypes.isVideoFile(this)
