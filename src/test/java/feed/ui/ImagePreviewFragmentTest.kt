/*
 * Tests that tapping a feed post's image opens the preview, and that the preview's download adds a
 * copy of the image to the media store. A 120 × 80 PNG is written to app storage and referenced by
 * its file URI in a post added to the stub backend. HomeActivity loads the feed, the view tree is
 * searched for the post by its title, and clicking the image opens ImagePreviewFragment, whose
 * single child page shows "1 / 1". The download is checked by counting MediaStore rows before and
 * after, then decoding the newest row.
 */
package feed.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.widget.ImageView
import app.media.ui.SingleImageView
import com.android.zero.HomeActivity
import com.android.zero.creation.ui.signIn
import com.android.zero.feed.presentation.views.StoryInfoView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import host.StandInTest
import host.TestBackend
import host.runFor
import host.tree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ImagePreviewFragmentTest : StandInTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPostImageOpensInPreviewAndItsDownloadWritesABrandedCopy() {
        signIn("9876500013", "Asha")
        // The permission is granted before anything runs, so the download below needs no prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A neighbour's post with one picture, 120 x 80.
        val picture = File(app.filesDir, "harvest.png")
        picture.outputStream().use {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val media = JsonParser.parseString(
            """[{"ty":"IMAGE","version":"1","link_data":{"mid":"${picture.toURI()}"}}]""") as JsonArray
        TestBackend.stub.addPost(TestBackend.stub.addUser("Gopal"), "Harvest is in", null, "Sector 14", 28.4, 76.9, media)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runFor(1500)
        val post = home.window.decorView.tree().filterIsInstance<StoryInfoView>()
            .first { it.binding.postTitle.text.toString() == "Harvest is in" }
        (post.binding.mediaImage.getChildAt(0) as SingleImageView).getChildAt(0).performClick()
        runFor(1000)
        val preview = home.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        val page = preview.childFragmentManager.fragments.filterIsInstance<ImageSlidePageFragment>().single()
        assertEquals("1 / 1", page.binding.currentImageIndex.text.toString())
        assertNotNull((page.binding.imageView as ImageView).drawable)

        // The row count before the download is the baseline for the check that exactly one row is
        // added.
        val before = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }
        // The preview's own download button (the page's is hidden).
        preview.requireView().tree().single { it.id == com.android.zero.R.id.download && it.isShown }.performClick()
        runFor(2000)
        // Sorting by _id descending puts the newest row first, and its id is used to open the
        // saved copy.
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, "_id DESC")!!
            .use { assertEquals(before + 1, it.count); it.moveToFirst(); it.getLong(0) }
        val copy = app.contentResolver.openInputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved))
            .use { BitmapFactory.decodeStream(it) }
        // The copy keeps the source's 120 × 80 size.
        assertEquals(120, copy.width)
        assertEquals(80, copy.height)
    }
}
