/*
 * Serves as a Bitmap?-to-Unit callback. It stamps a rounded card with the user's name, profession
 * or location and a circular avatar onto the top-right of the bitmap in baseImageRef, then saves
 * that bitmap and hands the resulting Uri to onResult. Drawing happens in place on the shared
 * Ref's bitmap, so that bitmap must be mutable. If PermissionUtils reports storage permission is
 * not yet granted, the save is registered with the activity's permission callback instead of
 * running now.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import app.base.BaseActivity
import com.android.zero.feed.data.models.User
import kotlin.jvm.internal.Ref

class ImageUriCallback(
    private val user: User?,
    private val activity: BaseActivity,
    private val onResult: (Uri?) -> Unit,
    private val baseImageRef: Ref.ObjectRef<Bitmap>
) : Function1<Bitmap?, Unit> {

    /**
     * With a null user no card is drawn and the image is saved unchanged. A null avatar still
     * draws the card and text, but the card is sized as if the avatar were 0 wide.
     */
    override fun invoke(avatar: Bitmap?) {

        val marginRight = 5f        // margin


        // Draws a badge with the user's name, profession and round avatar in the top-right corner
        user?.let {

            var baseImage = baseImageRef.element
            var name = it.name ?: ""
            var profession = it.profession ?: ""
            var location = it.location?.displayLocation ?: ""

            // Names over 25 characters are cut to 23 plus "...", so a 30-character name becomes
            // 26.
            if (name.length > 25) {
                name = name.substring(0, 23) + "..."
            }

            // Location stands in for a missing profession, or is appended after a bullet when both
            // exist, as in "Designer • Town". The 25-character cut then applies to the combined
            // text.
            if (TextUtils.isEmpty(profession) && !TextUtils.isEmpty(location)) {
                profession = location
            } else if (!TextUtils.isEmpty(profession) && !TextUtils.isEmpty(location)) {
                profession = "$profession • $location"
            }

            if (profession.length > 25) {
                profession = profession.substring(0, 23) + "..."
            }

            var canvas = Canvas(baseImage)

            var rect = Rect()
            val textPaint = Paint()
            textPaint.textSize = 20f
            textPaint.typeface = Typeface.DEFAULT_BOLD

            // Only the string with more characters is measured, at 20 px bold, though the text is
            // drawn at 18 and 14 px. That width sets the card, avatar and text positions.
            if (name.length >= profession.length) {
                textPaint.getTextBounds(name, 0, name.length, rect)
            } else {
                textPaint.getTextBounds(profession, 0, profession.length, rect)
            }

            val cardHeight = 60f
            // Worked example: an image 1080 wide, text 200 and avatar 40 give a card from x 800 to
            // 1075 (after marginRight of 5) and y 20 to 80, with corner radius 40.
            val leftInset =
                baseImage.width - (rect.width() + (avatar?.width ?: 0) + 40f)

            val later = Paint()
            later.isAntiAlias = true
            later.setARGB(255, 0xff, 0xf4, 0xe4)

            canvas.drawRoundRect(
                leftInset,
                20f,
                baseImage.width - marginRight,
                20f + cardHeight,
                40f,
                40f,
                later
            )

            avatar?.let {
                val roundBitmap = Bitmap.createBitmap(
                    avatar.width,
                    avatar.height,
                    Bitmap.Config.ARGB_8888
                )

                val rBitmap = roundBitmap
                val bCanvas = Canvas(rBitmap)
                val bPaint = Paint()

                val bRect = Rect(0, 0, avatar.width, avatar.height)

                bPaint.isAntiAlias = true
                bCanvas.drawARGB(0, 0, 0, 0)
                // Only the circle's coverage matters: SRC_IN then keeps avatar pixels inside the
                // circle and clears the rest. The radius is half the width, so an avatar taller
                // than it is wide loses its top and bottom.
                val color = -0xbdbdbe
                bPaint.color = color
                bCanvas.drawCircle(
                    (avatar.width / 2).toFloat(), (avatar.height / 2).toFloat(),
                    (avatar.width / 2).toFloat(), bPaint
                )
                bPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                bCanvas.drawBitmap(avatar, bRect, bRect, bPaint)
                // The avatar sits at x = width - (avatar + text + 30), y 30. In the example above
                // that is 810, 10 px inside the card's left edge.
                canvas.drawBitmap(
                    rBitmap,
                    baseImage.width.toFloat() - (avatar.width + rect.width() + 30),
                    30f,
                    Paint().apply { isAntiAlias = true }
                )
            }

            val paint = Paint()
            paint.isAntiAlias = true
            paint.textSize = 18f
            paint.setARGB(255, 0x0, 0x0, 0x0)
            paint.typeface = Typeface.DEFAULT_BOLD
            // The name and the profession line share the left x = width - (text + 20), 860 in the
            // example, on baselines 45 and 65.
            canvas.drawText(
                name,
                baseImage.width.toFloat() - (rect.width() + 20),
                45f,
                paint
            )

            val paint2 = Paint()
            paint2.isAntiAlias = true
            paint2.textSize = 14f
            paint2.setARGB(255, 0x0, 0x0, 0x0)
            paint2.typeface = Typeface.DEFAULT

            canvas.drawText(
                profession,
                baseImage.width.toFloat() - (rect.width() + 20),
                65f,
                paint2
            )

            baseImageRef.element = baseImage
        }

        // Saves at once when permission is granted. Otherwise the same save waits for the
        // activity's permission callback and reads baseImageRef.element at that later time.
        if (PermissionUtils.requestStoragePermission(activity)) {
            onResult(
                saveBitmapImage(
                    activity, baseImageRef.element
                )
            )
        } else {
            activity.registerForPermissionCallback {
                onResult(
                    saveBitmapImage(
                        activity, baseImageRef.element
                    )
                )
            }
        }
    }
}
