/*
 * Lets the user create a meeting from a typed title and then copy, share or open the resulting
 * link, or pick a future date and open the meeting manager. onViewCreated builds the view model
 * over a repository, observes its meeting LiveData, styles several views and routes their clicks
 * to onClick. onClick dispatches on the clicked view's id, and the copy, share and open branches
 * all check meetingCreated first. Until a meeting exists, those actions show a toast, and the
 * create button instead sends the title to viewModel.createMeeting. Date selection is handed to
 * DatePickedListener.
 */
package app.media.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.BaseFragment
import app.creation.repo.MeetingRepository
import app.databinding.MeetingCreateBinding as FragmentCreateMeetingBinding
import app.meeting.factory.CreateMeetingViewModelFactory
import app.network.ApiClient
import app.utils.AppInstallChecker
import app.utils.createBackground
import app.utils.createGradientDrawable
import app.utils.dpToPx
import app.utils.showLongToast
import com.android.zero.R
import com.android.zero.call.ManageMeetingFragment
import com.android.zero.call.MeetingObserver
import com.android.zero.creation.viewmodels.CreateMeetingViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import deeplink.DeepLinkHandler
import v4.AppContextHolder as ApplicationContext

class CreateMeetingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onViewCreated, so any click handler that reaches it needs the view to have been
     * created first.
     */
    lateinit var viewModel: CreateMeetingViewModel
    lateinit var binding: FragmentCreateMeetingBinding

    /**
     * Zero, passed below in place of a color resource, stroke width or stroke color resource in
     * the background builders.
     */
    private companion object {
        const val NO_FLAG = 0
    }
    /**
     * Stays false until the observer marks a meeting as created, and no code here resets it.
     */
    var meetingCreated = false

    override fun getFragmentName(): String =
        CreateMeetingFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_meeting, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A repository is built on each view creation, but ViewModelProvider returns the existing
        // view model for this fragment if one is already stored, so the factory and its new
        // repository are only used the first time.
        val repo = MeetingRepository(ApiClient.createService("https://api.app.example"))
        viewModel = ViewModelProvider(this, CreateMeetingViewModelFactory(repo)).get(
            CreateMeetingViewModel::class.java
        )
        // Tied to viewLifecycleOwner, so the observer is removed with the view. The observer
        // (MeetingObserver) is the only place that sets meetingCreated, which gates copying,
        // sharing and opening the link.
        viewModel.createMeetingRepo.meetingLiveData.observe(viewLifecycleOwner, MeetingObserver(this, 1))
        binding.run {
            searchTitle.background = createBackground(
                color = R.color.blue_1A76D6,
                radius = dpToPx(20f),
                strokeWidth = dpToPx(2f),
                strokeColorRes = NO_FLAG,
                context = requireContext()
            )
            // Eight corner values: 10 dp sits in the third and fourth slots and in the seventh and
            // eighth, and the rest are zero, so only some corners of hintText are rounded. dpToPx
            // returns a non-float here, hence toFloat.
            val cornerRadii = floatArrayOf(
                0f, 0f, dpToPx(10f).toFloat(), dpToPx(10f).toFloat(),
                0f, 0f, dpToPx(10f).toFloat(), dpToPx(10f).toFloat()
            )
            hintText.background = createGradientDrawable(
                color = R.color.blue_1A76D6,
                strokeWidth = NO_FLAG,
                radius = 0, cornerRadiusArray = cornerRadii,
                context = requireContext()
            )
            emptyText.background = createBackground(
                color = NO_FLAG,
                radius = dpToPx(60f),
                strokeWidth = dpToPx(1f),
                strokeColorRes = R.color.blue_1A76D6,
                context = requireContext()
            )
            resultFeed.background = createBackground(
                color = NO_FLAG,
                radius = dpToPx(10f),
                strokeWidth = dpToPx(1f),
                strokeColorRes = R.color.gray_636363,
                context = requireContext()
            )
            // Every listener points at this fragment, so onClick has to tell the views apart by
            // id.
            footer.setOnClickListener(this@CreateMeetingFragment)
            backButton.setOnClickListener(this@CreateMeetingFragment)
            toolbar.setOnClickListener(this@CreateMeetingFragment)
            searchTitle.setOnClickListener(this@CreateMeetingFragment)
            clearButton.setOnClickListener(this@CreateMeetingFragment)
            divider.setOnClickListener(this@CreateMeetingFragment)
            headerBar.setOnClickListener(this@CreateMeetingFragment)
            emptyText.setOnClickListener(this@CreateMeetingFragment)
            contentLayout.setOnClickListener(this@CreateMeetingFragment)
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch and does nothing.
        when (view?.id) {
            R.id.close -> {
                requireActivity().onBackPressed()
            }
            R.id.copy_meeting_link -> {
                if (meetingCreated) {
                    // The clipboard text is whatever meetingLink currently shows, read at click
                    // time.
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData
                        .newPlainText("Share meeting", binding.meetingLink.text.toString())
                    clipboard.setPrimaryClip(clip)
                    context?.showLongToast(requireContext().getString(R.string.link_copied))
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.create_meeting_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.share_meeting_link -> {
                if (meetingCreated) {
                    // The message is built as the share text, then an agenda line only when
                    // submitText is non-empty, then the link. With an empty agenda it is the share
                    // text, a newline and the link.
                    val sb = StringBuilder(requireContext().getString(R.string.meeting_share_text))
                    if (!binding.submitText.text.isNullOrEmpty()) {
                        sb.append("\n")
                        sb.append(
                            String.format(
                                requireContext().getString(R.string.meeting_agenda),
                                binding.submitText.text
                            )
                        )
                    }
                    sb.append("\n").append(binding.meetingLink.text.toString())

                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString())
                    intent.type = "text/plain"
                    // The chooser lets the user pick any app that accepts plain text, and the null
                    // title leaves the system's default heading.
                    startActivity(Intent.createChooser(intent, null))
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Please create meeting first...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.create_meeting -> {
                if (meetingCreated) {
                    // Once created, the same button opens the meeting link instead of creating
                    // another.
                    DeepLinkHandler.openUrl(binding.meetingLink.text.toString())
                } else {
                    // A blank title stops here with a toast, so no request is sent.
                    if (binding.searchInput.text.isNullOrEmpty()) {
                        context?.run {
                            showLongToast(this@CreateMeetingFragment.getString(R.string.add_meeting_title))
                        }
                        return
                    }
                    val text = binding.searchInput.text.toString()
                    // The outcome is not returned here. It comes back through the meetingLiveData
                    // observed in onViewCreated.
                    viewModel.createMeeting("meeting", text)
                }
            }
            R.id.iv_date_time, R.id.time_date_rl -> {
                showDatePicker()
            }
            R.id.disableScreen -> {
                activity?.onBackPressed()
            }
            R.id.manageMeeting -> {
                // The fragment manager comes from the activity that ApplicationContext holds, not
                // from this fragment's own host, and that activity must be a BaseActivity or the
                // cast throws.
                val supportFragmentManager =
                    (ApplicationContext.activityContext as BaseActivity).supportFragmentManager
                AppInstallChecker.addFragment(
                    supportFragmentManager,
                    ManageMeetingFragment(), android.R.id.content, true, true, 0, 0
                )
            }
        }
    }

    /**
     * Opens a Material date picker limited to dates from now onward, with today (in UTC
     * milliseconds) preselected.
     */
    private fun showDatePicker() {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val datePicker = MaterialDatePicker
            .Builder
            .datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setTitleText("Select meeting date")
            .build()
        datePicker.show(parentFragmentManager, "Select")

        // Adding the listener right after show still catches the confirm tap, because the user can
        // only press it later on the main thread.
        datePicker.addOnPositiveButtonClickListener(DatePickedListener(this))
    }
}
