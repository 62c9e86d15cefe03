package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.android.zero.R
import java.util.Date

const val NONE = 0

/**
 * Displays a notification when a QR code is successfully saved.
 *
 * The receiver is the context used to build and post the notification.
 *
 * @param uri The URI of the saved QR code.
 * @param type The MIME type of the saved QR code.
 */
fun Context.notifyQrSaved(uri: Uri?, type: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        setDataAndType(uri, type)
    }

    val resultPendingIntent = PendingIntent.getActivity(
        /* context = */ this,
        /* requestCode = */ NONE,
        /* intent = */ intent,
        /* flags = */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23. Apps targeting API 31 and above must declare
            // mutability.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    // Must match the channel id created below, or the notification is not shown on API 26 and
    // above.
    NotificationCompat.Builder(this, "my_channel_02").apply {
        setSmallIcon(R.drawable.ic_stat_name)
        setContentTitle(this@notifyQrSaved.getString(R.string.qr_code_saved))
        setAutoCancel(true)
        setShowWhen(true)
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // On API 26 and above, the channel's importance and sound take effect instead of this
        // priority.
        priority = NotificationCompat.PRIORITY_HIGH
        setContentIntent(resultPendingIntent)

        val mNotificationManager =
            this@notifyQrSaved.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Download Media"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("my_channel_02", name, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        mNotificationManager.notify(
            /* id = */ Date().time.div(1000).rem(Integer.MAX_VALUE).toInt(),
            /* notification = */ build()
        )
    }
}
