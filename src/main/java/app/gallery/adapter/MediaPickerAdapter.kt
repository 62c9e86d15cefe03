/*
 * Binds a mixed list of gallery items (media buckets, images and videos) to RecyclerView rows. The
 * layout and binding for each row are chosen by the item's itemType code: 600, 601 or 602.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder then casts both holder and
 * item, so each item's type code must agree with its model class. Buckets get a square Glide
 * cover, counts and a click listener. Images and videos delegate to their holders' bind with the
 * selection listener, and videos also get formatted duration and size text. Any other type code
 * throws in both methods.
 */
package app.gallery.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gallery.BucketViewHolder
import app.gallery.ImageViewHolder
import app.gallery.MediaLongClickListener
import app.gallery.VideoViewHolder
import app.media.ui.MultiClickListener
import com.beltelio.uwmediapicker.R
import com.bumptech.glide.Glide
import gallery.listener.MediaSelectionListener
import gallery.listener.OnMediaClickListener
import gallery.model.GalleryImageModel as ImageModel
import gallery.model.GalleryMediaBucketModel as MediaBucketModel
import gallery.model.TypedItem
import gallery.model.GalleryVideoModel as VideoModel
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class MediaPickerAdapter(
    var itemList: ArrayList<out TypedItem>,
    private val imageSize: Int,
    private val textSize: Float,
    private val onRVItemClickListener: MediaSelectionListener,
    private val mediaClickListener: OnMediaClickListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cached from the first parent seen in onCreateViewHolder and reused for every later
     * inflation.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The returned code comes back as viewType in onCreateViewHolder, which pairs each code with
     * its holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemList[position].itemType) {
            // media bucket
            600 -> {
                // These casts hold only if the holder was created for this same type code.
                val bucketHolder = holder as BucketViewHolder
                val item = itemList[position] as MediaBucketModel
                // The cover view is forced square at imageSize, and Glide is asked for the same
                // size with center crop. The view therefore shows the color placeholder until the
                // file loads.
                bucketHolder.imgCover.layoutParams.height = imageSize
                bucketHolder.imgCover.layoutParams.width = imageSize
                Glide.with(bucketHolder.itemView)
                    .load(item.coverImagePath?.let { File(it) })
                    .apply(RequestOptions().override(imageSize, imageSize).centerCrop()
                        .placeholder(ColorDrawable(ContextCompat.getColor(bucketHolder.itemView.context,
                            R.color.colorUwMediaPickerImagePlaceHolder))))
                    .into(bucketHolder.imgCover)
                bucketHolder.txtName.text = item.name
                bucketHolder.txtName.textSize = textSize
                bucketHolder.txtCount.text = item.mediaCount.toString()
                bucketHolder.txtCount.textSize = textSize
                // The row click goes through MultiClickListener, which wraps the selection
                // listener together with this holder.
                bucketHolder.itemView.setOnClickListener(MultiClickListener(onRVItemClickListener, bucketHolder, 4))
            }

            // image
            601 -> {
                (holder as ImageViewHolder).bind((itemList[position] as ImageModel),
                    imageSize, onRVItemClickListener, holder.thumbnail, holder.selectedIndicator)

                // The long press passes the image model to mediaClickListener, which may be null
                // since it defaults to null in the constructor.
                holder.itemView.setOnLongClickListener(
                        MediaLongClickListener(mediaClickListener, itemList[position] as ImageModel))
            }

            // video
            602 -> {
                val videoHolder = holder as VideoViewHolder
                val item = itemList[position] as VideoModel
                videoHolder.bind(item,
                    imageSize,
                    onRVItemClickListener, videoHolder.thumbnail, videoHolder.selectedIndicator)

                // The duration is in milliseconds and is split into whole hours, minutes mod 60
                // and seconds mod 60. For example, 3,725,000 ms gives 1 h 2 min 5 s and uses the
                // hour format. 125,000 ms gives 0 h 2 min 5 s and uses the minutes and seconds
                // format.
                val duration = item.videoDuration
                val unit = TimeUnit.MILLISECONDS
                val seconds = unit.toSeconds(duration) % 60
                val minutes = unit.toMinutes(duration) % 60
                val hours = unit.toHours(duration)
                videoHolder.txtDuration.textSize = textSize
                videoHolder.txtDuration.text = if (hours > 0L)
                    videoHolder.itemView.context.getString(R.string.uwmediapicker_time_format_hour_min_sec,
                        hours, minutes, seconds)
                else
                    videoHolder.itemView.context.getString(R.string.uwmediapicker_time_format_min_sec,
                        minutes, seconds)

                videoHolder.txtSize.textSize = textSize
                val size = item.videoSize
                // human readable file size, e.g. "1.5 MB"
                val sizeText: CharSequence = if (size == null) {
                    ""
                } else if (size == "0") {
                    "0"
                } else {
                    // Zero is handled above because log10(0) is negative infinity, which would not
                    // give a usable index into this list.
                    val units = arrayListOf("B", "KB", "MB", "GB", "TB")
                    // The index is the floor of the base-1024 logarithm of the size. For example,
                    // "1572864" gives about 2.06, so index 2 (MB) and 1572864 / 1024² = 1.5, shown
                    // as "1.5 MB".
                    val unitIndex = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
                    // The pattern keeps at most one decimal digit and adds thousands grouping, so
                    // 1000 bytes renders as "1,000 B".
                    TextUtils.concat(DecimalFormat("#,##0.#")
                        .format(size.toDouble() / Math.pow(1024.0, unitIndex.toDouble())), " ",
                        units[unitIndex])
                }
                videoHolder.txtSize.text = sizeText
            }
            else -> throw RuntimeException("UW Media Picker: Missing view type exception ViewType: ${itemList[position].itemType}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val create: RecyclerView.ViewHolder
        // Only the first parent's context is kept; later calls reuse it even if a different parent
        // is passed.
        if (context == null)
            context = parent.context
        when (viewType) {
            600 -> {
                create = BucketViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.uwmediapicker_item_gallery_media_bucket,
                        parent,
                        false))
            }

            601 -> {
                create = ImageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.uwmediapicker_item_gallery_image,
                        parent,
                        false))
            }

            602 -> {
                create = VideoViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.uwmediapicker_item_gallery_video, parent, false))
            }
            else -> throw IllegalArgumentException("UW Media Picker: Missing view type exception ViewType: $viewType")
        }
        return create
    }
}
