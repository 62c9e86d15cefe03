/*
 * Drives a screen for composing a post or a reply to a comment: the user records audio, types a
 * description and attaches media, then submits. Arguments read in onCreateView pick comment or
 * post mode and are stored on the shared view model, which also holds the recording path, the
 * description and the selected media paths. The recorder view reports back through onStarted,
 * onFinished and onReleased; onFinished moves to the preview state through showAudioPreview, and
 * resetToRecordMode goes back to recording. Media from the picker dialog, activity results and
 * argument Uris all pass through addMediaUris, with getPath turning Uris into file paths first.
 */
package com.android.zero.creation.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Outline
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.media.upload.MediaUploadAdapter
import app.base.BaseFragment
import com.android.zero.R
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.media.picker.ItemModel
import com.android.zero.media.picker.ItemType
import com.android.zero.media.picker.MediaConstants
import com.android.zero.media.picker.PickerDialog
import com.android.zero.media.picker.pickerDialog
import com.bumptech.glide.Glide
import app.base.BaseActivity
import app.databinding.AbstractCreatePostBinding
import deeplink.DeepLinkHandler
import app.utils.isNotNullOrEmpty
import files.UriPathResolver
import keyboard.WindowResizeHelper
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import player.MediaCacheListener
import player.MediaPlayerManager
import app.media.ui.FeedListObserver
import app.media.ui.UploadStatusFragment
import app.utils.AppPreferences
import app.utils.createBackground
import app.utils.hide
import app.utils.isDisplayed
import app.utils.pxToDp
import app.utils.replaceFragment
import app.utils.PermissionUtils.requestStoragePermissionFromFragment
import app.utils.show
import app.utils.showLongToast
import v4.AppContextHolder as ApplicationContext
import java.io.File
import java.io.FileOutputStream

class PostFragmentV2 : BaseFragment(), View.OnClickListener, MediaCacheListener {

    /**
     * Set when a post is submitted or a draft is discarded, just before the activity's back
     * handling runs, so onBackPressed skips the discard dialog on that pass.
     */
    var isPosting = false

    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so draft fields such as
     * url, description and selectedPaths live in the activity scope rather than in this fragment's
     * view.
     */
    val viewModel: PostViewModel by sharedViewModel()
    lateinit var binding: AbstractCreatePostBinding
    /**
     * Filled from the "d_arg" argument when it is present; onViewCreated resolves each entry to a
     * path and adds it as media, and an empty list adds nothing.
     */
    private var uriList: ArrayList<Uri> = ArrayList()
    /**
     * Assigned in onViewCreated. The recorder callbacks and the delayed mic click read these
     * fields, so they must not run before the view has been created.
     */
    lateinit var recordAudioCompleteView: AudioViewRecorderContainer
    lateinit var timerContainerView: View
    lateinit var timerDot: TextView

    override fun getFragmentName(): String {
        return "PostFragmentV2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the comment argument, the category id and a Uri list. The first two use the keys
        // that newInstance writes.
        binding = DataBindingUtil.inflate(inflater, R.layout.post_fragment_v2, container, false)
        val commentArgument = arguments?.getParcelable<AddCommentArgument>("c_args")
        val catId = arguments?.getString("cat_id")
        val dataArgument = arguments?.getParcelableArrayList<Uri>("d_arg")
        if (dataArgument != null) {
            uriList = dataArgument
        }
        // The click is posted 100 ms later because recordAudioCompleteView is only assigned in
        // onViewCreated, which runs after this method returns.
        if (commentArgument != null && commentArgument.startAudio) {
            // Starts the recorder right away when the caller asked for audio
            Handler().postDelayed({
                recordAudioCompleteView.requireViewById<View>(R.id.record_mic).performClick()
            }, 100L)
        }
        // Every later mode check reads viewModel.commentArgument, so a null value here means a new
        // post and any other value means a reply.
        viewModel.commentArgument = commentArgument
        viewModel.categoryId = catId
        return binding.root
    }

    /**
     * Called by the recorder when recording begins. It shows the underlined label, turns the timer
     * pill and text red, and logs a post or comment event depending on the mode; onReleased
     * restores the neutral colours.
     */
    override fun onStarted() {
        binding.labelText.setVisibility(View.VISIBLE)
        binding.labelText.paintFlags = binding.labelText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        timerContainerView.setVisibility(View.VISIBLE)
        timerContainerView.background = createBackground(
            R.color.timer_back_red_light, 70f.pxToDp(), 0f.pxToDp(), 0,
            requireContext()
        )
        timerDot.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_dark))
        recordAudioCompleteView.timer.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_dark
            )
        )
        if (viewModel.commentArgument == null) {
            getEventTracker().logEvent("post_rec_started")
        } else {
            getEventTracker().logEvent("comment_rec_started")
        }
    }

    /**
     * A recording shorter than five seconds is rejected only when isCallBack is true. For example,
     * a duration of 3 with isCallBack true shows a toast, clears url and returns to record mode. A
     * duration of 3 with isCallBack false stores 3 in pendingCount and opens the preview.
     */
    override fun onFinished(file: File?, duration: Int, isCallBack: Boolean) {
        binding.labelText.setVisibility(View.GONE)
        if (duration < 5 && isCallBack) {
            activity?.let {
                it.showLongToast(getString(R.string.five_sec_audio))
            }
            viewModel.url = null
            resetToRecordMode()
        } else {
            viewModel.pendingCount = duration
            showAudioPreview(file, false)
        }
    }

    /**
     * Restores the idle look of the recorder: an oval outline on the mic, a grey timer pill and
     * default text colours. onViewCreated also calls it to set the initial look when no recording
     * url is saved.
     */
    @SuppressLint("ResourceAsColor")
    override fun onReleased() {
        recordAudioCompleteView.requireViewById<View>(R.id.record_mic)
            .setOutlineProvider(object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            })
        timerContainerView.background = createBackground(
            R.color.silver_hint, 70f.pxToDp(), 0f.pxToDp(), 0,
            requireContext()
        )
        timerDot.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_color_grey_v1))
        recordAudioCompleteView.timer.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color
            )
        )
    }

    /**
     * Empty implementations of the MediaCacheListener callbacks.
     */
    override fun onCached(file: File?) {}
    override fun onInitialBuffered() {}

    /**
     * Only a successful result for PROFILE_IMAGE_REQUEST adds media, using the paths in the
     * MEDIA_RESULTS extra. Any other result, including a cancel, passes null to
     * updateMediaVisibility, which hides the media list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == MediaConstants.PROFILE_IMAGE_REQUEST) {
            val results = data?.getStringArrayListExtra(MediaConstants.MEDIA_RESULTS) as ArrayList<String>
            addMediaUris(results)
            return
        }
        updateMediaVisibility(null)
    }

    /**
     * Returns true when this fragment consumes the back press. The order matters: an active
     * recording is stopped first, then a visible recorder falls back to the preview, and then an
     * unsent, non-empty draft asks for confirmation. Discarding sets isPosting and triggers back
     * again, so the next pass skips the dialog.
     */
    override fun onBackPressed(): Boolean {
        if (!isAdded) {
            return false
        }
        if (recordAudioCompleteView.viewModel?.isRecording == true) {
            recordAudioCompleteView.stopRecording()
            return true
        }
        if (recordAudioCompleteView.visibility == View.VISIBLE) {
            showAudioPreview(null, false)
            return true
        }
        if (!isPosting && !viewModel.isEmptyDraft()) {
            val builder = AlertDialog.Builder(requireContext())
            val message = if (viewModel.commentArgument != null) {
                getString(R.string.discard_dialog_comment_message)
            } else {
                getString(R.string.discard_dialog_message)
            }
            builder.setMessage(message)
                .setPositiveButton(getString(R.string.discard)) { _, _ ->
                    isPosting = true
                    requireActivity().onBackPressed()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.show()
            return true
        }
        return false
    }

    /**
     * Request codes 101 and 9921 are handled as media permission requests. A grant of the first
     * permission opens the picker, while a denial or an empty result shows a toast. Other codes
     * only reach the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.i("PostActivity", "onRequestPermissionsResult: $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 || requestCode == 9921) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMediaPicker()
            } else {
                context?.showLongToast(getString(R.string.give_permissions_media))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picker restored with this screen hands its pick to this one.
        (requireActivity().supportFragmentManager.findFragmentByTag("PickerDialog") as? PickerDialog)
            ?.setPickerCloseListener(::addMediaUris)

        // The recorder fields are assigned first because onReleased, showAudioPreview and the
        // delayed mic click all use them.
        recordAudioCompleteView = binding.recordAudioUi
        timerContainerView = recordAudioCompleteView.requireViewById(R.id.timer_con)
        timerDot = recordAudioCompleteView.findViewById<View>(R.id.recording_dot) as TextView
        recordAudioCompleteView.setRecordListener1(this)
        recordAudioCompleteView.timer.setVisibility(View.VISIBLE)
        // When a recording url survives in the view model, the recorder gets that path back.
        // Otherwise onReleased sets the idle look.
        viewModel.url?.let {
            recordAudioCompleteView.setAudioPath(it)
        } ?: onReleased()

        // These visibilities are only a starting point: showAudioPreview at the end of this method
        // sets the recorder and secondary container visibility again.
        binding.constraintSecondary.setVisibility(View.GONE)
        recordAudioCompleteView.setVisibility(View.VISIBLE)
        binding.postButton.background = createBackground(
            R.color.purple_primary,
            30f.pxToDp(),
            0f.pxToDp(),
            0,
            requireContext()
        )
        Glide.with(requireContext())
            .load(AppPreferences.getUserImageUrl(requireContext()))
            .placeholder(R.drawable.dummy_profile)
            .into(binding.avatarImage.binding.userImage)

        // The adapter starts with an empty list. Its first callback refreshes the media list's
        // visibility from the current selectedPaths, and its second callback reopens the picker.
        mediaAdapter =
            MediaUploadAdapter(
                requireContext(),
                arrayListOf(),
                { updateMediaVisibility(viewModel.selectedPaths.value) },
                { _, _, _ -> showMediaPicker() }
            )
        binding.mediaList.adapter = mediaAdapter
        // When no paths are selected yet, an empty list is passed to addSelectedPaths. This
        // happens before the selectedPaths observer is attached below.
        if (viewModel.selectedPaths.value.isNullOrEmpty()) {
            val words = ArrayList<String>()
            viewModel.addSelectedPaths(words)
        }

        // Reply mode restyles the header, names the parent comment's author and hides the post
        // button in favour of sendComment. The parent comment's user data must be non-null here.
        // The parent audio block is hidden when the comment has no audio url.
        val isAddComment = viewModel.commentArgument != null
        viewModel.commentArgument?.let {
            binding.learnMoreInst.hide()
            binding.parentLayout.background = createBackground(
                R.color.grey_story_caption,
                0f.pxToDp(),
                0f.pxToDp(),
                0,
                requireContext()
            )
            binding.relativeTop.background = createBackground(
                R.color.grey_story_caption,
                100f.pxToDp(),
                0f.pxToDp(),
                0,
                requireContext()
            )
            binding.nameText.text =
                WordUtils.capitalize(viewModel.commentArgument!!.userData?.name)
            binding.headerText.text = getString(R.string.your_reply)
            binding.postButton.text = getString(R.string.post_comment)
            binding.postButton.hide()
            binding.parentUser.bindUser(it.userData!!, 45, true)
            if (it.audioUrl.isNullOrEmpty()) {
                binding.parentLayout.hide()
            }

            // The parent player shows the stored duration, or 0 when it is missing. Tapping it
            // plays the parent audio through the shared player manager, but only when an audio url
            // exists.
            binding.parentAudioPlayer.setDummyInitialDuration(it.audioDuration ?: 0)
            if (it.audioUrl != null) {
                binding.parentAudioPlayer.playListener = {
                    MediaPlayerManager.getInstance(requireContext())
                        .play(binding.parentAudioPlayer, it.audioUrl.orEmpty())
                }

            }
            getEventTracker().logEvent("comment_reply_clicked")

        }

        // Post mode logs the mic event and hides the parent comment block, which only applies to
        // replies.
        if (viewModel.commentArgument == null) {
            getEventTracker().logEvent("post_mic_click")
        }
        if (viewModel.commentArgument == null) {
            binding.parentLayout.setVisibility(View.GONE)
        }
        // The learn-more instruction is built from HTML so that the localized text appears as a
        // link; clicks are still routed through onClick.
        val learnLessSpan = Html.fromHtml(
            "<a href='http://www.app.example/creators/faq'>"
                    + getString(R.string.learn_what_you_can_create) + "</a>"
        )
        binding.learnMoreInst.text = learnLessSpan
        // The loop walks uriList from the last entry to the first, so the paths come out reversed:
        // Uris [a, b, c] give paths [c, b, a]. A Uri that getPath cannot resolve adds an empty
        // string.
        if (uriList.size > 0) {
            var index = uriList.size
            var finalIndex = 0
            val paths = ArrayList<String>()
            while (index - 1 >= finalIndex) {
                paths.add(getPath(requireContext(), uriList[index - 1]) ?: "")
                index--
            }

            addMediaUris(paths)

        }

        // The screen always opens in the preview state. With no file, the player stays hidden, and
        // isAddComment decides whether sendComment or the post button is shown.
        showAudioPreview(null, isAddComment)

        // The observer is tied to viewLifecycleOwner, so it stops receiving updates when this view
        // is destroyed.
        viewModel.selectedPaths.observe(
            viewLifecycleOwner, FeedListObserver(this)
        )
        // The description is restored first and then copied back to the view model on every edit,
        // so the typed text outlives a recreated view.
        binding.commentInput.setText(viewModel.description)
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.description = s.toString()
            }
        })
        activity?.let {
            KeyboardVisibilityEvent.setEventListener(
                it,
                viewLifecycleOwner,
                WindowResizeHelper()
            )
        }

        // Stops parent containers from intercepting touches inside the input, so it can scroll its
        // own text. Returning false lets the input handle the touch normally.
        binding.commentInput.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Every click registered here is routed to onClick, which dispatches on the view id.
        binding.micImage.setOnClickListener(this)
        binding.micLabel.setOnClickListener(this)
        binding.commentInput.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        binding.postButton.setOnClickListener(this)
        binding.sendImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.dividerView.setOnClickListener(this)
        binding.learnMoreInst.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)
        binding.sendComment.setOnClickListener(this)


        // Focus is requested after a 100 ms delay rather than at once.
        Handler().postDelayed({ binding.commentInput.requestFocus() }, 100)

    }

    /**
     * Dispatches clicks by view id. The view is assumed to be non-null, and ids without a branch
     * are ignored.
     */
    override fun onClick(view: View?) {
        view.also {
            when (it!!.id) {
                R.id.upload_media_cta, R.id.upload_media_text -> {
                    getEventTracker().logEvent("album_open")
                    // The picker opens here only when the permission helper returns true.
                    // Otherwise onRequestPermissionsResult opens it once the permission is
                    // granted.
                    if (requestStoragePermissionFromFragment(this, this)) {
                        showMediaPicker()
                    }
                }

                // While the preview is playing, a dialog asks before the recording is discarded.
                // Both paths clear url, hide the keyboard and return to record mode, and only the
                // direct path logs rec_again.
                R.id.mic_speak -> {
                    if (binding.audioPlayer.isPlaying()) {
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage(getString(R.string.discard_recording_message))
                            .setPositiveButton(getString(R.string.record_again)) { _, _ ->
                                viewModel.url = null
                                hideKeyboard()
                                resetToRecordMode()
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        builder.show()

                    } else {
                        viewModel.url = null
                        hideKeyboard()
                        resetToRecordMode()
                        getEventTracker().logEvent("rec_again")
                    }
                }

                R.id.remove_audio -> {
                    viewModel.url = null
                    hideAudioPlayer()
                }

                // An empty draft only shows a toast. Otherwise isPosting is set before the back
                // press so no discard dialog appears, and then an UploadStatusFragment that holds
                // the feed fragment is added over the activity's content instead of replacing it.
                R.id.post_button, R.id.sendComment -> {

                    if (viewModel.isEmptyDraft()) {
                        context?.showLongToast(getString(R.string.empty_body_toast))
                    } else {
                        isPosting = true
                        hideKeyboard()
                        requireActivity().onBackPressed()
                        if (viewModel.commentArgument == null) {
                            getEventTracker().logEvent("post_story_clicked")
                        } else {
                            getEventTracker().logEvent("post_comment_clicked")
                        }
                        (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.replaceFragment(
                            UploadStatusFragment().also { it.feedFragment = listFeedFragment },
                            android.R.id.content,
                            true,
                            isReplace = false, shouldAnimate = false
                        )
                    }

                }

                // Repeats the first two steps of onBackPressed, stopping a recording or leaving a
                // visible recorder. When neither applies, it hides the keyboard and goes back.
                R.id.close -> {
                    if (recordAudioCompleteView.viewModel?.isRecording == true) {
                        recordAudioCompleteView.stopRecording()
                    } else {
                        if (recordAudioCompleteView.isDisplayed()) {
                            showAudioPreview(null, false)
                        } else {
                            hideKeyboard()
                            requireActivity().onBackPressed()
                        }
                    }
                }

                R.id.disableScreen -> {
                    hideKeyboard()
                }
                R.id.learnMoreInst -> {
                    DeepLinkHandler.openUrl("http://www.app.example/faq#what-can-i-post")
                }

                // Passes the recorder's current file and duration to the recorder view's own
                // onFinished with isCallBack false, then hides the player. The recorder's view
                // model must be non-null.
                R.id.cancel_recording -> {
                    recordAudioCompleteView.let {
                        it.onFinished(
                            recordAudioCompleteView.viewModel?.file,
                            recordAudioCompleteView.viewModel!!.duration,
                            false
                        )
                        hideAudioPlayer()
                    }
                }
            }

        }
    }

    /**
     * Hides the soft keyboard using the comment input's window token, whether or not the input has
     * focus.
     */
    override fun hideKeyboard() {
        (binding.commentInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.commentInput.windowToken, 0)
    }

    /**
     * Offers gallery, camera and video items, and sends each pick to addMediaUris. At most four
     * media are allowed in total: maxSelectable is 4 minus the selected count, or 4 when nothing
     * is selected. For example, 3 selected gives 1, while 4 selected shows a toast and no dialog.
     */
    private fun showMediaPicker() {
        val imageGalleryItem = ItemModel(ItemType.ITEM_VIDEO_GALLERY)
        val cameraItem = ItemModel(ItemType.ITEM_CAMERA)
        val videoItem = ItemModel(ItemType.ITEM_VIDEO)
        val items = ArrayList<ItemModel>()
        items.add(imageGalleryItem)
        items.add(cameraItem)
        items.add(videoItem)
        val clickCallback: (ArrayList<String>) -> Unit = { addMediaUris(it) }
        val maxSelectable = viewModel.selectedPaths.value?.size?.let { 4 - it } ?: 4
        if (maxSelectable <= 0) {
            activity?.showLongToast(getString(R.string.uwmediapicker_toast_error_max_media_selected))
        } else {
            (ApplicationContext.activityContext as BaseActivity)
                .pickerDialog {
                    setItems(items)
                    setMaxSelectableCount(maxSelectable)
                }
                .setPickerCloseListener(clickCallback)
                .show()

        }
    }


    /**
     * Switches from the recorder to the composing view and shows the button that fits the mode.
     * With a file, its path becomes url, the player appears and starts at once, and a tap replays
     * it. With no file, the player, avatar and count are hidden, and the secondary container
     * becomes INVISIBLE so it still keeps its space.
     */
    private fun showAudioPreview(file1: File?, isAddComment: Boolean) {
        binding.closeImage.setImageResource(R.drawable.ic_cross)
        binding.editTextLayout.show()
        binding.constraintSecondary.setVisibility(View.VISIBLE)
        binding.recordAudioUi.setVisibility(View.GONE)
        if (isAddComment) {
            binding.postButton.setVisibility(View.GONE)
            binding.sendComment.show()
        } else {
            binding.postButton.setVisibility(View.VISIBLE)
        }
        binding.linearLayout.setVisibility(View.VISIBLE)
        if (viewModel.commentArgument == null) {
            binding.learnMoreInst.show()
        } else {
            binding.learnMoreInst.hide()
        }

        val audioFilePath: String? = file1?.path
        if (audioFilePath != null) {
            binding.audioPlayer.resetPlayer()
            viewModel.url = audioFilePath
            binding.constraintSecondary.setVisibility(View.VISIBLE)
            binding.avatarImage.setVisibility(View.VISIBLE)
            binding.audioPlayer.setVisibility(View.VISIBLE)
            binding.countText.setVisibility(View.VISIBLE)
            MediaPlayerManager.getInstance(requireContext()).play(binding.audioPlayer, audioFilePath)
            binding.audioPlayer.getPlayer()?.playWhenReady = true
            binding.audioPlayer.playListener = {
                MediaPlayerManager.getInstance(requireContext()).play(binding.audioPlayer, audioFilePath)
            }
        } else {
            binding.constraintSecondary.setVisibility(View.INVISIBLE)
            binding.avatarImage.setVisibility(View.GONE)
            binding.audioPlayer.setVisibility(View.GONE)
            binding.countText.setVisibility(View.GONE)
        }
    }
    /**
     * Does the reverse of showAudioPreview: it shows the recorder with reset views, hides the
     * composing parts, clears url and pauses playback, then also calls hideAudioPlayer.
     */
    fun resetToRecordMode() {
        binding.closeImage.setImageResource(R.drawable.ic_back_gray)
        binding.editTextLayout.hide()
        binding.postButton.setVisibility(View.GONE)
        binding.constraintSecondary.setVisibility(View.GONE)
        binding.recordAudioUi.setVisibility(View.VISIBLE)
        binding.linearLayout.setVisibility(View.GONE)
        binding.groupView.setVisibility(View.GONE)
        binding.recordAudioUi.resetViews()
        viewModel.url = null
        binding.audioPlayer?.getPlayer()?.playWhenReady = false
        binding.learnMoreInst.hide()
        hideAudioPlayer()
    }

    /**
     * Resets the recorder and pauses and hides the preview player. It does not clear url, so
     * callers such as remove_audio clear it themselves.
     */
    private fun hideAudioPlayer() {
        binding.recordAudioUi.resetViews()
        binding.audioPlayer?.getPlayer()?.playWhenReady = false
        binding.constraintSecondary.setVisibility(View.INVISIBLE)
        binding.audioPlayer.setVisibility(View.GONE)
    }

    /**
     * Every path list is passed on to the view model. The media_added event is logged only when
     * the list is non-empty.
     */
    fun addMediaUris(path: ArrayList<String>) {
        viewModel.addSelectedPaths(path)
        if (path.isNotEmpty()) {
            getEventTracker().logEvent("media_added")
        }
    }

    /**
     * The media list is shown only when paths is non-null and non-empty; null and empty lists hide
     * it.
     */
    fun updateMediaVisibility(paths: List<String>?) {
        if (paths.isNotNullOrEmpty()) {
            binding.mediaList.setVisibility(View.VISIBLE)
        } else {
            binding.mediaList.setVisibility(View.GONE)
        }
    }

    // Resolves a content, document or file Uri to a path on the file system
    private fun getPath(context: Context, uri: Uri): String? {
        // Document Uris are handled first, matched by authority. After that come file Uris, the
        // photos content authority, provider Uris, a copy made on API 24, and finally a lookup of
        // the data column.
        val sdkInt = Build.VERSION.SDK_INT
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id has the form "type:relative". For example, "primary:DCIM/a.jpg"
            // becomes the external storage directory plus "/DCIM/a.jpg". When that path is missing
            // or the type is not primary, the SECONDARY_STORAGE and then EXTERNAL_STORAGE
            // variables are tried, and the last candidate is returned whether or not it exists.
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                val relativePath = "/" + split[1]
                var path: String? = null
                var exists = false
                if ("primary".equals(type, ignoreCase = true)) {
                    path = Environment.getExternalStorageDirectory().toString() + relativePath
                    exists = UriPathResolver.fileExists(path)
                }
                if (!exists) {
                    path = System.getenv("SECONDARY_STORAGE") + relativePath
                    if (!UriPathResolver.fileExists(path)) {
                        path = System.getenv("EXTERNAL_STORAGE") + relativePath
                        UriPathResolver.fileExists(path)
                    }
                }
                if (path === "") {
                    path = null
                }
                return path
            }
            if ("com.android.providers.downloads.documents" == uri.authority) {
                // The first choice is the display name under the public Download folder. This path
                // is returned only when a file exists there.
                if (sdkInt >= 23) {
                    var cursor: Cursor? = null
                    try {
                        cursor = context.contentResolver
                            .query(uri, arrayOf("_display_name"), null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val fileName: String = cursor.getString(0)
                            val path = Environment.getExternalStorageDirectory().toString() +
                                    "/Download/" + fileName
                            if (UriPathResolver.fileExists(path)) {
                                return path
                            }
                        }
                    } finally {
                        cursor?.close()
                    }
                    // Ids starting with "raw:" already hold a path, so "raw:/x/y.pdf" gives
                    // "/x/y.pdf". A numeric id becomes a public_downloads content Uri whose data
                    // column is queried. A non-numeric id falls back to the Uri's path, and a
                    // SecurityException shows a toast and returns null.
                    val id: String = DocumentsContract.getDocumentId(uri)
                    if (TextUtils.isEmpty(id)) {
                        return null
                    }
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst(Regex("raw:"), "")
                    }
                    val contentUriPrefixes = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads"
                    )
                    return try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(contentUriPrefixes[0]),
                            java.lang.Long.valueOf(id)
                        )
                        UriPathResolver.getDataColumn(context, contentUri)
                    } catch (e: NumberFormatException) {
                        uri.path?.replace("^/document/raw:", "")?.replace("^raw:", "")
                    } catch (e: SecurityException) {
                        context.showLongToast("Unable to load medias")
                        null
                    }
                }
                // Below API 23 the same "raw:" rule applies. A numeric id is written to
                // UriPathResolver.contentUri and read back from there before the data column is
                // queried.
                val id: String = DocumentsContract.getDocumentId(uri)
                if (id.startsWith("raw:")) {
                    return id.replaceFirst(Regex("raw:"), "")
                }
                try {
                    UriPathResolver.contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                val contentUri = UriPathResolver.contentUri
                return if (contentUri == null) null else UriPathResolver.getDataColumn(context, contentUri)
            }
            // For example, "image:42" selects the external Images table and appends id 42. Video
            // and audio ids work the same way with their own tables.
            if ("com.android.providers.media.documents" == uri.authority) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                // An unknown media type gives a null content URI. The media id selects the row
                // that is queried.
                val contentUri = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    null
                }
                val mediaId = split[1]
                val itemUri = contentUri?.let { ContentUris.withAppendedId(it, mediaId.toLong()) }
                return UriPathResolver.getDataColumn(context, itemUri)
            }
            // Document Uris from any other authority are resolved only when UriPathResolver
            // recognises them as provider Uris; otherwise the result is null.
            return if (UriPathResolver.isProviderUri(uri)) {
                UriPathResolver.getProviderPath(uri, context)
            } else {
                null
            }
        }
        // A non-content Uri returns its path when the scheme is file and null for any other
        // scheme.
        if (!"content".equals(uri.scheme, ignoreCase = true)) {
            return if ("file".equals(uri.scheme, ignoreCase = true)) uri.path else null
        }
        // For this authority the last path segment is returned as the path.
        if ("com.google.android.apps.photos.content" == uri.authority) {
            return uri.lastPathSegment
        }
        if (UriPathResolver.isProviderUri(uri)) {
            return UriPathResolver.getProviderPath(uri, context)
        }
        // Only on API 24 is the content copied. File(name).name keeps just the last segment of the
        // display name, so the copy lands directly in filesDir. The buffer is the available byte
        // count capped at 1048576: for example, 5,000,000 available gives 1,048,576, and 0 gives
        // 8192. The copy's path is returned even when copying fails.
        if (sdkInt == 24) {
            // Copies the content into the app's files directory and returns the copy's path
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = cursor?.getColumnIndex("_display_name") ?: 0
            val sizeIndex = cursor?.getColumnIndex("_size") ?: 0
            cursor?.moveToFirst()
            val name = cursor?.getString(nameIndex) ?: ""
            cursor?.getLong(sizeIndex)?.toString()
            val file = File(context.filesDir, File(name).name)
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                val bufferSize = Math.min(inputStream?.available() ?: 0, 1048576)
                // A zero-length buffer would make read() return 0 forever
                val buffers = ByteArray(if (bufferSize > 0) bufferSize else 8192)
                if (inputStream != null) {
                    var read: Int
                    while (inputStream.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                }
                Log.e("File Size", "Size " + file.length())
                inputStream?.close()
                outputStream.close()
                Log.e("File Path", "Path " + file.path)
                Log.e("File Size", "Size " + file.length())
            } catch (e: Exception) {
                Log.e("Exception", e.message ?: "")
            }
            val filePath: String = file.path
            return filePath
        }
        // Any remaining content Uri is resolved by querying its data column.
        return UriPathResolver.getDataColumn(context, uri)
    }

    /**
     * Created in onViewCreated and set as the media list's adapter, so it is null before the view
     * exists.
     */
    @JvmField var mediaAdapter: MediaUploadAdapter? = null
    /**
     * Set by newInstance and handed to UploadStatusFragment on submit. As a plain field it is not
     * part of the arguments, so it is not restored when the fragment is recreated.
     */
    var listFeedFragment: ListFeedFragment? = null

    /**
     * Stores the comment argument and category id under the "c_args" and "cat_id" keys that
     * onCreateView reads. A null comment argument makes the screen a new post rather than a reply.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            listFeedFragment: ListFeedFragment?,
            commentArgument: AddCommentArgument? = null,
            catId: String? = null
        ) =
            PostFragmentV2().apply {
                val args = Bundle()
                args.putParcelable("c_args", commentArgument)
                args.putString("cat_id", catId)
                this.listFeedFragment = listFeedFragment
                arguments = args
            }
    }

}
