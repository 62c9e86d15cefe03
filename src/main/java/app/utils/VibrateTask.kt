/*
 * A timer task that vibrates the device once for 300 milliseconds each time it runs; nothing
 * happens when no vibrator service is returned.
 */
package app.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.TimerTask

class VibrateTask(val context: Context) : TimerTask() {
    override fun run() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null)
            // VibrationEffect exists only from API 26, so older devices use the plain duration
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(300)
            }
    }
}
