/*
 * Builds one TransferUtility lazily from the first Context passed in and returns it on every later
 * call. @Synchronized keeps two threads from building two instances. getObjectUrl turns an object
 * name into a file URI through that instance's localObject.
 */
package aws

import android.content.Context
import app.upload.StorageConfig
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

/**
 * One TransferUtility for the process, as S3Uploader asks for it
 * (`TransferUtilityHolder.getInstance(context)`).
 */
object TransferUtilityHolder {
    private var instance: TransferUtility? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): TransferUtility? {
        if (instance == null) {
            // Once an instance is built, the Context of later calls is ignored.
            instance = TransferUtility.builder().context(context).build()
        }
        return instance
    }
}

/**
 * The address of an object S3Uploader put under [StorageConfig.inputPath]; ItemUploadCallback keeps
 * its part from the folder name on.
 */
fun Context.getObjectUrl(objectName: String): String =
    TransferUtilityHolder.getInstance(this)!!.localObject(StorageConfig.inputPath, objectName).toURI().toString()
