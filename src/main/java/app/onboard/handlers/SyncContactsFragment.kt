/*
 * Screen that asks for contacts access, starts a one-time SyncContactWorker once access is granted
 * and then tells its listener the step is done. Taps on its texts request access, go back or
 * decline, depending on the tapped text and fromOnboarding. The first denial shows
 * permissionDialog. A later denial where no rationale may be shown turns that dialog into a
 * settings shortcut, while one that still allows a rationale pops the back stack.
 */
package app.onboard.handlers

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.databinding.LocationSyncBinding
import app.utils.AnalyticsLogger
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.onboard.repos.SyncContactWorker

class SyncContactsFragment(val listener: SyncContactsListener, val fromOnboarding: Boolean) : BaseFragment() {

    lateinit var binding: LocationSyncBinding

    /**
     * The request code matched in onRequestPermissionsResult, and also used by
     * RequestContactsClickListener.
     */
    val permissionRequestCode = 100

    private var settingsDialogShown = false // Whether the permission dialog has already been shown after a denial.

    /**
     * Nothing in this class assigns it, so while it stays null the denial paths show nothing.
     */
    @JvmField var permissionDialog: AlertDialog.Builder? = null

    private val syncHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sync_contact, container, false)
        return binding.root
    }

    interface SyncContactsListener {
        fun onContactsSynced()
        fun onContactsDeclined()
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler.
        syncHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.progressBar.visibility = View.VISIBLE
                startContactSync()
            }
            else {
                // The first denial only shows the dialog as configured by its owner.
                // settingsDialogShown sends every later denial to the branch below.
                if (!settingsDialogShown) {
                    permissionDialog?.show()
                    settingsDialogShown = true
                } else run {
                    // No rationale after a denial usually means the user chose not to be asked
                    // again, so access can then only be granted from app settings.
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
                        permissionDialog?.apply {
                            // This changes the shared builder, so the new message and button stay
                            // for any later show.
                            setMessage(getString(R.string.all_contact_settings))
                            setPositiveButton(getString(R.string.okay)) { dialog, which ->
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                                intent.data = uri
                                startActivity(intent)

                            }
                            show()
                        }
                    } else requireActivity().supportFragmentManager.popBackStack()


                }
            }

        }
    }

    /**
     * Needs READ_CONTACTS granted and a live view, since it uses requireContext, binding and
     * viewLifecycleOwner.
     */
    fun startContactSync() {
        if (fromOnboarding) eventTracker.logAction("onb_contacts_done", null)
        else eventTracker.logAction("contacts_done", null)
        // Each call builds a new request with a new id, so repeated taps enqueue separate syncs.
        val contactWorker = OneTimeWorkRequestBuilder<SyncContactWorker>().build()
        WorkManager.getInstance(requireContext()).enqueue(contactWorker)
        binding.mediumText.text = getString(R.string.searching_friends_enjoy_app)

        // Advances the flow after 2000 ms even if the worker never reports back, unless the view is
        // gone by then; together with the observer the listener can be called more than once.
        syncHandler.postDelayed({
            listener.onContactsSynced()
        }, 2000)

        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(contactWorker.id).observe(viewLifecycleOwner){
            // ENQUEUED, the state a new request starts in, already counts as done, and so does
            // FAILED. RUNNING, BLOCKED and CANCELLED do not.
            if(it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.ENQUEUED || (it.state == WorkInfo.State.FAILED))
                listener.onContactsSynced()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches by substring on the view's whole text. The allow string starts the sync or
        // requests access, and outside onboarding the other two strings go back. Both checks run,
        // so text that contains several of these strings can trigger more than one action.
        binding.descriptionText.setOnClickListener {
            val clickedText = (it as TextView).text
            if(clickedText.contains(requireContext().getString(R.string.allow_contact_access_your_way))){
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) startContactSync()
                else requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode)
            }
            if(!fromOnboarding){
                if (clickedText.contains(requireContext().getString(R.string.see_your_conversations))) {
                    requireActivity().onBackPressed()
                } else if (clickedText.contains(requireContext().getString(R.string.not_allow_contact_access))) {
                    requireActivity().onBackPressed()
                }
            }
        }
        // Decline: outside onboarding this only goes back, and during onboarding the listener
        // decides what happens.
        binding.lightText.setOnClickListener {
            if (!fromOnboarding) requireActivity().onBackPressed()
            else listener.onContactsDeclined()
        }
        // Requests access without first checking whether it is already held. If it is, the result
        // arrives granted at once and the sync starts.
        binding.titleText.setOnClickListener {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode)
        }
    }

    override fun getFragmentName(): String {
        return this::class.java.simpleName
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
