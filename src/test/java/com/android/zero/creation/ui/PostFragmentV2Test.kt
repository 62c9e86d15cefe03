/*
 * Drives the post composer end to end on the host. A user is signed in through the backend stub
 * with a saved token and a located profile, two pictures are placed in the media store, and the
 * composer is opened by deep link. Taps then go through the picker sheet, the in-app gallery, the
 * audio recorder and the post button, each followed by runFor so queued work and timers advance
 * before the next tap or check. Results are read back from the composer's view model, the fragment
 * manager, the stub's user posts page and the home window's views.
 */
package com.android.zero.creation.ui

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryPickerDialog
import app.media.ui.TwoImageView
import app.media.ui.UploadStatusFragment
import app.onboard.language.DeviceGeocoder
import app.utils.AppPreferences
import com.android.zero.HomeActivity
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.presentation.views.StoryInfoView
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.media.picker.PickerDialog
import com.google.gson.JsonParser
import data.json.JsonMapper
import deeplink.DeepLinkHandler
import host.StandInTest
import host.TestBackend
import host.backendCall
import host.runFor
import host.tree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The host's recorder writes nothing; this one leaves a take of bytes in the output file on stop. */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        // Written after super.stop(), so the file exists once recording stops. It holds 4096 bytes
        // cycling through the values 0 to 250, enough for a length check above zero to pass.
        File(outputPath).writeBytes(ByteArray(4096) { (it % 251).toByte() })
    }
}

/** Signs [phone] in as the sign-in screen leaves it (token, user with a location); returns the uid. */
internal fun signIn(phone: String, name: String): String {
    // The OTP is requested first so the stub has one on record for this phone, which lastOtp then
    // hands to the login call.
    backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
    val login = backendCall("POST", "/v1/user/login",
        """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name"}""")
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.generateGuestId(app)
    AppPreferences.saveToken(app, login.get("token").asString)
    val user = login.getAsJsonObject("user_data")
    // The location is added to the login answer's user object before it is stored, so the saved
    // user carries one.
    user.add("location", JsonParser.parseString(
        """{"displayLocation":"Sector 14","latLong":{"latitude":28.4,"longitude":76.9},"coordinates":[28.4,76.9]}"""))
    AppPreferences.saveUser(app, JsonMapper.fromJson(user.toString(), User::class.java))
    // Called after saveUser, so what it loads includes the location stored just above.
    CurrentLocationStore.loadLocationObject() // read at the app's start; the store outlives a test
    return user.get("user_id").asString
}

@Config(shadows = [RecordingMediaRecorder::class, DeviceGeocoder::class])
@RunWith(RobolectricTestRunner::class)
class PostFragmentV2Test : StandInTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds HomeActivity, lets its start settle for 1.5 s, opens the create-post deep link and
     * runs 1 s more. single throws unless exactly one PostFragmentV2 is attached, so a composer
     * that failed to open, or opened twice, fails here.
     */
    private fun openComposer(): Pair<HomeActivity, PostFragmentV2> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runFor(1500)
        DeepLinkHandler.openUrl("https://app.example/create_post")
        runFor(1000)
        return home to home.supportFragmentManager.fragments.filterIsInstance<PostFragmentV2>().single()
    }

    /** Two pictures of the user's own in the host's media store, one album (Pictures). */
    private fun addPictures() {
        for ((name, color) in listOf("market.png" to Color.RED, "stall.png" to Color.BLUE)) {
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("_display_name", name); put("mime_type", "image/png") })!!
            // The columns a device's media provider fills in from the file.
            app.contentResolver.update(uri, ContentValues().apply {
                // Both pictures get the same bucket_id, the hash of "Pictures", so the gallery
                // groups them as one album; media_type marks them as images.
                put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE); put("bucket_id", "Pictures".hashCode().toString())
            }, null, null)
            // Each entry is filled with a 64×48 PNG of one colour, red for the first and blue for
            // the second, so both files are readable images.
            app.contentResolver.openOutputStream(uri)!!.use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /**
     * Flattens the receiver with tree() and keeps the views of type T, in the order tree() returns
     * them.
     */
    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    @Test
    fun captionTwoPicturesAndAudioAreUploadedPostedAndTheNewPostOpens() {
        val uid = signIn("9876500011", "Meena")
        addPictures()
        // Mounted storage and the storage and record-audio permissions are set before the composer
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val (home, composer) = openComposer()
        composer.binding.commentInput.setText("Fresh mangoes at the corner")

        // Media: picker sheet -> in-app gallery -> the album -> both pictures -> Done.
        composer.binding.uploadMediaCta.performClick()
        runFor(500)
        val picker = home.supportFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        // Position 0 of the picker's first list is taken as the in-app gallery entry.
        picker.requireView().all<RecyclerView>().first().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runFor(500)
        val gallery = home.supportFragmentManager.fragments.filterIsInstance<GalleryPickerDialog>().single()
        val grid = gallery.requireView().all<RecyclerView>().single()
        // Position 0 of the gallery grid is the album; opening it replaces the grid's items with
        // the album's pictures.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runFor(300)
        // The grid is measured and laid out at 1080×1920 so view holders exist for the album's
        // items. Without this, findViewHolderForAdapterPosition can return null and the !! fails.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (gallery.requireView() as ViewGroup).getChildAt(0).performClick()
        runFor(500)
        // Both picks must reach the composer: two paths in the view model and two items in its
        // media list.
        assertEquals(2, composer.viewModel.selectedPaths.value!!.size)
        assertEquals(2, composer.binding.mediaRv.adapter!!.itemCount)

        // A 6 s audio take.
        composer.binding.micImage.performClick()
        runFor(300)
        composer.binding.recordAudioUi.micButton.performClick()
        // The 6.5 s of clock between the two mic taps makes the take. On stop, the recorder shadow
        // writes its bytes to the file at viewModel.url.
        runFor(6500)
        composer.binding.recordAudioUi.micButton.performClick()
        runFor(500)
        assertTrue(File(composer.viewModel.url!!).length() > 0)

        // The upload status shows with its progress, then closes once the post is made.
        val shown = ArrayList<Boolean>()
        // Registered before the post tap so the status fragment's view creation is caught. Each
        // creation adds whether its one ProgressBar was visible; false keeps the callback to this
        // fragment manager and not its children.
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is UploadStatusFragment) shown += v.all<ProgressBar>().single().visibility == View.VISIBLE
            }
        }, false)
        composer.binding.postButton.performClick()
        // Waits in 250 ms steps, at most 40 of them (10 s), while the status fragment is still
        // attached or has not yet been shown. listOf(true) then means it was shown exactly once,
        // with its progress visible.
        repeat(40) { if (home.supportFragmentManager.fragments.any { it is UploadStatusFragment } || shown.isEmpty()) runFor(250) }
        assertEquals(listOf(true), shown)
        assertTrue(home.supportFragmentManager.fragments.none { it is UploadStatusFragment })

        // The uid is passed as both the page's owner and its viewer.
        val page = TestBackend.stub.userPostsPage(uid, uid).toString()
        assertTrue(page, page.contains("Fresh mangoes at the corner"))
        assertEquals(3, Regex("s3/hb-media/").findAll(page).count()) // two pictures and the take, uploaded
        // Written as a lambda, so each call searches the window's views afresh for posts titled
        // with the caption.
        val posts = { home.window.decorView.all<StoryInfoView>().filter { it.binding.postTitle.text.toString() == "Fresh mangoes at the corner" } }
        repeat(40) { if (posts().isEmpty()) runFor(250) } // the new post is fetched before it shows
        val post = posts().first()
        // A post with two pictures shows a TwoImageView as the first child of its media view.
        assertTrue(post.binding.mediaImage.getChildAt(0) is TwoImageView)
    }

    @Test
    fun picturesPickedInTheGalleryAfterTheScreenIsRecreatedReachTheComposer() {
        signIn("9876500015", "Asha")
        addPictures()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The composer is opened on CallCallActivity here, and the controller is kept so the
        // screen can be recreated later.
        val screen = Robolectric.buildActivity(CallCallActivity::class.java).setup().also { runFor(1500) }
        DeepLinkHandler.openUrl("https://app.example/create_post")
        runFor(1000)
        screen.get().supportFragmentManager.fragments.filterIsInstance<PostFragmentV2>().single().binding.uploadMediaCta.performClick()
        runFor(500)
        val picker = screen.get().supportFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        picker.requireView().all<RecyclerView>().first().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runFor(500)
        // The gallery must come back in the new screen's fragment manager, and its pick must reach
        // the composer found there.
        screen.recreate() // e.g. the device turned while the gallery was open
        runFor(500)
        val gallery = screen.get().supportFragmentManager.fragments.filterIsInstance<GalleryPickerDialog>().single()
        val grid = gallery.requireView().all<RecyclerView>().single()
        // The recreated gallery's grid is laid out by hand before holders are looked up, and again
        // after the album opens.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the album
        runFor(300)
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (gallery.requireView() as ViewGroup).getChildAt(0).performClick()
        runFor(500)
        // Looked up again, since the instance found before recreation belongs to the destroyed
        // screen.
        val composer = screen.get().supportFragmentManager.fragments.filterIsInstance<PostFragmentV2>().single()
        assertEquals(2, composer.viewModel.selectedPaths.value?.size)
        screen.destroy()
    }

    @Test
    fun aNewUsersFirstPostIsMadeAtTheLocationConfirmedInThePicker() {
        // Unlike signIn above, host.signIn leaves the profile without a location.
        host.signIn("9876500013") // a new user: no location in the profile
        CurrentLocationStore.loadLocationObject() // read at the app's start; the store outlives a test
        // The screen returned for the device placed at these coordinates is confirmed with its
        // action button before the composer opens.
        host.deviceLocatedAt(28.6315, 77.2167).binding.actionButton.performClick()
        val (home, composer) = openComposer()
        composer.binding.commentInput.setText("Selling my old bicycle")
        composer.binding.postButton.performClick()
        runFor(1000)
        // Gives the upload up to 40 more steps of 250 ms to finish and close its status.
        repeat(40) { if (home.supportFragmentManager.fragments.any { it is UploadStatusFragment }) runFor(250) }

        val uid = AppPreferences.getUid(app)
        val page = TestBackend.stub.userPostsPage(uid, uid).toString()
        // The post must carry both the caption and the place name for the confirmed position.
        assertTrue(page, page.contains("Selling my old bicycle") && page.contains("Connaught Place, New Delhi"))
    }

    @Test
    fun aPostWhileNoLocationIsKnownEndsItsUpload() {
        host.signIn("9876500016") // a new user who has not picked a location
        CurrentLocationStore.loadLocationObject() // read at the app's start; the store outlives a test
        val (home, composer) = openComposer()
        composer.binding.commentInput.setText("Lost keys near the park")
        composer.binding.postButton.performClick()
        // With no known location, no upload status may still be attached 3 s after posting.
        runFor(3000)
        assertTrue(home.supportFragmentManager.fragments.none { it is UploadStatusFragment })
    }

    @Test
    fun anEmptyPostGetsTheComposersAnswer() {
        signIn("9876500012", "Kiran")
        val (home, composer) = openComposer()
        // Posted with no caption and no media.
        composer.binding.postButton.performClick()
        runFor(300)
        assertEquals(app.getString(R.string.empty_body_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.fragments.none { it is UploadStatusFragment })
        // The composer stays open, and exactly one is still attached.
        assertNotNull(home.supportFragmentManager.fragments.filterIsInstance<PostFragmentV2>().singleOrNull())
    }
}

