/*
 * Uploads local media files to S3 one at a time through a TransferUtility and reports each
 * transfer to a single mutable listener. uploadFrom walks a list of MediaItems from a given index.
 * It skips null entries, items with blank local paths and items marked as uploaded. It starts one
 * upload on the lazily created shared instance and installs an ItemUploadCallback, which resumes
 * the walk at the next index after a success. When the index passes the end of the list, the block
 * receives (true, index). The shared instance has one listener field, so each new upload replaces
 * the previous callback.
 */
package app.upload

import android.content.Context
import android.util.Log
import aws.TransferUtilityHolder
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.android.zero.creation.models.StoryRequest.MediaItem

import v4.AppContextHolder
import java.io.File

class S3Uploader(context: Context){

    /**
     * When the holder returns null, uploadFile starts no transfer and only returns the name.
     */
    private val transferUtility:TransferUtility? = TransferUtilityHolder.getInstance(context)

    fun uploadFile(path: String): String {
        val myFile = File(path)
        var objectName:String = myFile.name

        if(MimeTypes.isImageFile(myFile.name)){
            // images are stored under a generated file name
            objectName = "${MimeTypes.buildFileName(1)}.jpg"
        }

        // inputPath is passed as the bucket argument and objectName as the key.
        val observer: TransferObserver? = transferUtility?.upload(StorageConfig.inputPath, objectName, myFile)
        // UploadListener reads the outer listener field when each event arrives, not when it is
        // attached.
        observer?.setTransferListener(UploadListener())

        return objectName
    }

    inner class UploadListener: TransferListener{
        override fun onStateChanged(id: Int, state: TransferState) {
            Log.d(TAG, "onStateChanged: $id, $state")
            // Only COMPLETED is reported as success. Other states such as FAILED or CANCELED are
            // only logged here.
            if (state == TransferState.COMPLETED) {
                listener?.onSuccess("Success")
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // The guard avoids division by zero. For example, 512 of 2048 bytes gives 25 percent.
            if (bytesTotal > 0) {
                Log.d(TAG, 
                    String.format("onProgressChanged: %d, total: %d, current: %d",
                        bytesCurrent * 100 / bytesTotal, bytesTotal, bytesCurrent
                    )
                )
                listener?.onProgress((bytesCurrent * 100 / bytesTotal).toInt())
            }
        }

        override fun onError(id: Int, ex: Exception) {
            Log.e(TAG, "Error during upload: $id", ex)
            listener?.onError(ex.toString())
        }
    }

    companion object{
        private const val TAG = "S3Uploader"
        private val instance by lazy { S3Uploader(context = AppContextHolder.context) }

        @JvmStatic
        fun uploadFrom(
            imagePaths: ArrayList<MediaItem>,
            index:Int,
            block:(Pair<Boolean, Int>) -> Unit
        ){

            //Index out of Bounds
            if(!(index in imagePaths.indices)){
                // Reaching one past the last item ends the chain with success. For example, a list
                // of three items finishes with (true, 3).
                block(Pair(true, index))
                return
            }

            val item = imagePaths.getOrNull(index)
            if (item == null) {
                uploadFrom(imagePaths, index = index + 1, block)
                return
            }

            item.apply {
                /*
                * If already cloud url or not a local file.
                * */
                if(localPath.isNullOrBlank() || isUploaded){
                    uploadFrom(imagePaths, index = index + 1, block)
                    return
                }
            }

            // Blank and null paths were skipped above, so localPath is non-null here.
            val key = instance.uploadFile(item.localPath!!)

            // Replaces any earlier callback on the shared instance.
            instance.listener = ItemUploadCallback(key, imagePaths, index, block)

        }
    }

    var listener:UploadCallback? = null

    interface UploadCallback{
        fun onSuccess(message: String)
        fun onProgress(percent: Int)
        fun onError(error: String)
    }

}
