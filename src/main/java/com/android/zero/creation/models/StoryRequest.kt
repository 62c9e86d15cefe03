/*
 * Models a story request made of a location, a title, an intent and a mutable list of media items.
 * Each media item tracks whether it has been uploaded or processed and can record its pixel size.
 * getResolution reads that size from localPath, so it needs localPath set before size is read.
 */
package com.android.zero.creation.models

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File
import java.io.IOException

data class StoryRequest(
    val anonymous: Boolean,
    val category: String?,
    val desc: String?,
    val id: String?,
    val location: Loc,
    val mediaItems: MutableList<MediaItem>,
    val title: String,
    val intent: String
)
{
    data class Loc(
        val displayLocation: String,
        val coordinates: List<Double>
    )

    data class MediaItem(
        val del: Boolean,
        val id: String?,
        var loc: Loc?,
        val type: FileType,
        val localPath: String?,
        var processedPath: String?,
        val duration: Int = 0,
        var size: Size? = null
    ){
        data class Size(
            val width: Int,
            val height: Int,
            val orientationImage: Int?,
            val orientationVideo: String?
        )

        data class Loc(
            val path: String
        )

        /**
         * True only when a loc exists and its path contains a non-whitespace character.
         */
        val isUploaded: Boolean
            get() = loc?.path.isNullOrBlank() == false

        val isProcessed: Boolean
            get() = processedPath.isNullOrBlank() == false


        /**
         * Fills size for VIDEO and IMAGE items only; AUDIO items and unreadable dimensions leave
         * size as it was.
         */
        fun getResolution(){
            if (type == FileType.VIDEO){
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(localPath)

                val ht = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val wdt = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                // Both strings must be non-empty before Integer.decode parses them; otherwise size
                // is not touched.
                if (!wdt.isNullOrEmpty() && !ht.isNullOrEmpty()){
                    val orientations = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    size = Size(Integer.decode(wdt),Integer.decode(ht), null, orientations)
                    Log.i("TAG", "getResolution video: Orientations: $orientations , Ht: $ht, wdt: $wdt")

                }
            }
            else if (type == FileType.IMAGE){
                val bitmapOptions = BitmapFactory.Options()
                bitmapOptions.inJustDecodeBounds = true // obtain the size of the image, without loading it in memory
                // Bounds-only decoding fills outWidth and outHeight without keeping pixels;
                // localPath!! throws if localPath is null.
                BitmapFactory.decodeFile(File(localPath!!).absolutePath, bitmapOptions)
                val ht = bitmapOptions.outHeight
                val wdt = bitmapOptions.outWidth
                try {
//read EXIF data
                    val orientations = ExifInterface(localPath!!).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, 0
                    )
                        // EXIF orientation falls back to 0 when the tag is missing; size is stored
                        // only for positive dimensions, since a failed decode reports -1.
                        if (wdt > 0 && ht > 0) {
                            size = Size(wdt, ht, orientations, null)

                        }
                    Log.i("TAG", "getResolution: Orientations: $orientations , Ht: $ht, wdt: $wdt")

                } catch (e: IOException) {
                    // A failed EXIF read skips the size update.
                    e.printStackTrace()
                }
            }
        }

    }
    enum class FileType{
        IMAGE,
        VIDEO,
        AUDIO
    }

}
