/*
 * Saves media to shared storage: branded post images, downloaded videos and snapshots of views.
 * brandImageWithLogo loads a post image with Glide and draws a bottom gradient and then a logo
 * over it. It passes the result to ImageUriCallback, either at once or after loading the user's
 * image. On Android Q and later, saves go through MediaStore with a RELATIVE_PATH. On older
 * versions they go to a folder named after the app label under external storage. Callers get the
 * saved Uri, or null, through a callback or a return value.
 */
package app.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.media.MediaScannerConnection
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.upload.MimeTypes
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import app.network.BaseRemoteDataSource
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * Only the base columns are set here. Callers add RELATIVE_PATH or DATA, and the video path
 * overwrites MIME_TYPE. DATE_ADDED is in seconds, while DATE_TAKEN stays in milliseconds.
 */
internal fun createMediaValues(mediaName:String):ContentValues{
    val values=ContentValues()
    val mimeType = "image/jpeg"
    values.put(MediaStore.MediaColumns.MIME_TYPE,mimeType)
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, mediaName)
    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    return values
}

fun brandImageWithLogo(
        activity: BaseActivity,
        postUrl: String,
        resources: Resources, user: User?,
        callback: (uri: Uri?) -> Unit
    ){
    // onLoadFailed is not overridden, so if the post image fails to load, callback is never
    // invoked.
    Glide.with(activity).asBitmap().load(postUrl).into(object : CustomTarget<Bitmap>(){
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // This holder carries the final branded bitmap into ImageUriCallback; its element is
            // set below, before that callback is built.
            val deferredCallResponse = Ref.ObjectRef<Bitmap>()
            val context = activity.applicationContext
            val logoHeight : Float
            val logoWidth : Float
            // The logo keeps a 209:60 width-to-height ratio. A 1000x600 landscape image gives a
            // height of 60 and a width of 209. A 600x1000 portrait image gives a width of 240 and
            // a height of about 68.9.
            if(resource.height < resource.width){
                logoHeight=(resource.height * .1).toFloat()
                logoWidth = ((209 * logoHeight) / 60)
            }else{
                logoWidth = (resource.width *.4).toFloat()
                logoHeight = (60 * logoWidth)/209
            }

            val pref = context.getSharedPreferences(
                "PERSIST_PREF", Context.MODE_PRIVATE
            )
            // A missing key falls back to "en". Only "en" scales the logo to the computed size;
            // every other value loads it at a fixed 209x60.
            val appLanguage = pref.getString("SELECTED_LANGUAGE_KEY", "en")!!

            var logo: Bitmap? = null
            when (appLanguage) {
                "en" -> {
                    logo = loadScaledBitmap(
                        R.drawable.ic_branding_logo_english,
                        logoWidth.toInt(),
                        logoHeight.toInt(),
                        resources
                    )
                }
                "hi" -> {
                    logo = loadScaledBitmap(
                        R.drawable.ic_branding_logo_english,
                        209,
                        60,
                        resources
                    )
                }
                else -> {
                    logo = loadScaledBitmap(
                        R.drawable.ic_branding_logo_english,
                        209,
                        60,
                        resources
                    )
                }
            }



            // The gradient is stretched to the image's full width and 80 px high, then drawn flush
            // with the bottom edge.
            val gradient = loadScaledBitmap(
                R.drawable.branding_bottom_gradient,
                resource.width,
                80,
                resources
            )!!
            val backgroundImage = overlayBitmap(
                resource,
                gradient,
                0f,
                (resource.height - gradient.height).toFloat(),
                0f,
                strokeColor = R.color.brown_color
            )
            // The logo goes over the gradient-covered image at x 10, with its bottom edge on the
            // image's bottom edge. logo must be non-null here, or the !! throws inside the Glide
            // callback.
            deferredCallResponse.element =  overlayBitmap(
                backgroundImage,
                logo!!,
                10f,
                (resource.height - logo.height).toFloat() ,
                -10f,
                strokeColor = R.color.brown_color
            )
            val userImage = user?.imageUrl
            // One callback object serves both paths below: called directly with null, or wrapped
            // by BitmapLoadListener and ResizeTarget for the user image load.
            val userImageCallback=  ImageUriCallback(user,activity,callback,deferredCallResponse)
            // An empty or missing user image invokes the callback with null right away (a load
            // of it would fail and save the picture a second time).
            if(userImage==null || userImage.isEmpty() )userImageCallback(null)

            else Glide.with(activity).asBitmap().load(userImage).listener(
                BitmapLoadListener(userImageCallback)
            ).into(ResizeTarget(userImageCallback))
        }


        override fun onLoadCleared(placeholder: Drawable?) {

        }

    })
}

/**
 * Runs in the activity's lifecycleScope. callback is always called at the end, including when the
 * download body is null. The Uri is only set on Android Q and later, so older versions always
 * receive null.
 */
fun downloadVideo(activity:BaseActivity,videoUrl:String,callback:(uri:Uri?)->Unit){
        var uri: Uri? = null
        activity.lifecycleScope.launch {
            val responseBody=BaseRemoteDataSource.downloadVideo(videoUrl)
            responseBody?.let {
                try{
                    // The name is the first 20 characters of a random UUID string plus ".mp4".
                    val videoName=UUID.randomUUID().toString().take(20)+".mp4"
                    val inputStream=responseBody.source().inputStream()
                    val sep=File.separator
                    // The folder is created on every version, but only the pre-Q branch writes the
                    // file into it.
                    val folder = File(
                        Environment.getExternalStorageDirectory().absolutePath
                            .toString() + sep
                            + getAppName(activity)+"-Videos"
                    )
                    if(!folder.exists())folder.mkdirs()
                    val file=File(folder,videoName)
                    val outputStream:OutputStream?
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        val relativePath = Environment.DIRECTORY_MOVIES.toString() + sep+"Acme-Videos"
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME,videoName)
                        values.put(MediaStore.MediaColumns.MIME_TYPE,"video/mp4")
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH,relativePath)
                        uri = activity.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        val videoFile=uri?.path?.let { path-> File(path) }
                        outputStream=uri?.let { activity.contentResolver.openOutputStream(it) }

                    } else {
                        // On older versions, the bytes go straight to the file through a
                        // FileOutputStream, and MediaScannerConnection is asked to index that
                        // path.
                        val imagePath=file.absolutePath
                        val fOut: OutputStream?
                        if (activity.contentResolver != null) {
                            val values = createMediaValues(videoName)
                            values.put(MediaStore.MediaColumns.MIME_TYPE,"video/mp4")
                            values.put(MediaStore.MediaColumns.DATA, imagePath)
                            fOut = FileOutputStream(file)
                        } else {
                            fOut = null
                        }
                        MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(file.absolutePath), null, null)
                        outputStream=fOut
                    }
                    // The copy runs in 4096-byte chunks until read returns -1. use closes the
                    // stream even if a write throws.
                    outputStream?.use { out ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                        }
                        out.flush()
                    }
                    inputStream.close()
                    outputStream?.close()
                    activity.showLongToast(activity.getString(R.string.media_saved))

                }catch (e:IOException){
                    activity.showLongToast(activity.getString(R.string.unable_to_download_media))
                    e.printStackTrace()
                }
            }
            callback(uri)
        }
}



/**
 * The label comes from the manifest's application entry and becomes part of the folder names used
 * for saved media.
 */
fun getAppName(activity:Activity):String{
    return activity.applicationInfo.loadLabel(activity.packageManager).toString()
}

/**
 * Returns the Uri of the inserted MediaStore row, or null if the resolver is missing or the insert
 * fails. The full UUID in the name avoids collisions between saves.
 */
fun saveBitmapImage(activity:Activity,bitmap: Bitmap):Uri?{
    // The random part of the name is a full UUID, so each saved image gets its own name.
    val imageName= UUID.randomUUID().toString()+".jpg"
    var uri: Uri? = null
    var fout :OutputStream?
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        // On Q and later, the image goes under Pictures in a subfolder named after the app label,
        // and is written through the Uri's output stream.
        val relativePath = Environment.DIRECTORY_PICTURES.toString() + File.separator + getAppName(activity) + "-Images"
        val resolver:ContentResolver? = activity.contentResolver
        fout = if(resolver!=null){
            val values = createMediaValues(imageName)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,relativePath)
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
            uri?.let { resolver.openOutputStream(it) }
        }else {
            null
        }
    }else{
        val file = File(
            Environment.getExternalStorageDirectory().toString()
                    + File.separator + getAppName(activity) + "-Images"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        val image = File(file, imageName)
        val imagePath = image.absolutePath
        fout = if (activity.contentResolver != null) {
            val values = createMediaValues(imageName)
            values.put(MediaStore.MediaColumns.DATA, imagePath)
            uri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            uri?.let { activity.contentResolver.openOutputStream(it) }

        } else {
            null
        }
        // On this path the bitmap ends up written through a FileOutputStream to the image file.
        // The returned uri still refers to the MediaStore row inserted above.
        fout = FileOutputStream(image)

    }

    // The image is written as JPEG at quality 100, and the saved toast shows whenever a stream was
    // opened. If fout is null, nothing is written.
    fout?.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,it)
        it.close()
        activity.showLongToast(activity.getString(R.string.qr_code_saved))
    }
    return uri
}
/**
 * JvmName gives this extension its own JVM name. Both functions would otherwise compile to static
 * methods with the same name and parameters, and the signatures would clash.
 */
@JvmName("saveViewAsImageFrom")
fun BaseActivity.saveViewAsImage(view: View, callback: (uri: Uri?) -> Unit) = saveViewAsImage(this, view, callback)

/**
 * The view must already have a non-zero width and height, because createBitmap throws for a zero
 * dimension. The bitmap has the view's current size in ARGB_8888.
 */
fun saveViewAsImage(activity: BaseActivity, view: View, callback: (uri: Uri?) -> Unit){

    val bitmapQr:Bitmap=Bitmap.createBitmap(view.width,view.height,Bitmap.Config.ARGB_8888)
    val canvas=Canvas(bitmapQr)
    // Passing the current bounds back to layout keeps the view's position unchanged before it
    // draws into the canvas.
    view.layout(view.left,view.top,view.right,view.bottom)
    view.draw(canvas)
    // If requestStoragePermission returns true, the image is saved at once. Otherwise saving waits
    // for the block registered with the activity, and callback only runs when that block is
    // invoked.
    if(PermissionUtils.requestStoragePermission(activity)) callback(saveBitmapImage(activity,bitmapQr))
    else {
        activity.registerForPermissionCallback{
            val qrUri=saveBitmapImage(activity,bitmapQr)
            callback(qrUri)
        }
    }


}
