package com.android.zero.creation.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.creation.models.StoryRequest
import com.android.zero.creation.models.StoryRequest.MediaItem
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.PostCommentRequest
import files.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.PostRepository
import app.resource.Resource
import app.creation.upload.PostStatusListener
import app.upload.S3Uploader
import app.upload.StorageConfig
import app.creation.upload.processMedia

/**
 * ViewModel responsible for managing the posting functionality, including media processing,
 * S3 uploads, and pending media inside post. It maintains the state of the posting process.
 *
 * @param application The application context
 * @property postRepository The repository managing post-related data operations
 */
class PostViewModel(application: Application, val postRepository: PostRepository) : AndroidViewModel(application) {
    /**
     * TAG identifies log items determines for which are belong to.
     *
     * */
    private val TAG: String = "CreateStory"

    val isBusy: MutableLiveData<Boolean> = MutableLiveData()
    var commentArgument: AddCommentArgument? = null
    val widgetConfigLiveData :MutableLiveData<Resource<WidgetDataConfig?>> = MutableLiveData()


    /**
     * Companion object to hold shared objects.
     * */
    companion object {
        // Lives in the companion, so every PostViewModel instance shares this LiveData and it
        // outlives any single screen.
        val commentRequest: MutableLiveData<PostCommentRequest> = MutableLiveData()
    }

    /**Indicates whether a post upload operation is in progress.*/
    var isUploading = false

    /**List to store multiple media items.*/
    val mediaItems: ArrayList<MediaItem> = ArrayList()
    /**
     * Must be assigned before processMedia runs, or the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusListener: PostStatusListener
    var pendingCount = 0

    /**Holds the file paths of selected media items.*/
    val selectedPaths = MutableLiveData<ArrayList<String>>()

    var url: String? = null

    /**
     * Lazy initialization of the [S3Uploader] instance used to upload processed media.
     * The `S3Uploader` is only instantiated when first accessed.
     */
    private val fileProcessor by lazy(ProcessorFactory(application))

    /**
     * Set the caption for upload.
     * */
    var caption: String? = ""

    /** Category the post is made in (null: none). */
    var categoryId: String? = null

    /** The composer's text (the caption), sent as the story's title. */
    var description: String
        get() = caption.orEmpty()
        set(value) { caption = value }

    /**
     * Initiates the media processing flow for the given post.
     *
     * This function handles processing of media items (photos, audio, and video)
     * Images and audio files are stored as-is, while videos are processed on the IO dispatcher
     */
    suspend fun processMedia() {
        // Initialize
        statusListener.onLoading()

        // Process all media items: store images/audio as-is, process videos
        mediaItems.forEach { item ->
            // Skip if already processed
            if (item.isProcessed) return@forEach

            // Any other type gets no processedPath, so checkUploadedFrom later reports it as
            // failed unless it is already uploaded or has no local path.
            when (item.type) {
                // Handle image and audio files - store as-is
                StoryRequest.FileType.IMAGE, StoryRequest.FileType.AUDIO -> item.processedPath = item.localPath

                // Handle video files
                StoryRequest.FileType.VIDEO -> {
                    Log.d(TAG, "processing started file = ${item.localPath}")
                    // Video processing runs on the IO dispatcher so the caller's thread is not
                    // blocked.
                    item.processedPath = withContext(Dispatchers.IO) {
                        this@PostViewModel.processMedia(item)
                    }
                    // Ask for a retry when processing produced no output
                    if (item.processedPath.isNullOrEmpty()) {
                        // onRetry does not stop the loop, so onComplete still fires after a failed
                        // video.
                        statusListener.onRetry()
                    }
                }

                else -> {}
            }
        }

        // Notify processing completion
        statusListener.onComplete()
    }

    /**
     * Creates a file processor instance for S3 upload operations.
     */
    class ProcessorFactory(private val application: Application) : () -> S3Uploader {
        /**
         * Creates the file processor with application context.
         */
        override fun invoke(): S3Uploader {
            // Created lazily, so the first upload pays the construction cost.
            return S3Uploader(application)
        }
    }

    /**
     * Callback to get notified when uploading is completed for S3 bucket.
     * */
    class UploadListener(
        private val list: ArrayList<MediaItem>,
        private val index: Int,
        private val model: PostViewModel,
        private val path: String,
        private val callback: (Pair<Boolean,Int>)->Unit
    ) : S3Uploader.UploadCallback {
        override fun onProgress(loading: Int) {

        }

        override fun onSuccess(message: String) {
            // Any message other than "Success", in any letter case, fails the item at this index.
            if (!"Success".equals(message, ignoreCase = true)) {
                callback(Pair(false,index))
                return
            }

            // Guards against the list shrinking, for example through reset, while an upload was in
            // flight.
            if (list.size <= index) {
                return
            }
            val path = PathUtils.resolvePath(model.getApplication(), path)
            // Keeps the path from the input folder onward; if the folder is missing, indexOf gives
            // -1 and subSequence throws.
            val start = path.indexOf(StorageConfig.inputFolder)
            val end = path.indexOf("?")
            list[index].loc = MediaItem.Loc(path.subSequence(start, path.length).toString())

            // Uploads run one after another: each success starts the item at the next index.
            model.checkUploadedFrom(list, index + 1,callback)
        }

        override fun onError(errorMessage: String) {
            if (list.size <= index) {
                return
            }
            // Fails only when the item has no stored location, so an error after a location was
            // recorded is ignored.
            if (list[index].loc == null) {
                callback(Pair(false,index))
            }
        }
    }

    /**Resets the state of the ViewModel to its initial state.*/
    fun reset() {
        // isUploading and pendingCount are left unchanged by this reset.
        url = null
        commentArgument = null
        mediaItems.clear()
        selectedPaths.value?.clear()
        caption = ""
        description = ""
    }



    /**
     * Adds the given paths to the selected paths.
     *
     * @param returnValue is a [ArrayList] of file paths to add.*/
    fun addSelectedPaths(returnValue: ArrayList<String>) {
        // Appends to the existing list rather than replacing it, so repeated calls build up
        // duplicates.
        val value = selectedPaths.value ?: ArrayList()
        value.addAll(returnValue)
        val size = value.size
        selectedPaths.postValue(value)
    }

    /** Check for is the post is empty or not
     * @return It will return the true value if
     * there is nothing in both caption and media list*/
    fun isEmptyDraft(): Boolean {
        // A draft counts as empty only when url is null, the text and the caption are empty or blank, and no
        // paths are selected.
        if (url == null && description.isBlank() && (caption.isNullOrEmpty() || caption?.isBlank() == true) && (selectedPaths.value.isNullOrEmpty())) {
            return true
        }
        return false
    }

    /**
    * Uploads the media items starting at the given index.
    * @param mediaItems is list of original media to be uploaded.
    * @param index position of the media item to check next.
    * @param callback callback for state of if all object uploaded or it has failed somewhere.
    * */
    fun checkUploadedFrom(mediaItems: ArrayList<MediaItem>, index: Int,  callback: (Pair<Boolean,Int>)->Unit){
        // Running past either end reports success, so an empty list succeeds at once with index 0.
        if(index < 0 || index >= mediaItems.size)   {
            callback(Pair(true,index))
            return
        }

        val mediaItem = mediaItems.getOrNull(index)
        // Items already uploaded or without a local path are skipped by recursion, so a long run
        // of skips deepens the stack.
        if(mediaItem == null || mediaItem.localPath.isNullOrBlank() || mediaItem.isUploaded){
            // move to next path.
            checkUploadedFrom(mediaItems, index+1,callback)
            return
        }
        // An item that was never processed fails the chain at its index, and no upload is
        // attempted.
        if (mediaItem.processedPath.isNullOrEmpty()) {
            callback(Pair(false,index))
            return
        }
        // Upload the processed file and continue from the upload callback.
        val path = fileProcessor.uploadFile(mediaItem.processedPath!!)
        // The listener is set after uploadFile returns; one shared uploader holds a single
        // listener, so overlapping chains would replace each other's callbacks.
        fileProcessor.listener = UploadListener(mediaItems, index, this, path, callback)
    }
}
