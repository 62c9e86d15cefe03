/*
 * Edits the signed-in user's profile: it reads a User stored as JSON in shared preferences, fills
 * the form, switches and audio player from it, and turns the form back into a UserUpdateRequest. A
 * profile photo goes from the gallery/camera picker to a crop activity to an upload; if the crop
 * fails, the uncropped paths kept in selectedImagePaths are uploaded instead. A finished intro
 * recording is uploaded, and its returned status is stored in viewModel.usernameText, where
 * buildUpdateRequest(false, true) reads it to build an audio media item. The update result, status
 * message and loading state are observed for the view's lifetime. user must be loaded in
 * onViewCreated before the request builder or the location result run, because both dereference it
 * with !!.
 */
package app.onboard.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.android.zero.R
import com.android.zero.callcall.ui.ProfileUpdateObserver
import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.UserUpdateRequest
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.media.picker.ItemModel
import com.android.zero.media.picker.ItemType
import com.android.zero.media.picker.MediaConstants
import com.android.zero.media.picker.PickerDialog
import com.android.zero.media.picker.pickerDialog
import com.android.zero.profile.EditProfileViewModel
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import app.base.BaseActivity
import app.base.BaseFragment
import v4.AppContextHolder
import app.feed.widget.NavigationClickListener
import app.feed.ui.ActionClickListener
import app.feed.ui.ClickHandler
import feed.ui.UseCurrentLocationClickListener
import app.callcall.timing.CheckedChangeListener
import app.common.callbacks.ObserverDispatcher
import app.common.callbacks.ObserverDispatcher2
import app.media.ui.PickerDialogConfigurator
import app.utils.isNotNullOrEmpty
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.setClickListener
import app.utils.show
import app.utils.showLongToast
import data.json.JsonMapper
import databinding.FragmentEditProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.MediaCacheListener
import player.MediaPlayerManager
import java.io.File
import java.util.ArrayList

class EditProfileFragment : BaseFragment(), View.OnClickListener, MediaCacheListener {
    /**
     * Paths from the most recent picker result, kept so a crop error can fall back to uploading
     * the original image.
     */
    private var selectedImagePaths: ArrayList<String>? = null
    lateinit var binding: FragmentEditProfileBinding
    var isSaving = false

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel: EditProfileViewModel by viewModel()

    /**
     * Profile being edited, parsed in onViewCreated. It stays null when the stored JSON is missing
     * or empty, and the screen then navigates back.
     */
    @JvmField var user: User? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditProfileBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission needed before the profile image picker can open
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImagePicker()
        }
    }

    override fun onPause() {
        super.onPause()
        // Holds intro playback when the fragment leaves the foreground.
        binding.audioPlayer.player?.setPlayWhenReady(false)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCached(file: File?) {
        TODO("Not yet implemented")
    }

    override fun onStarted() {
        TODO("Not yet implemented")
    }

    /**
     * Runs when an intro recording completes. It swaps the recorder for the player, plays the file
     * and uploads it. Only a successful upload with a non-null status triggers the profile update;
     * success with a null status shows no toast at all.
     */
    override fun onFinished(file: File?, retryCount: Int, isThumbnailFile: Boolean) {
        viewModel.fieldError.value = file?.path
        // retryCount is later copied into the audio media item built by buildUpdateRequest.
        viewModel.retryCount = retryCount
        binding.recordAudioUi.visibility = View.GONE

        binding.audioPlayer.reset()
        binding.removeAudio.show()
        playAudio(file?.path)

        val usernames = arrayListOf<String>()
        usernames.add(file!!.path)
        binding.introTitle.text = getString(R.string.your_introduction)
        viewModel.uploadFile(usernames) { (isSuccess, status) ->
            if (isSuccess) {
                status?.let {
                    // This must be set before buildUpdateRequest runs, because the audio branch
                    // reads usernameText with !!.
                    viewModel.usernameText.value = status
                    val request = buildUpdateRequest(false, true)
                    viewModel.updateProfileData(request, request.userId)
                    eventTracker.logEvent("audio_bio")
                    activity?.showLongToast(getString(R.string.inro_updated))

                }
            }else {
                activity?.showLongToast(getString(R.string.failed_intro))

            }
        }

    }

    override fun onCancelled() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picker restored with this screen hands its pick to this one.
        (requireActivity().supportFragmentManager.findFragmentByTag("PickerDialog") as? PickerDialog)
            ?.setPickerCloseListener(::startImageCrop)
        // The user comes from USER_PREF under "user_object". The let block ends in a Glide target,
        // which is non-null, so the elvis back-navigation runs only when user is null.
        val prefs = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val userJson = prefs.getString("user_object", "")
        user = if (!userJson.isNullOrEmpty()) {
            JsonMapper.fromJson(userJson, User::class.java)
        } else {
            null
        }
        user?.let { user ->

            val audioItem = user.audioItem
            binding.recordAudioUi.setRecordListener1(this)
            binding.edtName.text = user.name
            binding.edtBio.text = user.bio
            binding.edtMobile.text = user.phoneNumber
            if (!user.phoneNumber.isNullOrEmpty()) {
                // Once a phone number is on record, its field is locked.
                binding.edtMobile.editText.isEnabled = false
            }

            binding.workYouDo.text = user.profession
            // At most one radio ends up checked. An unrecognised value clears all three; a null
            // gender leaves them as laid out.
            user.gender?.let {
                binding.genderMale.isChecked = "male" == it
                binding.genderFemale.isChecked = "female" == it
                binding.genderOther.isChecked = "other" == it

            }

            // The full address appears only when the user allows it; otherwise the field starts
            // blank.
            if(user.showMyAddress) {
                binding.editLocation.text = user.location?.completeAddress
            } else {
                binding.editLocation.text = ""
            }

            binding.displayLocation.text = user.location?.displayLocation
            binding.merchantToggleSwitch.isChecked = user.isBusiness
            binding.allowContactSwitch.isChecked = user.allowContact
            binding.showAddressSwitch.isChecked = user.showMyAddress

            // With an existing intro, the player gets the stored duration (0 when absent).
            // Playback is started and then immediately held, because playAudio sets playWhenReady
            // to true. Without an intro, the recorder is shown and the title hidden.
            if (audioItem != null) {

                binding.audioPlayer.reset()
                binding.recordAudioUi.hide()
                binding.removeAudio.show()
                binding.introTitle.text = getString(R.string.your_introduction)
                binding.audioPlayer.setDummyInitialDuration(audioItem.duration?.toInt() ?: 0)
                playAudio(audioItem.audioPath)
                binding.audioPlayer.player?.setPlayWhenReady(false)
            } else {
                binding.audioPlayer.clear()
                binding.removeAudio.hide()
                binding.recordAudioUi.show()
                binding.introTitle.hide()
            }


            // Ring-style background for the edit-image button: a transparent fill drawn with the
            // purple colour and sizes from dpToPx(150f) and dpToPx(6f).
            val background = createBackground(
                Color.TRANSPARENT, dpToPx(150f), dpToPx(6f), R.color.purple_primary, requireContext()
            )
            (binding.editProfileImage).background = background
            Glide.with(requireContext()).load(user.imageUrl).placeholder(R.drawable.dummy_profile)
                .into(binding.profileImage)

        } ?: activity?.onBackPressed()
        // These listeners are wired outside the let, so they are set even when no user was found.
        binding.removeAudio.setOnClickListener(ActionClickListener(this, 2))

        binding.backButton.setClickListener(
            View.OnClickListener { activity?.onBackPressed() }
        )

        binding.editProfileSave.setClickListener(ClickHandler(this, 2))
        binding.profileImageRl.setClickListener(
            UseCurrentLocationClickListener(this, 3)
        )

        binding.changeLocation.setOnClickListener(NavigationClickListener(this, 3))

        binding.showAddressSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed rather
        // than when the fragment is.
        viewModel.userResult.observe(viewLifecycleOwner, ProfileUpdateObserver(this, 4))
        viewModel.statusMessage.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverDispatcher2(this, 3))
    }

    /**
     * Shows a gallery and camera picker whose chosen paths go straight to startImageCrop.
     * AppContextHolder.activityContext must be a BaseActivity at call time, or the cast throws.
     */
    fun showImagePicker() {
        val itemList = arrayListOf(
            ItemModel(ItemType.ITEM_GALLERY),
            ItemModel(ItemType.ITEM_CAMERA)
        )
        val pickerCloseListener: (ArrayList<String>) -> Unit = { startImageCrop(it) }
        val bottomSheetList = arrayListOf(
            ItemModel(ItemType.ITEM_GALLERY),
            ItemModel(ItemType.ITEM_CAMERA)
        )
        pickerDialog(
            AppContextHolder.activityContext as BaseActivity, PickerDialogConfigurator(bottomSheetList, 1)
        ).setPickerCloseListener(
            pickerCloseListener
        ).show()
    }


    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker result arrives as a string list under MEDIA_RESULTS and is sent to cropping.
        if (resultCode == Activity.RESULT_OK && requestCode == MediaConstants.PROFILE_IMAGE_REQUEST) {
            startImageCrop(data?.getStringArrayListExtra(MediaConstants.MEDIA_RESULTS)!!)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            // Returning from the location screen
            user?.location = CurrentLocationStore.currentLocationDataAddress
            // The display label is always refreshed. The address field shows completeAddress when
            // the address is public and otherwise the display location, whereas onViewCreated
            // blanks it in that case.
            requireView().findViewById<TextView>(R.id.displayLocation)!!.text = user!!.location?.displayLocation

            if(user!!.showMyAddress) {
                binding.editLocation.text = user!!.location?.completeAddress
            } else {
                binding.editLocation.text = user!!.location?.displayLocation
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val result = CropImage.getActivityResult(data)
                    result.uri.path?.let {
                        val usernames = arrayListOf<String>()
                        usernames.add(it)
                        uploadProfileImage(usernames)
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // Fall back to the uncropped image
                    selectedImagePaths?.let { uploadProfileImage(it) }
                }
            }
        }
    }


    /**
     * Only the first path is cropped. An empty list still records the paths but launches nothing.
     * The options are default ones, checked by validate(). The cropped result returns through
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startImageCrop(paths: ArrayList<String>) {
        selectedImagePaths = paths
        paths?.let {
            if (it.isNotNullOrEmpty()) {
                val uri = Uri.fromFile(File(it[0]))

                // Create and configure the options
                val options = CropImageOptions()
                options.validate()


                // Create the CropImageActivity intent directly
                val intent = Intent()
                intent.setClass(requireContext(), CropImageActivity::class.java)

                // The crop activity reads the source uri and options from a nested bundle stored
                // under CROP_IMAGE_EXTRA_BUNDLE, not from top-level extras.
                val bundle = Bundle()
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, uri)
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
                intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)

                startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * An empty list is ignored. The paths go into selectedPaths and are uploaded. On success, the
     * returned status goes into statusMessage, which this screen observes and which the avatar
     * branch of buildUpdateRequest sends as imageUrl.
     */
    private fun uploadProfileImage(usernames: ArrayList<String>) {
        if (usernames.isNotNullOrEmpty()) {
        viewModel.selectedPaths.value = usernames
        viewModel.uploadFile(usernames) { (isSuccess, status) ->
            if (isSuccess) {
                activity?.showLongToast(getString(R.string.image_uploaded_dp))
                viewModel.statusMessage.value = status!!

            } else {
                activity?.showLongToast(getString(R.string.unable_to_add_dp))
            }
        }
        // The preview loads from the local file at once, before the upload finishes, so it shows
        // even when the upload later fails.
        Glide.with(requireContext()).load(usernames[0])
            .placeholder(R.drawable.dummy_profile).into(binding.profileImage)
    }
    }

    /**
     * Builds one of three request shapes. Avatar takes stored fields plus imageUrl from
     * statusMessage. Audio takes stored fields, no imageUrl and one AUDIO item pointing at
     * usernameText. Otherwise it uses form values. isAvatar wins when both flags are true. Every
     * shape passes false first and reads isBusiness and profession from the form.
     */
    fun buildUpdateRequest(isAvatar: Boolean, isAudio: Boolean): UserUpdateRequest {
        var userUpdateRequest: UserUpdateRequest

        if (isAvatar) {
                userUpdateRequest = UserUpdateRequest(
                    false,
                    name = user!!.name,
                    userId = user!!.userId,
                    imageUrl = viewModel.statusMessage.value,
                    email = user!!.email,
                    phoneNumber = user!!.phoneNumber,
                    bio = user!!.bio,
                    isBusiness = binding.merchantToggleSwitch.isChecked,
                    location = user!!.location,
                    gender = user!!.gender,
                    allowContact = user!!.allowContact,
                    audioMediaItems = null,
                    showMyAddress = user!!.showMyAddress,
                    profession = binding.workYouDo.text
                )

        }else if(isAudio) {
            // A single audio item whose location is the uploaded status string and whose last
            // argument is the retry count saved in onFinished.
            val storyFiles = arrayListOf(
                StoryRequest.MediaItem(
                    false,
                    null,
                    StoryRequest.MediaItem.Loc(viewModel.usernameText.value!!),
                    StoryRequest.FileType.AUDIO,
                    null,
                    null,
                    viewModel.retryCount
                )
            )
            userUpdateRequest = UserUpdateRequest(
                false,
                name = user!!.name,
                userId = user!!.userId,
                imageUrl = null,
                email = user!!.email,
                phoneNumber = user!!.phoneNumber,
                bio = user!!.bio,
                isBusiness = binding.merchantToggleSwitch.isChecked,
                location = user!!.location,
                gender = user!!.gender,
                allowContact = user!!.allowContact,
                audioMediaItems = storyFiles, // Add story files
                showMyAddress = user!!.showMyAddress,
                profession = binding.workYouDo.text
            )

        } else {
            // The name is trimmed and then has its newlines removed, so " Ann\nLee " becomes
            // "Ann\nLee" and then "AnnLee".
            var carName =
                binding.edtName.text.trim().toString()
                    .replace("\n", "")

            var modelName =
                binding.edtMobile.text
            var modelPrice =
                binding.edtBio.text
            val isUsed =
                binding.merchantToggleSwitch.isChecked
            val isNew =
                binding.allowContactSwitch.isChecked
            val showAddress =
                binding.showAddressSwitch.isChecked

            // Female is checked first, then male. Any other state, including no selection, yields
            // "other".
            val gender =
                if (requireView().findViewById<RadioButton>(R.id.gender_female)!!.isChecked)
                    "female"
                else if (requireView().findViewById<RadioButton>(R.id.gender_male)!!.isChecked)
                    "male"
                else "other"
            val location = user?.location
            // Store the typed address on the location when the address is shown
            if (showAddress && location != null) {
                location.completeAddress = binding.editLocation.text
            }
            // Name, phone, bio, gender, the switches and the location come from the form, while
            // userId and email always come from the stored user.
            userUpdateRequest = UserUpdateRequest(
                false,
                name = carName,
                userId = user!!.userId,
                imageUrl = null,
                email = user!!.email,
                phoneNumber = modelName,
                bio = modelPrice,
                isBusiness = isUsed,
                location = location,
                gender = gender,
                allowContact = isNew,
                audioMediaItems = null,
                showMyAddress = showAddress,
                profession = binding.workYouDo.text
            )


        }
return  userUpdateRequest
    }

    /**
     * A null uri does nothing. Otherwise the shared MediaPlayerManager plays the file into
     * audioPlayer and playback is turned on.
     */
    private fun playAudio(uri: String?) {
        uri?.let {
            val manager = MediaPlayerManager.getInstance(requireContext())
            manager.play(binding.audioPlayer, it)
            binding.audioPlayer.player?.setPlayWhenReady(true)
        }
    }

    override fun getFragmentName(): String {
        return "EditProfileFragment"
    }

    override fun onReleased() {
    }
}
