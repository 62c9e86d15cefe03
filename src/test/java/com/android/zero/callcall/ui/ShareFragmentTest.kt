/*
 * Checks the screens reached from a link row's share sheet, with native graphics so that bitmaps
 * hold real pixels that can be decoded. The share helper logs in by OTP, creates the link through
 * the backend, opens a signed-in hub, finds the link's row by tag and clicks the chosen option. It
 * returns the opened ShareFragment and the backend's linkUrl, which each test compares with what
 * the screen shows.
 */
package com.android.zero.callcall.ui

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callcall.timing.MyLinkFragment
import app.callcall.timing.MyLinkItemView
import app.callcall.timing.signedInHub
import app.databinding.ImageTitleBinding
import app.databinding.ShareDialogBaseBinding
import com.android.zero.R
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import host.StandInTest
import host.backendCall
import host.TestBackend
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import share.ShareBottomSheetFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ShareFragmentTest : StandInTest() {
    /** The user made the link [tag] earlier (another phone); signed in here, they open [option] of its row's share sheet. */
    private fun share(phone: String, tag: String, option: (ShareDialogBaseBinding) -> ImageTitleBinding): Pair<ShareFragment, String> {
        // OTP login: send a code, then log in with the last code the backend issued for that
        // phone.
        backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
        val token = backendCall("POST", "/v1/user/login", """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}"}""")["token"].asString
        val made = backendCall("POST", "/v1/link/create", """{"tag":"$tag"}""", token)
        val hub = signedInHub(phone)
        // Flattens the view tree depth-first, because the row view sits inside the recycler's item
        // views rather than directly under it.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val list = hub.supportFragmentManager.fragments.filterIsInstance<MyLinkFragment>().single().binding.feedRV
        // single requires the tag to be unique among the rows, so each test uses its own tag.
        all(list).filterIsInstance<MyLinkItemView>().single { it.data.tag == tag }.binding.shareLinkIcon.performClick()
        runFor(300)
        // The option lambda picks which entry of the share sheet is clicked; e.g.
        // shareOptionFourth leads to the QR screen in the first test.
        option(hub.supportFragmentManager.fragments.filterIsInstance<ShareBottomSheetFragment>().single().binding).shareLayout.performClick()
        runFor(1500)
        return hub.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single() to made["linkUrl"].asString
    }

    private fun qrText(qr: Bitmap): String {
        // getPixels fills packed ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource takes; decode throws if it finds no code.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    @Test
    fun qrCodeIsDrawnForTheLinkAndSaved() {
        // The storage permission is granted so that saving the QR code is allowed to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val (screen, url) = share("9876500021", "Reception") { it.shareOptionFourth }
        assertEquals(url, qrText((screen.view!!.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap))
        screen.view!!.findViewById<View>(R.id.downloadQr)!!.performClick()
        runFor(500)
        assertEquals("QR code saved", ShadowToast.getTextOfLatestToast())
        val resolver = screen.requireContext().contentResolver
        // moveToLast picks the newest media row, taken to be the image just saved; decoding it
        // must give the same URL as the screen.
        val saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
        assertTrue(saved.moveToLast())
        val image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0))
        assertEquals(url, qrText(resolver.openInputStream(image)!!.use { BitmapFactory.decodeStream(it) }))
    }

    @Test
    fun otpShowsACodeTheStandInTurnsBackIntoTheLink() {
        val (screen, url) = share("9876500022", "Front desk") { it.shareOptionThird }
        // The code shown on screen is sent to the backend's getLinkFromCaptcha endpoint, which
        // must answer with the link's URL.
        val code = screen.view!!.findViewById<TextView>(R.id.captcha)!!.text.toString()
        val link = java.net.URL(TestBackend.stub.url() + "/v1/link/getLinkFromCaptcha?captchaId=$code").readText()
        assertEquals(url, JsonParser.parseString(link).asJsonObject["linkUrl"].asString)
    }
}
