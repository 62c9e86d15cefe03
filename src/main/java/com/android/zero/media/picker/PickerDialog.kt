package com.android.zero.media.picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryPickerDialog
import com.android.zero.media.ShuruCameraActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * Bottom sheet that offers the configured sources. The gallery item opens the system picker for
 * images, the video-gallery item the in-app gallery of photos and videos; camera and video items open ShuruCameraActivity in picture or video
 * mode; what comes back (at most [Builder.setCount] items) goes to the close listener.
 */
class PickerDialog : BottomSheetDialogFragment() {

    enum class ListType { TYPE_LIST, TYPE_GRID }

    private var activityHost: FragmentActivity? = null
    private var title: String = ""
    private var titleTextSize: Float = 16f
    private var titleTextColor: Int = 0
    private var items: List<ItemModel> = emptyList()
    private var maxCount: Int = 1
    private var requestCode: Int = MediaConstants.PROFILE_IMAGE_REQUEST
    private var listType: ListType = ListType.TYPE_LIST
    private var pickedType: ItemType? = null
    private var closeListener: OnPickerCloseListener? = null

    class Builder(private val activity: FragmentActivity) {
        private val dialog = PickerDialog().also { it.activityHost = activity }

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setTitleTextSize(size: Float) = apply { dialog.titleTextSize = size }
        /** A color resource id. */
        fun setTitleTextColor(colorRes: Int) = apply { dialog.titleTextColor = colorRes }
        fun setItems(items: List<ItemModel>) = apply { dialog.items = ArrayList(items) }
        fun setCount(count: Int) = apply { dialog.maxCount = count }
        fun setMaxSelectableCount(count: Int) = setCount(count)
        fun setRequestCode(requestCode: Int) = apply { dialog.requestCode = requestCode }
        fun setListType(listType: ListType) = apply { dialog.listType = listType }
        fun create(): PickerDialog = dialog
    }

    fun setPickerCloseListener(listener: OnPickerCloseListener): PickerDialog = apply { closeListener = listener }

    /**
     * The picked media as file paths (uris without a path are left out); a content:// pick (a
     * gallery app's) is copied into a cache file first, whose path is handed on.
     */
    fun setPickerCloseListener(callback: (ArrayList<String>) -> Unit): PickerDialog = apply {
        closeListener = object : OnPickerCloseListener {
            override fun onPickerClosed(itemType: ItemType, uris: List<Uri>) {
                callback(uris.mapNotNullTo(ArrayList()) { if (it.scheme == ContentResolver.SCHEME_CONTENT) cacheCopy(it) else it.path })
            }
        }
    }

    /** The content behind [uri] in a new cache file named for its type; null when it cannot be read. */
    private fun cacheCopy(uri: Uri): String? = try {
        val resolver = requireContext().contentResolver
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val file = File.createTempFile("picked_", ".$extension", requireContext().cacheDir)
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.path
    } catch (e: Exception) {
        null
    }

    fun show() {
        activityHost?.let { show(it.supportFragmentManager, "PickerDialog") }
    }

    /**
     * A sheet the system restores (its screen was recreated while a source was open) takes back
     * the pick it waits for; the caller's screen sets the close listener again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState ?: return
        pickedType = savedInstanceState.getSerializable("pickedType") as ItemType?
        maxCount = savedInstanceState.getInt("maxCount")
        requestCode = savedInstanceState.getInt("requestCode")
        // An in-app gallery restored with it hands its pick here again, as open() set it to.
        (parentFragmentManager.findFragmentByTag("GalleryPickerDialog") as? GalleryPickerDialog)?.let { gallery ->
            gallery.maxCount = maxCount
            gallery.onPicked = { picked ->
                closeListener?.onPickerClosed(ItemType.ITEM_VIDEO_GALLERY, picked.map { Uri.fromFile(java.io.File(it.mediaPath)) })
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("pickedType", pickedType)
        outState.putInt("maxCount", maxCount)
        outState.putInt("requestCode", requestCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (title.isNotEmpty()) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.textSize = titleTextSize
            titleView.setTextColor(if (titleTextColor != 0) ContextCompat.getColor(context, titleTextColor) else Color.BLACK)
            root.addView(titleView)
        }
        val list = RecyclerView(context)
        list.layoutManager = if (listType == ListType.TYPE_GRID) GridLayoutManager(context, 3) else LinearLayoutManager(context)
        list.adapter = ItemAdapter(items, listType) { open(it.type) }
        root.addView(list)
        return root
    }

    private fun open(type: ItemType) {
        pickedType = type
        if (type == ItemType.ITEM_VIDEO_GALLERY) {
            // Photos and videos come from the in-app gallery, several at a time.
            val gallery = GalleryPickerDialog()
            gallery.maxCount = maxCount
            gallery.onPicked = { picked ->
                closeListener?.onPickerClosed(type, picked.map { Uri.fromFile(java.io.File(it.mediaPath)) })
                dismissAllowingStateLoss()
            }
            gallery.show(parentFragmentManager, "GalleryPickerDialog")
            return
        }
        val intent = when (type) {
            ItemType.ITEM_GALLERY, ItemType.ITEM_VIDEO_GALLERY -> Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                setType("image/*")
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
            }
            ItemType.ITEM_CAMERA, ItemType.ITEM_VIDEO -> Intent(requireContext(), ShuruCameraActivity::class.java)
                .putExtra("mode", if (type == ItemType.ITEM_VIDEO) "VIDEO" else "PICTURE")
        }
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val type = pickedType
        if (requestCode != this.requestCode || type == null) return
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uris = ArrayList<Uri>()
            data.getStringArrayListExtra(MediaConstants.MEDIA_RESULTS)?.forEach { uris.add(Uri.fromFile(java.io.File(it))) }
            data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data.data?.let { uris.add(it) }
            closeListener?.onPickerClosed(type, uris.take(maxCount))
        }
        dismissAllowingStateLoss()
    }
}

/** Builds a picker for [activity]: [init] configures it (items, count, title ...). */
fun pickerDialog(activity: FragmentActivity, init: PickerDialog.Builder.() -> Unit): PickerDialog =
    PickerDialog.Builder(activity).apply(init).create()

@JvmName("pickerDialogFor")
fun FragmentActivity.pickerDialog(init: PickerDialog.Builder.() -> Unit): PickerDialog = pickerDialog(this, init)
