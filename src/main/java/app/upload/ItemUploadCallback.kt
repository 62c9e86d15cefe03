/*
 * Handles the result of one item's upload and moves the chain on. On a "Success" message it stores
 * the object URL, from the input folder onward, as the item's loc. It then asks S3Uploader to
 * continue from index + 1. Any other message, or an error while loc is still null, reports (false,
 * index).
 */
package app.upload

import aws.getObjectUrl
import com.android.zero.creation.models.StoryRequest.MediaItem
import v4.AppContextHolder

class ItemUploadCallback(
    val objectName: String,
    val items:ArrayList<MediaItem>,
    val index:Int,
    val callback: (Pair<Boolean, Int>) -> Unit
):S3Uploader.UploadCallback {
    override fun onSuccess(message: String) {
        items[index].apply {
            if(message.equals("Success", ignoreCase = true)){
                AppContextHolder.context
                    .getObjectUrl(objectName).apply {
                        val start = indexOf(StorageConfig.inputFolder)
                        indexOf("?")
                        // Keeps the text from the first occurrence of the input folder name to the
                        // end of the URL.
                        val baseUrl = substring(start, length)
                        loc = MediaItem.Loc(baseUrl)
                    }
            }else{
                callback(Pair(false, index))
                return
            }
        }

        S3Uploader.uploadFrom(items, index + 1, callback)
    }

    override fun onProgress(percent: Int) {
        //Do Nothing
    }

    override fun onError(error: String) {
        items[index].apply { if(loc == null){
            callback(Pair(false, index)) } }
    }
}
