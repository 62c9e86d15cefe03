/*
 * A fragment that either shows one existing call link or, when none is supplied, a form for
 * creating a new one. onCreate reads the "link_data" parcelable into linkData and viewModel.data,
 * and onViewCreated uses linkData to choose between initUI and setupCreateLinkUi. After that it
 * routes clicks through onClick and observes the view model and the shared CallStateHolder.
 * onClick copies or shares the link, opens bottom sheets for call-log visibility and active
 * timing, creates the link, or asks for confirmation before deletion. The sheets set their
 * controls from viewModel.data and keep the working selections in the public fields, which are
 * passed with this fragment to the listener objects.
 */
package app.callcall.timing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.callbacks.UiEventObserver
import app.callbacks.ViewStateObserver
import callstate.CallStateHolder
import app.databinding.AbstractLinkDetailsBinding
import app.base.BaseFragment
import app.utils.AnalyticsFacade
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.show
import app.utils.toPascalCase
import com.android.zero.R
import com.android.zero.call.CallObserver
import com.android.zero.callcall.enum_.Days
import com.android.zero.callcall.enum_.LogAvailability
import com.android.zero.callcall.enum_.RepeatDays
import com.android.zero.callcall.enum_.TimeAvailability
import com.android.zero.callcall.ui.DispatchObserver
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.callcall.viewmodels.LinkDetailViewModel
import com.android.zero.feed.presentation.views.StoryUserImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import share.ShareBottomSheetFragment
import v4.AppContextHolder

class LinkDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inflated in onCreateView. Touching it before then, for example from onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractLinkDetailsBinding
    /**
     * Set to the RepeatDays constant name of the current repeat type each time the timing sheet
     * opens.
     */
    @JvmField var repeatAvail: String? = null
    /**
     * Default start time shown in the timing sheet. In custom-timing mode it is replaced by the
     * first timing entry's sTime, and the new value persists for later openings.
     */
    @JvmField var startTime = "09:00"
    @JvmField var endTime = "17:00"
    /**
     * Holds either TimeAvailability.ALWAYS.name or CUSTOM.name, chosen when the timing sheet opens
     * from whether the stored type is ALWAYS.
     */
    @JvmField var timingAvail: String? = null
    /**
     * Set to the display string of the current showLog value when the log sheet opens, so it holds
     * the existing choice even if the user changes nothing.
     */
    @JvmField var logAvailabilityText: String? = null
    /**
     * Null means create mode. onViewCreated branches on this field, not on isNewLink.
     */
    var linkData: MyLinkItemDataConfig? = null
    lateinit var viewModel: LinkDetailViewModel
    /**
     * True only when arguments exist without "link_data". It decides whether the sheets show OK or
     * Update, and it is cleared as soon as the create button is tapped.
     */
    @JvmField var isNewLink: Boolean = false

    companion object {
        const val NO_FLAG = 0
        /**
         * Stores the config under "link_data", the same key onCreate reads back.
         */
        fun newInstance(linkData: MyLinkItemDataConfig): LinkDetailFragment {
            val fragment = LinkDetailFragment()
            val args = Bundle()
            args.putParcelable("link_data", linkData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentName() = "LinkDetailFragment"

    /**
     * Puts the screen in create mode: it hides views that only make sense for an existing link and
     * shows the create button and name input.
     */
    fun setupCreateLinkUi() {

        // Switch the screen to create-link mode
        binding.deleteAndDeactivate.hide()
        binding.shareThisLink.hide()
        binding.createLink.show()
        binding.createLink.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
        binding.deactivateLinkCV.hide()
        binding.nameCV.hide()
        binding.createLinkNameCV.show()
        binding.linkDesc.hide()
        binding.linkCV.hide()

        // The valueOf-then-name round trip only succeeds when the stored string exactly matches a
        // constant name. Otherwise valueOf throws IllegalArgumentException, so a fresh
        // MyLinkItemDataConfig must hold valid names for repeat and availability types.
        viewModel.data.repeat.type = RepeatDays.valueOf(viewModel.data.repeat.type).name
        viewModel.data.availability.type =
            TimeAvailability.valueOf(viewModel.data.availability.type).name
        // The repeat label uses the enum's stringValue, while the time slot below shows the raw
        // constant name.
        binding.repeatText.text = RepeatDays.valueOf(viewModel.data.repeat.type).stringValue
        binding.callLogsShow.text =
            LogAvailability.valueOf(viewModel.data.showLog).stringValue
        binding.timeSlotTV.text =
            TimeAvailability.valueOf(viewModel.data.availability.type).name
        binding.linkTag.background = createBackground(
            0,
            5f.dpToPx(),
            1f.dpToPx(),
            R.color.grey_CECECE,
            requireContext()
        )
        binding.deactivateLinkDesc.hide()
    }

    /**
     * Fills the views from viewModel.data and reverses every visibility change made by
     * setupCreateLinkUi, so that mode shows share, deactivate, delete, name, link and description.
     */
    fun initUI() {
        val tag = viewModel.data.tag
        // Initials for the avatar come from the tag in Pascal case; with a null tag no initials
        // are passed.
        val nameForIcon = tag?.let { toPascalCase(it) }
        StoryUserImageView.bind(
            binding.userImage,
            imageUrl = viewModel.data.imgUrl,
            initials = nameForIcon,
            iconSizeDp = 40
        )
        binding.tag.text = viewModel.data.tag
        binding.callLink.text = viewModel.data.linkUrl
        binding.linkDesc.text = viewModel.data.description
        binding.shareThisLink.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
        binding.callLogsShow.text =
            LogAvailability.valueOf(viewModel.data.showLog).stringValue
        // The toggle is checked when the link is inactive, so it reflects the deactivated state
        // rather than the active one.
        binding.activateLinkToggle.isChecked = !viewModel.data.active
        // Unlike create mode, the stored availability string is shown without validating it
        // through TimeAvailability.valueOf.
        binding.timeSlotTV.text = viewModel.data.availability.type
        binding.repeatText.text = RepeatDays.valueOf(viewModel.data.repeat.type).stringValue
        // Overwrites the description set above with linkData's. This method runs only when
        // linkData is non-null, and onCreate has already assigned that same object to
        // viewModel.data.
        binding.linkDesc.text = linkData?.description
        binding.createLink.visibility = View.GONE
        binding.shareThisLink.show()
        binding.deactivateLinkCV.show()
        binding.nameCV.show()
        binding.createLinkNameCV.visibility = View.GONE
        binding.linkDesc.show()
        binding.linkCV.show()
        binding.deleteAndDeactivate.show()
        binding.deactivateLinkDesc.show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this).get(LinkDetailViewModel::class.java)
        // When arguments is null, neither branch runs. isNewLink then stays false and
        // viewModel.data keeps whatever the view model already holds.
        arguments?.let {
            linkData = it.getParcelable<MyLinkItemDataConfig>("link_data")
            linkData?.also {
                viewModel.data = it
            } ?: run {
                isNewLink = true
                viewModel.data = MyLinkItemDataConfig()
            }
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_link_detail,
            container,
            false
        )
        return binding.root
    }

    /**
     * Picks the UI mode first, then wires listeners that assume the binding is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkData?.also {
            initUI()
        } ?: run {
            setupCreateLinkUi()
        }
        binding.back.setOnClickListener(this)
        binding.callLink.setOnClickListener(this)
        binding.shareThisLink.setOnClickListener(this)
        binding.callLogsShowCV.setOnClickListener(this)
        binding.activeTimingCV.setOnClickListener(this)
        binding.activeTimingCV.setOnClickListener(this)
        binding.createLink.setOnClickListener(this)
        binding.deleteAndDeactivate.setOnClickListener(this)

        // The deactivate toggle uses its own listener object instead of this fragment's onClick.
        binding.activateLinkToggle.setOnClickListener(DispatchingClickListener(this, 0))

        // All observers are tied to the view lifecycle, so they detach in onDestroyView and never
        // touch a binding that is gone.
        viewModel.linkLogsUpdated.observe(getViewLifecycleOwner(), BooleanObserver.instance)
        viewModel.linkDeactivateUpdate.observe(getViewLifecycleOwner(), ViewStateObserver(this, 2))
        viewModel.toastMessage.observe(getViewLifecycleOwner(), UiEventObserver(this, 2))

        // The result of link creation is observed on the shared CallStateHolder rather than on
        // this fragment's view model.
        CallStateHolder.linkCreated.observe(getViewLifecycleOwner(), CallObserver(this, 1))

        viewModel.linkDeleted.observe(viewLifecycleOwner, DispatchObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Matches the clicked view by identity against the binding's views; a view that matches none
     * of them does nothing.
     */
    override fun onClick(view: View) {
        if (view == binding.back) {
            activity?.onBackPressed()
        } else if (view == binding.callLink) {
            // Requires a non-null linkUrl. callLink sits inside linkCV, which is shown only in
            // initUI mode.
            val callLink = viewModel.data.linkUrl!!
            // The clip text is the URL preceded by a newline character, not the bare URL.
            val clipData: ClipData = ClipData.newPlainText("Call Link", "\n" + callLink)

            // set clipboard data
            val clipboardManager =
                AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(
                AppContextHolder.context,
                AppContextHolder.context.resources.getText(R.string.link_copied),
                Toast.LENGTH_SHORT
            ).show()

            // Each copy is recorded twice: once through AnalyticsFacade as "call_link_mcopy" and
            // once through eventTracker as "call_link_shared".
            AnalyticsFacade.instance.track("call_link_mcopy")
            eventTracker.logEvent("call_link_shared")

        } else if (view == binding.shareThisLink) {
            val config = viewModel.data
            // The sheet is built only while a context exists, but the share event below is logged
            // either way.
            context?.apply {
                val shareSheet = ShareBottomSheetFragment()
                val args = Bundle()
                args.putParcelable("link_config", config)
                args.putString("link_url", config.linkUrl)
                args.putString("tag", config.tag)
                args.putBoolean("is_for_testing", false)
                shareSheet.arguments = args
                // Shown through the fragment manager of AppContextHolder.activityContext, which
                // must be a BaseActivity or the cast throws ClassCastException. The tag is an
                // empty string.
                shareSheet.show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, "")
            }
            eventTracker.logEvent("call_link_shared")
        } else if (view == binding.callLogsShowCV) {
            val dialog: BottomSheetDialog = BottomSheetDialog(requireContext())
            val vw: View = layoutInflater.inflate(R.layout.call_logs_available, null)
            val allTime: RadioButton = vw.findViewById<RadioButton>(R.id.allTime)!!
            val hrs8: RadioButton = vw.findViewById<RadioButton>(R.id.hrs8)!!
            val hrs24: RadioButton = vw.findViewById<RadioButton>(R.id.hrs24)!!
            val days7: RadioButton = vw.findViewById<RadioButton>(R.id.days7)!!
            val neverShow: RadioButton = vw.findViewById<RadioButton>(R.id.neverShow)!!
            val btnUpdate = vw.findViewById<TextView>(R.id.updateLogs)!!
            val btnOk = vw.findViewById<TextView>(R.id.logsOkButton)!!
            val progressBar = vw.findViewById<ProgressBar>(R.id.updateLogsPB)!!
            btnUpdate.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
            btnOk.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
            // A new link gets only OK, and an existing link gets only Update. Both sheets follow
            // this same rule.
            if (isNewLink) {
                btnUpdate.hide()
                btnOk.show()
            } else {
                btnUpdate.show()
                btnOk.hide()
            }
            // Listeners are attached before the initial radio is checked, so checking the current
            // value in the when below already fires that option's listener once.
            allTime.setOnCheckedChangeListener(AllTimeCheckedListener(this))
            hrs8.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
            hrs24.setOnCheckedChangeListener(TwentyFourHoursCheckedListener(this))
            days7.setOnCheckedChangeListener(SevenDaysCheckedListener(this))
            neverShow.setOnCheckedChangeListener(NeverCheckedListener(this))

            logAvailabilityText = LogAvailability.valueOf(viewModel.data.showLog).stringValue
            // Covers all five LogAvailability constants, so exactly one radio starts checked.
            when (LogAvailability.valueOf(viewModel.data.showLog)) {
                LogAvailability.ALL_TIME -> allTime.isChecked = true
                LogAvailability.EIGHT_HOURS -> hrs8.isChecked = true
                LogAvailability.TWENTY_FOUR_HOURS -> hrs24.isChecked = true
                LogAvailability.SEVEN_DAYS -> days7.isChecked = true
                LogAvailability.NEVER -> neverShow.isChecked = true
            }
            dialog.setCancelable(true)
            dialog.setContentView(vw)
            dialog.show()
            btnUpdate.setOnClickListener(LogsAndLanguageClickListener(progressBar, this, dialog, 0))
            // btnOk receives the dialog so its listener can work with the sheet. btnUpdate also
            // receives the progress bar.
            btnOk.setOnClickListener(MultiActionClickListener2(this, dialog, 0))
            dialog.setOnDismissListener(ReloadUiOnDismissAltListener(this))
        } else if (view == binding.activeTimingCV) {
            val dialog: BottomSheetDialog = BottomSheetDialog(requireContext())
            // Builds the timing sheet, which has two parts: repeat days and the active time
            // window.
            val vw: View = layoutInflater.inflate(R.layout.active_timing_sheet, null)
            val btnUpdate = vw.findViewById<TextView>(R.id.updateTiming)!!
            val btnOk = vw.findViewById<TextView>(R.id.btnOk)!!
            btnUpdate.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
            btnOk.background = createBackground(R.color.callcall_primary_color, 8f.dpToPx(), context = requireContext())
            if (isNewLink) {
                btnUpdate.hide()
                btnOk.show()
            } else {
                btnUpdate.show()
                btnOk.hide()
            }

            val timeSlotCL = vw.findViewById<ConstraintLayout>(R.id.timeSlotCL)!!
            val always: RadioButton = vw.findViewById<RadioButton>(R.id.always)!!
            val custom: RadioButton = vw.findViewById<RadioButton>(R.id.custom)!!
            val daily: RadioButton = vw.findViewById<RadioButton>(R.id.daily)!!
            val once: RadioButton = vw.findViewById<RadioButton>(R.id.once)!!
            // The once option is always hidden, yet a stored ONCE type still checks it.
            once.hide()
            val monToFri: RadioButton = vw.findViewById<RadioButton>(R.id.monToFri)!!
            val customDays: RadioButton = vw.findViewById<RadioButton>(R.id.customDays)!!
            val btnStartTime = vw.findViewById<CardView>(R.id.startTimeCV)!!
            val btnEndTime = vw.findViewById<CardView>(R.id.endTimeCV)!!
            val mon: CheckBox = vw.findViewById<CheckBox>(R.id.mon)!!
            val tue: CheckBox = vw.findViewById<CheckBox>(R.id.tue)!!
            val wed: CheckBox = vw.findViewById<CheckBox>(R.id.wed)!!
            val thu: CheckBox = vw.findViewById<CheckBox>(R.id.thu)!!
            val fri: CheckBox = vw.findViewById<CheckBox>(R.id.fri)!!
            val sat: CheckBox = vw.findViewById<CheckBox>(R.id.sat)!!
            val sun: CheckBox = vw.findViewById<CheckBox>(R.id.sun)!!

            repeatAvail = RepeatDays.valueOf(viewModel.data.repeat.type).name

            // The repeat listeners are attached only after this when, so setting the initial
            // selection here does not trigger them, unlike in the log sheet.
            when (RepeatDays.valueOf(viewModel.data.repeat.type)) {
                RepeatDays.ONCE -> { once.isChecked = true }
                RepeatDays.DAILY -> { daily.isChecked = true }
                RepeatDays.MON_TO_FRI -> { monToFri.isChecked = true }
                RepeatDays.CUSTOM -> {
                    customDays.isChecked = true
                    val customDaysData: MutableList<String>? =
                        viewModel.data.repeat.days
                    // CUSTOM requires days to be non-null. Each entry must be a Days constant
                    // name, and a repeated day just checks the same box again.
                    for (i in customDaysData!!.indices) {
                        when (Days.valueOf(customDaysData[i])) {
                            Days.MON -> mon.isChecked = true
                            Days.TUE -> tue.isChecked = true
                            Days.WED -> wed.isChecked = true
                            Days.THU -> thu.isChecked = true
                            Days.FRI -> fri.isChecked = true
                            Days.SAT -> sat.isChecked = true
                            Days.SUN -> sun.isChecked = true
                        }
                    }
                    // The day checkbox row is revealed only when CUSTOM is the starting selection.
                    vw.findViewById<View>(R.id.selectedDays)!!.show()
                }
            }

            daily.setOnCheckedChangeListener(DailyRepeatCheckedListener(this))
            once.setOnCheckedChangeListener(OnceRepeatCheckedListener(this))
            monToFri.setOnCheckedChangeListener(WeekdaysRepeatCheckedListener(this))
            customDays.setOnCheckedChangeListener(DayCheckedChangeListener(vw, this, mon, tue, wed, thu, fri, sat, sun))

            // Any availability other than ALWAYS is treated as CUSTOM and shows the time slot
            // section.
            if (TimeAvailability.valueOf(viewModel.data.availability.type) == TimeAvailability.ALWAYS) {
                always.isChecked = true
                timingAvail = TimeAvailability.ALWAYS.name
                timeSlotCL.hide()
            } else {
                timingAvail = TimeAvailability.CUSTOM.name
                custom.isChecked = true
                timeSlotCL.show()
                // Labels are first filled from the current fields, which are "09:00"/"17:00" or
                // values from an earlier opening. They are refreshed below if a stored timing
                // exists.
                vw.findViewById<TextView>(R.id.startTime)!!.text = "Start Time:  $startTime"
                vw.findViewById<TextView>(R.id.endTime)!!.text = "End Time:  $endTime"
                // fill up data
                try {
                    // Only the first timing entry is used, and it is copied into both the view
                    // model and the fields. An empty list makes get(0) throw
                    // IndexOutOfBoundsException, which the catch absorbs, leaving the earlier
                    // labels.
                    viewModel.data.availability.timings?.get(0)?.also { timing ->
                        viewModel.sTime = timing.sTime
                        startTime = timing.sTime
                    }
                    viewModel.data.availability.timings?.get(0)?.also { timing ->
                        viewModel.eTime = timing.eTime
                        endTime = timing.eTime
                    }
                    vw.findViewById<TextView>(R.id.startTime)!!.text = "Start Time:  $startTime"
                    vw.findViewById<TextView>(R.id.endTime)!!.text = "End Time:  $endTime"

                } catch (e: Exception) {
                }
            }


            // As with the repeat radios, these are attached after the initial check, so opening
            // the sheet does not fire them.
            always.setOnCheckedChangeListener(AlwaysTimingCheckedListener(this))
            custom.setOnCheckedChangeListener(TimeSlotCheckedChangeListener(timeSlotCL, this))
            // The start and end time cards receive the sheet view so their listeners can reach its
            // labels.
            btnStartTime.setOnClickListener(DispatchingClickListener2(this, vw, 0))
            btnEndTime.setOnClickListener(MultiActionClickListener(this, vw, 0))

            dialog.setCancelable(true)
            dialog.setContentView(vw)
            dialog.show()
            dialog.setOnDismissListener(ReloadUiOnDismissListener(this))

            // Update and OK both receive all seven day checkboxes and the dialog, so they can read
            // the custom days when the user confirms.
            btnUpdate.setOnClickListener(SaveTimingsClickListener(this, mon, tue, wed, thu, fri, sat, sun, vw, dialog))
            btnOk.setOnClickListener(CustomDaysDialogClickListener(this, mon, tue, wed, thu, fri, sat, sun, dialog))
        } else if (view == binding.createLink) {
            eventTracker.logEvent("new_link_created_android")
            // show loading progress bar
            binding.progressBar.show()
            // The tag is taken from the create-mode name input just before the request starts.
            viewModel.data.tag = binding.linkTag.text.toString()
            viewModel.createLink()
            // Cleared right away, without waiting for the result, so any sheet opened afterwards
            // shows Update instead of OK.
            isNewLink = false
        } else if (view == binding.deleteAndDeactivate) {
            // Deletion happens only through the positive button. NO dismisses the dialog without
            // deleting.
            MaterialAlertDialogBuilder(this@LinkDetailFragment.requireContext())
                .setTitle(R.string.delete_title)
                .setMessage(R.string.delete_desc)
                .setNeutralButton("NO", DismissDialogClickListener.instance)
                .setPositiveButton("Delete Link", DeleteLinkClickListener(this@LinkDetailFragment))
                .show()
            // Logged when the confirmation dialog appears, whether or not the user then confirms.
            eventTracker.logEvent("link_deleted_android")
        }
    }
}
