/*
 * Follows a video from the composer's media picker to the camera screen and back. The create_post
 * link opens PostFragmentV2 in HomeActivity, its upload button opens PickerDialog, and the
 * picker's item at position 2 starts ShuruCameraActivity for a result. The camera screen is built
 * by hand from that intent and checked for video mode with the back camera; it records only once
 * storage permission is granted. A clip file is then passed to onFinished, and its result,
 * delivered back to HomeActivity, puts the clip's path in the composer's selected paths.
 */
package com.android.zero.media

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.HomeActivity
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.creation.ui.signIn
import com.android.zero.media.picker.MediaConstants
import com.android.zero.media.picker.PickerDialog
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import deeplink.DeepLinkHandler
import host.StandInTest
import host.runFor
import host.tree
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShuruCameraActivityTest : StandInTest() {
    /** The host has no camera: the recorded clip is handed back the way CameraEventListener.onVideoTaken does. */
    @Test
    fun theVideoSourceOpensTheCameraInVideoModeAndItsClipReachesTheComposer() {
        signIn("9876500014", "Salim")
        // Storage is reported as mounted, and the camera, audio and storage permissions are
        // granted before the flow starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runFor(1500)
        DeepLinkHandler.openUrl("https://app.example/create_post")
        runFor(1000)
        val composer = home.supportFragmentManager.fragments.filterIsInstance<PostFragmentV2>().single()
        composer.binding.uploadMediaCta.performClick()
        runFor(500)
        val picker = home.supportFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        // Adapter position 2 is the video source; its view holder must already be bound, or the !!
        // throws.
        picker.requireView().tree().filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // The camera is started for a result from HomeActivity, so the request is read from the
        // home activity's shadow.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ShuruCameraActivity::class.java.name, started.intent.component?.className)
        val camera = Robolectric.buildActivity(ShuruCameraActivity::class.java, started.intent).setup().get()
        assertEquals(Mode.VIDEO, camera.binding.cameraView.mode)
        assertEquals(Facing.BACK, camera.binding.cameraView.facing)
        // Storage access is withdrawn so the first capture tap records nothing and leaves the
        // capture button showing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        camera.binding.capture.performClick() // without storage access nothing records, and it can be tried again
        assertEquals(View.VISIBLE to View.GONE, camera.binding.capture.visibility to camera.binding.recordMicPause.visibility)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        camera.binding.capture.performClick()
        runFor(300)
        assertEquals(View.VISIBLE, camera.binding.recordMicPause.visibility)

        // A 2048-byte file in the cache directory is the clip handed over.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }
        // onFinished finishes the camera screen with a result that lists this one path under
        // MEDIA_RESULTS.
        camera.onFinished(clip, 0, true)
        assertEquals(true, camera.isFinishing)
        val result = shadowOf(camera).resultIntent
        assertEquals(listOf(clip.path), result.getStringArrayListExtra(MediaConstants.MEDIA_RESULTS))
        // The result is delivered to HomeActivity by hand, because Robolectric does not route it.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result)
        runFor(500)
        assertEquals(listOf(clip.path), composer.viewModel.selectedPaths.value)
    }
}
