/*
 * Builds a vaccination alert and auto-booking form, fills it from the saved user preferences,
 * validates it, and saves or books from it. onViewCreated wires the click handlers, adds vaccine
 * radio options, fills the state spinner, restores any saved UserOperator, and loads the district
 * map into StatesLoader.districtsByState if it is empty. Choosing a state calls loadDistricts,
 * which refills the city spinner from that map and tracks selectedDistrict. The buttons go through
 * validateForm and then saveDetails, which builds a UserOperator and passes it to
 * UserPreferenceForVaccine and the view model; startAutoBook then asks the view model to
 * auto-book. The usePincode flag decides whether the district or the typed pin is validated and
 * stored.
 */
package com.android.zero.vaccination

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import v4.AppContextHolder
import app.base.BaseFragment
import app.common.callbacks.GenericBottomSheet
import com.android.zero.R
import com.android.zero.databinding.FragmentVaccinationBinding
import com.android.zero.feed.data.models.Vaccine
import com.android.zero.profile.VaccinationBoolViewModel
import com.android.zero.vaccination.data.AvailableDistricts
import com.android.zero.vaccination.data.AvailableStates
import com.android.zero.vaccination.data.District
import com.android.zero.vaccination.data.State
import com.android.zero.vaccination.data.UserOperator
import com.android.zero.vaccination.data.UserPreferenceForVaccine
import com.android.zero.web.WebActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import common.orZero
import deeplink.DeepLinkHandler
import extensions.isTrue
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import data.json.StatesLoader
import app.utils.ShareUtils
import app.utils.hide
import app.utils.setClickListener
import app.utils.show
import app.utils.viewDpToPx

/**
 * Acts as the OnClickListener for every form button that onViewCreated registers with `this`, so
 * onClick dispatches on the view id.
 */
class VaccinationFragment : BaseFragment(R.layout.fragment_vaccination), View.OnClickListener {
    /**
     * Read once, when the fragment is created, from the StatesLoader cache; when it is null both
     * spinners show only their placeholder row.
     */
    private val availableStates: AvailableStates? = StatesLoader.cachedStates
    private var selectedState: State? = null
    private var selectedDistrict: District? = null
    /**
     * Holds the saved details loaded in onViewCreated, and is replaced by each successful
     * saveDetails call.
     */
    private var userOperator: UserOperator? = null
    /**
     * When true, the state and city spinners are shown, and a district is required and stored;
     * when false, a 6-digit pin is required and stored instead (see setSearchByPincode).
     */
    private var usePincode = true
    private val binding by viewBinding(FragmentVaccinationBinding::bind)
    private val viewModel: VaccinationBoolViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Appends one radio button to the vaccine-name group; onViewCreated calls it first with null
     * to add the catch-all option at child 0.
     */
    private fun addVaccineOption(vaccine: Vaccine?) {
        val radioGroup = binding.radioVaccineName
        val radioButton = AppCompatRadioButton(context)
        // A null vaccine gets the localized "any vaccine" label, and saveDetails later maps this
        // text back to an index by name.
        radioButton.text = vaccine?.name ?: activity?.getString(R.string.any_vaccine)
        // The two state sets pair with the colors below by position: disabled buttons tint black,
        // enabled ones tint blue_bar.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            Color.BLACK,
            ContextCompat.getColor(radioButton.context, R.color.blue_bar)
        )
        val myList = ColorStateList(states, colors)
        radioButton.setButtonTintList(myList)
        radioButton.setPadding(0, 0, radioButton.viewDpToPx(8.0f), 0)
        radioButton.invalidate()
        radioGroup.addView(radioButton)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.auto_book -> {
                startAutoBook()
                eventTracker.logEvent(TAG_AUTO_BOOK_CLICKED)
            }
            R.id.auto_book_static -> {
                startAutoBook()
                eventTracker.logEvent(TAG_AUTO_BOOK_FOOTER_CLICKED)
            }
            R.id.vaccine_share -> {
                eventTracker.logEvent(TAG_SHARE_VACCINATION_PAGE)
                activity?.let {
                    ShareUtils.shareApp(it)
                }
            }
            R.id.tutorial_to_register -> {
                val context = requireContext()
                val sharedPref = context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
                // Falls back to "en" when no language was stored, so only the stored value "hi"
                // picks the first video and every other language gets the second.
                when (sharedPref.getString("SELECTED_LANGUAGE_KEY", "en")){
                    "hi" -> DeepLinkHandler.openUrl("https://www.youtube.com/watch?v=aJI-dv_j3wk&t=23s")
                    else -> DeepLinkHandler.openUrl("https://youtu.be/nbqqC9No1DM")
                }
            }
            // saveDetails returns either the first validation error or the "details saved" text,
            // so the toast reports the outcome either way.
            R.id.register_for_alert -> {
                val message = saveDetails()
                eventTracker.logEvent(TAG_VACCINE_ALERT_SAVED)
                Toast.makeText(
                    requireContext(),
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
            // The explicit WebActivity component makes the registration page open inside the app's
            // own web screen, not an external browser.
            R.id.cowin_register -> {
                startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://selfregistration.cowin.gov.in/"),
                        activity, WebActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The two flags are set outside this fragment; the sheet is shown at most once per raised
        // flag, because both flags are cleared below.
        if (UserPreferenceForVaccine.slotAvailable || UserPreferenceForVaccine.slotBooked) {
            val subTitle = getString(R.string.vaccination_booking_success_des)
            val titleText = getString(R.string.vaccination_booking_success_title)
            val positiveText = getString(R.string.share)
            val negativeText = getString(R.string.rate_us_on_play)
            val callback = object : GenericBottomSheet.Callback {
                override fun oPositiveClick() {
                    activity?.let { ShareUtils.shareApp(it) }
                }

                override fun oNegativeClick() {
                    DeepLinkHandler.openUrl("https://play.google.com/store/apps/details?id=com.android.zero")
                }
            }
            val genericBottomSheet = GenericBottomSheet()
            val arguments = Bundle()
            // The bottom sheet reads its texts from a nested Bundle stored under the "ARGS" key,
            // not from the top-level arguments.
            val args = Bundle()
            args.apply {
                putString("TITLE_TEXT", titleText)
                putString("SUBTITLE_TEXT", subTitle)
                putString("POSITIVE_TEXT", positiveText)
                putString("NEGATIVE_TEXT", negativeText)
            }
            arguments.putBundle("ARGS", args)
            genericBottomSheet.apply {
                this.arguments = arguments
                this.callback = callback
            }
            activity
                ?.let {
                    it.supportFragmentManager.let { it ->
                        genericBottomSheet.show(it, "GenericBottomSheet")
                    }
                }
            // The flags are cleared even when there is no activity to show the sheet on, so a
            // missed sheet is not retried.
            UserPreferenceForVaccine.slotAvailable = false
            UserPreferenceForVaccine.slotBooked = false
        }
    }

    companion object {
        private const val TAG_VACCINE_ALERT_SAVED = "vacc_alert_saved"
        private const val TAG_SHARE_VACCINATION_PAGE = "share_vacc_page"
        private const val TAG_AUTO_BOOK_CLICKED = "auto_book_clicked"
        private const val TAG_AUTO_BOOK_FOOTER_CLICKED = "auto_book_footer_clicked"
        private const val TAG_AUTO_BOOK_TRIGGERED = "auto_book_triggered"
        /**
         * A true boolean under this key in the fragment arguments makes onViewCreated start
         * auto-booking at once.
         */
        const val AUTO_BOOK_TRIGGER_KEY = "trigger"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { binding ->
            binding.tutorialToRegister.setClickListener(this)
            binding.cowinRegister.setClickListener(this)
            binding.registerForAlert.setClickListener(this)
            binding.autoBook.setClickListener(this)
            binding.autoBookStatic.setClickListener(this)
            binding.vaccineShare.setClickListener(this)
            // set when auto booking needs notification access
            viewModel.notificationAccessNeeded.observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
            })

            // setup available vaccines
            binding.radioVaccineName.removeAllViews()
            addVaccineOption(null)
            UserPreferenceForVaccine.availableVaccines.forEach {
                addVaccineOption(it)
            }

            // Loads the previously saved details, if any; they drive the restore block further
            // down.
            userOperator = UserPreferenceForVaccine.getVaccineUserOperator(requireContext())
            // setup spinner
            binding.selectState.run {
                // Row 0 is the placeholder, so spinner position p maps to state index p-1. For
                // example, position 3 is states[2] and position 0 is getOrNull(-1), which is null.
                val finalList: ArrayList<String> = arrayListOf(context.getString(R.string.select_your_state))
                finalList.addAll(availableStates?.states?.map { it.stateName.orEmpty() }.orEmpty())
                if (adapter == null) adapter =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        finalList
                    )

                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Picking the placeholder passes a null id to loadDistricts, which clears
                        // the selected state and district.
                        loadDistricts(availableStates?.states?.getOrNull(position - 1)?.stateId)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }

            // The form starts in district mode; the restore block may switch modes.
            setSearchByPincode(true)

            binding.typePin.setClickListener {
                setSearchByPincode(false)
            }
            binding.typeState.setClickListener {
                setSearchByPincode(true)
            }

            (binding.radioVaccineName.getChildAt(0) as RadioButton).isChecked = true

            (binding.doseCount.getChildAt(1) as RadioButton).isChecked = true

            // The footer auto-book button stays hidden unless saved details exist, and the restore
            // block below makes it visible again.
            binding.autoBookStatic.visibility = View.GONE

            userOperator?.let {
                binding.run {
                    userName.setText(it.name)
                    mobile.setText(it.userPhone)
                    val userpin = it.userPin
                    // A saved pin switches the form to pin mode; a saved district, if also
                    // present, switches it back to district mode just below.
                    if (userpin != null) {
                        setSearchByPincode(false)
                        pinCode.setText(userpin)
                    } else pinCode.visibility = View.GONE
                    age18.isChecked = it.minAge == 18
                    age45.isChecked = it.minAge == 45
                    doseOne.isChecked = it.isDoseOne
                    doseTwo.isChecked = it.isDoseOne.not()
                    // Spinner positions are list index + 1 because of the placeholder, and a
                    // missing state gives indexOfFirst -1, so -1+1 = 0 selects the placeholder.
                    if (it.district != null){
                        setSearchByPincode(true)
                        val stateId = it.district.stateCode
                        val districtId = it.district.id
                        selectState.setSelection(
                            availableStates?.states?.indexOfFirst { it.stateId == stateId }
                                .orZero() + 1
                        )
                        loadDistricts(stateId)
                        // The half-second delay lets the state spinner's pending selection
                        // callback run first; that callback reloads the districts and resets
                        // selectedDistrict to the first one, and only afterwards is the saved city
                        // selected. A district not found gives index -1, which becomes position 0.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed(
                            {
                                val districtIndex = StatesLoader.districtsByState[stateId]
                                    ?.indexOfFirst { it.id == districtId } ?: -1
                                selectCity.setSelection(districtIndex + 1)
                            },
                            500
                        )
                        // Assigned right away so that validation passes even before the delayed
                        // city selection runs.
                        selectedDistrict = it.district
                    }else {
                        selectCity.visibility = View.GONE
                        selectState.visibility = View.GONE
                    }
                    // With no preferred vaccine, child 0 (the "any" option) is checked and the
                    // loop stops; otherwise each button is checked only if its text equals the
                    // preferred name, and the loop stops at the first match.
                    val count = radioVaccineName.childCount
                    for (i in 0 until count) {
                        val vaccineRadioBtn = radioVaccineName.getChildAt(i)
                        if (vaccineRadioBtn != null && vaccineRadioBtn is RadioButton) {
                            if (it.preferredVaccine == null) {
                                vaccineRadioBtn.isChecked = true
                            } else {
                                vaccineRadioBtn.isChecked =
                                    vaccineRadioBtn.text == it.preferredVaccine?.name
                            }
                        }
                        val rb: RadioButton =
                            radioVaccineName.getChildAt(i) as RadioButton
                        if (rb.isChecked) {
                            break
                        }
                    }
                    // preferredVaccineType is the child index that saveDetails stored; the as?
                    // cast leaves btn null when that index has no radio button.
                    val childCount2 = radioVaccineType.childCount
                    for (i in 0 until childCount2) {
                        val btn =
                            radioVaccineType.getChildAt(
                                it.preferredVaccineType
                            ) as? RadioButton
                        btn?.isChecked = true
                    }
                    disableAlertsButton.isChecked = it.disableAlerts
                    autoBookStatic.visibility = View.VISIBLE
                }
            }

            // Each server-provided text replaces the layout's default text only when it is present
            // and not empty.
            AppContextHolder.getVaccineData()?.infoText?.let {
                if (it.isNotEmpty()) binding.backendInfoText.text = AppContextHolder.getVaccineData()?.infoText
            }

            AppContextHolder.getVaccineData()?.subHeading1?.let {
                if (it.isNotEmpty()) binding.subHeading1.text = AppContextHolder.getVaccineData()?.subHeading1
            }

            AppContextHolder.getVaccineData()?.subHeading2?.let {
                if (it.isNotEmpty()) binding.subHeading2.text = AppContextHolder.getVaccineData()?.subHeading2
            }

            AppContextHolder.getVaccineData()?.subHeading3?.let {
                if (it.isNotEmpty()) binding.subHeading3.text = AppContextHolder.getVaccineData()?.subHeading3
            }

            AppContextHolder.getVaccineData()?.alertText?.let {
                if (it.isNotEmpty()) binding.registerForAlert.text = AppContextHolder.getVaccineData()?.alertText
            }
            // isTrue treats a missing arguments bundle the same as false.
            if (arguments?.getBoolean(AUTO_BOOK_TRIGGER_KEY, false).isTrue()) {
                startAutoBook()
                eventTracker.logEvent(TAG_AUTO_BOOK_TRIGGERED)
            }
            // Runs on the view's lifecycle scope and skips the work when the district map is
            // already filled. Districts are grouped by their stateCode parsed to Int, which gives
            // the keys that loadDistricts and the restore block look up.
            viewLifecycleOwner.lifecycleScope.launch {
                if (StatesLoader.districtsByState.size > 0) return@launch  //already loaded
                val t = System.currentTimeMillis()
                val availableDistricts: AvailableDistricts? = StatesLoader.readJsonEntry("districts_data", AvailableDistricts::class.java,"districts.json") as AvailableDistricts?
                availableDistricts?.districts?.map { district ->
                    district.stateCode?.toInt()?.let { stateCode ->
                        if (StatesLoader.districtsByState[stateCode] == null) {
                            StatesLoader.districtsByState[stateCode] = arrayListOf()
                        }
                        StatesLoader.districtsByState[stateCode]?.add(district)
                    }
                }
                Log.d("processingTime", "${System.currentTimeMillis() - t}")
            }
            // Writes the switch state into the preference and applies it straight away, without
            // going through validateForm.
            binding.disableAlertsButton.setOnClickListener {
                com.android.zero.vaccination.data.UserPreferenceForVaccine.disableAlerts = binding.disableAlertsButton.isChecked
                com.android.zero.vaccination.data.UserPreferenceForVaccine.disableAlert()
            }
        }
    }

    /**
     * Sets the selected state for this id, then refills the city spinner. If the district map has
     * no entry yet for that state, only the placeholder row is shown.
     */
    private fun loadDistricts(stateId: Int?) {
        selectedState = availableStates?.states?.firstOrNull { it.stateId == stateId }
        selectedDistrict = null
        val districts = StatesLoader.districtsByState[stateId]
        binding.selectCity.run {
            val finalList: ArrayList<String> = arrayListOf(context.getString(R.string.select_your_city))
            finalList.addAll(districts.orEmpty().map { it.districtName.orEmpty() })

            // The adapter is created once and reused; later calls only clear it and refill it.
            if (adapter == null) adapter =
                ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item
                )

            (adapter as ArrayAdapter<String>?)?.let {
                it.clear()
                it.addAll(finalList)
                it.notifyDataSetChanged()
                // Defaults the selection to the first district as soon as the list is loaded,
                // before the user has picked anything.
                selectedDistrict = districts?.get(0)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0, the placeholder, maps to null; that makes validateForm report
                    // the state/district error.
                    selectedDistrict = districts?.getOrNull(position - 1)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Stops with a toast when validation fails. Otherwise it saves the form (which validates again
     * inside saveDetails) before asking the view model to auto-book, so the booking sees the
     * updated details.
     */
    private fun startAutoBook() {
        val (success, messageId) = validateForm()
        if (!success) {
            Toast.makeText(
                activity,
                messageId, Toast.LENGTH_LONG
            ).show()
            return
        }
        saveDetails()
        viewModel.tryAutoBookVaccine()
    }

    /**
     * Returns the validation error without changing anything; on success it builds, stores and
     * publishes a new UserOperator and returns the "details saved" text.
     */
    private fun saveDetails(): String {
        val (valid, errorMessage) = validateForm()
        if (!valid)
            return errorMessage
        hideKeyboard()
        val vaccineType: RadioButton?
        vaccineType = view?.findViewById(
            binding.radioVaccineType.checkedRadioButtonId
        )
        // When no type is checked, checkedRadioButtonId is -1, findViewById returns null, and
        // indexOfChild gives -1.
        val vaccine = binding.radioVaccineType.indexOfChild(vaccineType)
        val count = binding.radioVaccineName.childCount
        // Any state other than the 18+ box being checked is stored as 45.
        val age = if (binding.age18.isChecked) 18 else 45
        val doseOne = binding.doseOne.isChecked
        var vaccineValue: Int? = null
        // No break here, so if several buttons were checked the last checked one would decide
        // vaccineValue.
        for (i in 0 until count) {
            val radioButton =
                binding.radioVaccineName.getChildAt(i) as RadioButton
            if (radioButton.isChecked) {
                vaccineValue =
                    UserPreferenceForVaccine.getVaccineIndexByName(
                        radioButton.text.toString()
                    )
            }
        }
        // Only one location form is kept: pin mode drops the district, and district mode copies
        // the chosen state's name onto it.
        if (!usePincode) selectedDistrict = null
        else selectedDistrict?.stateName = selectedState?.stateName
        val name = binding.userName.text.toString()
        // In district mode the pin is stored as null, so restoring skips pin mode.
        val pin = run {if (usePincode) null else binding.pinCode.text.toString() }
        val phone = binding.mobile.text.toString()
        userOperator =
            UserOperator(
                name = name,
                userPin = pin,
                userPhone = phone,
                preferredVaccine =
                vaccineValue?.let {
                    UserPreferenceForVaccine.availableVaccines[it]
                },
                preferredVaccineType = vaccine,
                district = selectedDistrict,
                minAge = age,
                isDoseOne = doseOne
            )
        // The non-null assertion holds because userOperator was assigned just above.
        activity?.let {
            UserPreferenceForVaccine.updateData(it, userOperator!!)
        }
        // The view model is updated even when there is no activity to persist through.
        viewModel.update(userOperator)
        return errorMessage
    }

    /**
     * Switches which location inputs are visible and checks the matching toggle; validation and
     * saving read usePincode, not the visibility.
     */
    private fun setSearchByPincode(isPincode: Boolean) {
        usePincode = isPincode
        binding.run {
            if (usePincode) {
                typeState.isChecked = true
                selectState.show()
                selectCity.show()
                pinCode.hide()
                pinCodeContainer.hide()
            } else {
                typePin.isChecked = true
                selectState.hide()
                selectCity.hide()
                pinCode.show()
                pinCodeContainer.show()
            }
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure, with the "details
     * saved" text as the success message.
     */
    private fun validateForm(): Pair<Boolean, String> {
        binding.run {
            val name = userName.text.toString()
            val pin = pinCode.text.toString()
            val phone = mobile.text.toString()
            var messageId = ""
            var success = true
            when {
                name.isEmpty() -> {
                    success = false
                    messageId = getString(R.string.name_error)
                }
                // Only leading and trailing spaces are trimmed, so " 9876543210 " passes but
                // "98765 43210" (11 characters) fails.
                phone.trim().length != 10 -> {
                    success = false
                    messageId = getString(R.string.phone_error)
                }
                // The pin must be exactly 6 characters after trimming, and is checked only in pin
                // mode.
                usePincode.not() && pin.trim().length != 6 -> {
                    success = false
                    messageId = getString(R.string.valid_pin_error)
                }
                usePincode && selectedDistrict == null -> {
                    success = false
                    messageId = getString(R.string.state_district)
                }
                else -> messageId = getString(R.string.details_saved)
            }

            // The success flag and message are returned as a pair so that callers can destructure
            // them.
            return success to messageId
        }
    }

    /**
     * Returns the fixed label that BaseFragment uses for this fragment.
     */
    override fun getFragmentName() = "Vaccination Fragment"
}
