/*
 * Full-screen picker dialog that lists the device's media albums, then an album's photos and
 * videos, and returns the ones tapped. Both levels share one grid and one items list: show swaps
 * the adapter, and taps come back through MediaSelectionListener as positions into that list. The
 * selection lives in selected and is kept across album switches. Done maps the selection to picker
 * models before dismissing. Callers set maxCount and onPicked before the dialog is shown.
 */
package app.gallery

import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter.MediaPickerAdapter
import app.media.select.ImageAndVideoSelectionQuery
import app.media.select.MediaBucketLoader
import com.android.zero.R
import com.beltelio.uwmediapicker.model.UwMediaPickerMediaModel
import gallery.listener.MediaSelectionListener
import gallery.model.GalleryImageModel
import gallery.model.GalleryMediaBucketModel
import gallery.model.GalleryVideoModel
import gallery.model.MediaItem2
import gallery.model.MediaType
import gallery.model.TypedItem

/**
 * The in-app gallery the media picker opens: the albums (media buckets) of the device's media
 * store, then the photos and videos of the album tapped. A tap selects or unselects (at most
 * [maxCount]); "Done" hands the selection to [onPicked], in the order tapped.
 */
class GalleryPickerDialog : DialogFragment(), MediaSelectionListener {

    /**
     * Upper limit on selected items; onMediaSelected refuses further selections once it is
     * reached.
     */
    var maxCount = 1
    var onPicked: ((List<UwMediaPickerMediaModel>) -> Unit)? = null

    /**
     * One URI for the whole external files table, so images and videos are queried together and
     * told apart by media_type.
     */
    private val files = MediaStore.Files.getContentUri("external")
    /**
     * Whatever the grid currently shows, albums or media. Adapter positions index into it, so it
     * is always replaced together with the adapter in show.
     */
    private var items = ArrayList<TypedItem>()
    /**
     * Selected media in tap order, which is the order Done reports them in.
     */
    private val selected = ArrayList<MediaItem2>()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar and a light, full-screen theme without an action bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val done = TextView(context)
        done.text = getString(R.string.done)
        done.gravity = Gravity.END
        done.textSize = 18f
        done.setPadding(32, 32, 32, 32)
        done.setOnClickListener {
            onPicked?.invoke(selected.map {
                // Each item needs a path, or this throws. Videos are typed VIDEO and everything
                // else IMAGE.
                UwMediaPickerMediaModel(it.mediaPath!!, if (it is GalleryVideoModel) MediaType.VIDEO else MediaType.IMAGE)
            })
            // Allows dismissing even after the host's state has been saved.
            dismissAllowingStateLoss()
        }
        root.addView(done)
        list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 3)
        // Zero height with weight 1 gives the grid all the space under the Done row.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val loader = MediaBucketLoader(context)
        // Selects every image and video row, oldest first, with album id, path and album name;
        // loadBuckets turns this cursor into the album list shown first.
        val cursor = context.contentResolver.query(files,
            arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
            null, MediaStore.Images.Media.DATE_ADDED)
        show(loader.loadBuckets(cursor, files, ImageAndVideoSelectionQuery(loader)))
        return root
    }

    /**
     * Copies the items into a fresh list and builds a new adapter, so the grid starts again from
     * the top. The cell size is a third of the screen width, matching the three columns: a
     * 1080-pixel-wide screen gives 360-pixel cells.
     */
    private fun show(newItems: ArrayList<out TypedItem>) {
        items = ArrayList(newItems)
        val size = resources.displayMetrics.widthPixels / 3
        list.adapter = MediaPickerAdapter(items, size, 14f, this)
    }

    /**
     * Called with an album's position; the cast fails if that position holds media instead. It
     * loads that album's images and videos newest first, each unselected. The column indices
     * follow the projection order: path, type, duration, size. A null cursor leaves the grid
     * empty.
     */
    override fun onBucketSelected(position: Int) {
        val bucket = items[position] as GalleryMediaBucketModel
        val media = ArrayList<TypedItem>()
        val loader = MediaBucketLoader(requireContext())
        requireContext().contentResolver.query(files,
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Video.Media.DURATION, MediaStore.MediaColumns.SIZE),
            ImageAndVideoSelectionQuery(loader)(bucket.id.toString()), null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                media.add(if (it.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    GalleryVideoModel(it.getString(0), false, it.getLong(2), it.getString(3))
                } else {
                    GalleryImageModel(it.getString(0), false)
                })
            }
        }
        show(media)
    }

    /**
     * Selecting past maxCount only shows a toast, while unselecting is always allowed. With
     * maxCount 1 and one item picked, tapping another only warns, and tapping the picked one
     * clears it.
     */
    override fun onMediaSelected(position: Int) {
        val item = items[position] as MediaItem2
        if (!item.selected && selected.size >= maxCount) {
            Toast.makeText(requireContext(), R.string.uwmediapicker_toast_error_max_media_selected, Toast.LENGTH_SHORT).show()
            return
        }
        item.selected = !item.selected
        // Removal finds the item by equality.
        if (item.selected) selected.add(item) else selected.remove(item)
        // Only the tapped cell is redrawn to show its new state.
        list.adapter?.notifyItemChanged(position)
    }
}
