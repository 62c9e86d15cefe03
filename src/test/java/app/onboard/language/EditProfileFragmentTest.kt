/*
 * Robolectric tests that drive the edit-profile screen end to end. Each test signs a user in,
 * opens the CallCallActivity hub, follows the edit-profile deep link and finds the one
 * EditProfileFragment, then works through its binding and checks the user saved in AppPreferences
 * and the user the backend returns through backendCall. Activities the screen starts for a result
 * (location picker, gallery, camera, crop) are captured from the hub's shadow, and their results
 * are fed back with receiveResult. runFor and runUntil give background work and the main looper
 * time to finish before each assertion.
 */
package app.onboard.language

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppPreferences
import com.android.zero.media.picker.MediaConstants
import com.android.zero.media.picker.PickerDialog
import com.android.zero.onboard.ui.CheckUserLocationActivity
import com.android.zero.profile.runUntil
import com.android.zero.profile.signIn
import com.android.zero.profile.startHub
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import deeplink.DeepLinkHandler
import host.StandInTest
import host.backendCall
import host.runFor
import org.junit.Assert.assertEquals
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
import java.io.File
import java.util.Locale

/** The device's geocoder, as the host plays it: it knows one place. */
@Implements(android.location.Geocoder::class)
class DeviceGeocoder {
    /**
     * Returns one address whatever the coordinates, echoing the requested latitude and longitude
     * and ignoring maxResults. As a result, any GPS fix resolves to the same sub-locality and
     * locality, which the picker header and the saved displayLocation are later compared against.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.ENGLISH).apply {
        subLocality = "Connaught Place"; locality = "New Delhi"; setAddressLine(0, "12 Outer Circle, Connaught Place, New Delhi")
        setLatitude(latitude); setLongitude(longitude)
    })
}

/** The device's microphone, as the host plays it: a stopped recording leaves its file. */
@Implements(android.media.MediaRecorder::class)
class DeviceMicrophone : org.robolectric.shadows.ShadowMediaRecorder() {
    /**
     * Lets the base shadow stop first, then writes a fixed 4096-byte pattern to the recorder's
     * output path. The introduction test waits for the uploaded object to reach exactly that
     * length.
     */
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(4096) { (it % 251).toByte() })
    }
}

/**
 * Registers both shadow classes for every test in this class, so the geocoder and recorder behave
 * this way throughout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class, DeviceMicrophone::class])
class EditProfileFragmentTest : StandInTest() {
    /**
     * A getter, so every use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the hub together with its edit screen. single() fails the test if the deep link
     * opened no EditProfileFragment or more than one.
     */
    private fun openEditProfile(phone: String, name: String): Pair<com.android.zero.callcall.ui.CallCallActivity, EditProfileFragment> {
        signIn(phone, name)
        val hub = startHub()
        DeepLinkHandler.openUrl("https://www.partner.example/edit-profile")
        runFor(500)
        return hub to hub.supportFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single()
    }

    /** The object the S3 stand-in keeps for an uploaded file's path. */
    private fun stored(path: String) = aws.TransferUtilityHolder.getInstance(app)!!.localObject("hb-media", path)

    @Test
    fun editedDetailsAndThePickedLocationAreSavedForTheUser() {
        val (hub, edit) = openEditProfile("9811100002", "Ravi")
        assertEquals("Ravi", edit.binding.edtName.text)
        assertEquals(View.VISIBLE, edit.binding.recordAudioUi.visibility) // no introduction yet: one can be recorded
        // The device knows where it is (and its geocoder the place).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Enables the GPS provider and gives it a last known fix stamped with the current time, so
        // the location picker has a position to geocode.
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315; longitude = 77.2167; time = System.currentTimeMillis()
        })

        edit.binding.changeLocation.performClick()
        // nextStartedActivityForResult removes the picker's intent from the hub's queue, keeping
        // its request code for the reply at the receiveResult call.
        val pick = shadowOf(hub).nextStartedActivityForResult
        assertEquals(CheckUserLocationActivity::class.java.name, pick.intent.component?.className)
        // The picker runs as its own activity, built from the captured intent. Its result code and
        // intent are read from its shadow and handed to the hub by hand.
        val picker = Robolectric.buildActivity(CheckUserLocationActivity::class.java, pick.intent).setup().get()
        // The geocoder lookup finishes asynchronously, so the test polls until the picker holds
        // geocoder data.
        runUntil { picker.geocoderData != null }
        assertEquals("Connaught Place, New Delhi", picker.binding.headerText.text.toString())
        picker.binding.actionButton.performClick()
        // The hub delivers the result to the edit fragment that asked, which fills in its
        // displayLocation text.
        shadowOf(hub).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Connaught Place, New Delhi", edit.binding.displayLocation.text.toString())

        edit.binding.edtName.text = "Ravi Kumar"
        edit.binding.edtBio.text = "Tailor in CP"
        edit.binding.workYouDo.text = "tailoring"
        edit.binding.genderMale.isChecked = true
        edit.binding.editProfileSave.performClick()
        // Saving closes the edit screen, so waiting until the fragment is no longer added also
        // waits for the save to complete.
        runUntil { !edit.isAdded }
        val saved = AppPreferences.getUserData(app)!!
        assertEquals(listOf("Ravi Kumar", "Tailor in CP", "tailoring", "male", "Connaught Place, New Delhi"),
            listOf(saved.name, saved.bio, saved.profession, saved.gender, saved.location?.displayLocation))
        // The backend must store the same name and location that were saved locally.
        val onServer = backendCall("GET", "/v1/user/${saved.userId}?profileVisit=false")
        assertEquals("Ravi Kumar", onServer["name"].asString)
        assertEquals("Connaught Place, New Delhi", onServer["location"].asJsonObject["displayLocation"].asString)
        assertTrue(!edit.isAdded) // saving goes back
    }

    @Test
    fun photoFromTheGalleryIsCroppedUploadedAndBecomesTheProfilePicture() {
        val (hub, edit) = openEditProfile("9811100003", "Meena")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.binding.profileImageRl.performClick()
        runFor(300)
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        // getChildAt(0) is the source list only because this sheet has no title. PickerDialog adds
        // the title TextView as child 0 when a title is set.
        val sources = (sheet.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        sources.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the gallery
        val gallery = shadowOf(hub).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery app hands back a photo of the media store (a content:// uri).
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("mime_type", "image/png") })!!
        app.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(hub).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        runFor(300)

        // After the gallery result, the edit screen starts the crop activity next. Its result is
        // passed back the same way as the picker's.
        val crop = shadowOf(hub).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(hub).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Cropping is followed by an upload and a profile update in the background, allowing up to
        // 30 seconds before imageUrl appears.
        runUntil(30_000) { AppPreferences.getUserData(app)?.imageUrl != null }
        val picture = AppPreferences.getUserData(app)!!.imageUrl!!
        // The uploaded object is looked up under "input/" plus the picture URL's file name.
        val uploaded = stored("input/" + File(picture).name)
        assertTrue(picture, picture.endsWith(".jpg") && uploaded.isFile)
        assertEquals(uploaded, File(java.net.URI(picture))) // the uploaded object's URL, which the image loader opens
        assertEquals(picture, backendCall("GET", "/v1/user/${AppPreferences.getUid(app)}?profileVisit=false")["image_url"].asString)
        // The save button is visible after a new picture, and saving again must keep the same
        // image_url on the server.
        assertEquals(View.VISIBLE, edit.binding.editProfileSave.visibility)
        edit.binding.editProfileSave.performClick() // saved again, with the picture's URL
        runFor(1500)
        assertEquals(picture, backendCall("GET", "/v1/user/${AppPreferences.getUid(app)}?profileVisit=false")["image_url"].asString)
    }

    @Test
    fun aPhotoTakenWhileTheScreenIsRecreatedStillReachesTheCrop() {
        signIn("9811100005", "Kiran")
        // The activity is built as a controller rather than through startHub, so the test can
        // recreate it while the camera is open.
        val screen = Robolectric.buildActivity(com.android.zero.callcall.ui.CallCallActivity::class.java).setup().also { runFor(500) }
        DeepLinkHandler.openUrl("https://www.partner.example/edit-profile")
        runFor(500)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.get().supportFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single().binding.profileImageRl.performClick()
        runFor(300)
        val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        ((sheet.requireView() as ViewGroup).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the camera
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        screen.recreate() // e.g. the device turned while the camera was open
        runFor(500)
        val photo = File.createTempFile("photo", ".jpg").path
        // Delivered to the recreated activity. The restored PickerDialog takes back pickedType and
        // requestCode from its saved state; otherwise onActivityResult would return early on a
        // null type. The camera's MEDIA_RESULTS paths become file URIs.
        shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(MediaConstants.MEDIA_RESULTS, arrayListOf(photo)))
        runFor(300)
        val crop = shadowOf(screen.get()).nextStartedActivityForResult.intent
        // The crop activity must receive, as its source URI, the exact path the camera returned.
        assertEquals(CropImageActivity::class.java.name to photo, crop.component?.className to crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)?.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)?.path)
        screen.destroy()
    }

    @Test
    fun anIntroductionIsReplacedByANewRecording() {
        val (user, token) = signIn("9811100004", "Kiran")
        // Gives the user an existing introduction on the backend, at input/old.m4a, before the
        // screen opens.
        val withIntro = backendCall("POST", "/v1/user/${user.userId}/edit",
            """{"userId":"${user.userId}","audioMediaItems":[{"type":"AUDIO","loc":{"path":"input/old.m4a"},"duration":12}]}""", token)
        // The backend's reply is also saved locally, so the edit screen opens with the
        // introduction shown and the recorder hidden.
        AppPreferences.saveUser(app, data.json.JsonMapper.fromJson(withIntro.toString(), com.android.zero.feed.data.models.User::class.java))
        val hub = startHub()
        DeepLinkHandler.openUrl("https://www.partner.example/edit-profile")
        runFor(500)
        val edit = hub.supportFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single()
        assertEquals(View.VISIBLE, edit.binding.removeAudio.visibility)
        assertEquals(View.GONE, edit.binding.recordAudioUi.visibility)

        edit.binding.removeAudio.performClick()
        val recorder = edit.binding.recordAudioUi
        assertEquals(View.VISIBLE, recorder.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Storage is reported as mounted before recording starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        recorder.micButton.performClick()
        // A visible pause button after the first tap shows that recording has begun.
        assertEquals(View.VISIBLE, recorder.pauseButton.visibility)
        runFor(1500)
        recorder.micButton.performClick() // stop
        // Waits until the saved introduction's path differs from the old one, which means the new
        // recording replaced it.
        runUntil(30_000) { AppPreferences.getUserData(app)?.audioItem?.audioPath != "input/old.m4a" }
        val intro = AppPreferences.getUserData(app)!!.audioItem!!.audioPath!!
        assertTrue(intro, intro.startsWith("input/"))
        runUntil(30_000) { stored(intro).length() == 4096L } // the upload stand-in copies it in the background
        // 4096 is the byte count DeviceMicrophone.stop writes, so the uploaded object is that same
        // recording.
        assertEquals(4096L, stored(intro).length())
        assertEquals(View.GONE, recorder.visibility)
    }
}
