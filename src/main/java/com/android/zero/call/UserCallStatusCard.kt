/*
 * Renders a status card for the signed-in user: avatar, an online/offline toggle and a reason
 * line, with each change posted to a shared CallStatusViewModel as a map of "fieldName" and
 * "fieldValue". updateView gets the activity-scoped view model, registers the response observer
 * once, and then calls updateUI. updateUI stores the config and listener, copies the config's
 * reasons into offlineReason and fills the views. Toggling or picking a reason in the bottom sheet
 * posts an update, and a null response re-renders from the stored config. updateUI must run before
 * any toggle or click, because data and offlineClickListener are lateinit, and the context must be
 * a BaseActivity.
 */
package com.android.zero.call

import com.android.zero.feed.data.models.GeneRicPostCallResponse
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.android.zero.R
import com.android.zero.call.OptionsBottomSheetDialog.Companion.OnDataListUpdate
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.User
import app.databinding.StoryUserRowBinding
import feed.listener.WidgetListener
import app.utils.AppPreferences
import app.utils.checkLogin
import app.utils.createBackground
import app.utils.hide
import app.utils.show
import app.utils.viewDpToPx
import app.feed.widget.WidgetView
import java.util.regex.Pattern

class UserCallStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WidgetView<UserStatusViewConfig, WidgetListener>,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private lateinit var binding: StoryUserRowBinding
    private lateinit var mViewModel: CallStatusViewModel
    /**
     * Last config given to updateUI, reused to restore the UI when login fails or a request
     * returns null.
     */
    private lateinit var data: UserStatusViewConfig
    private lateinit var offlineClickListener: OfflineClickListener


    /**
     * Hands the sheet the working offlineReason list and, on selection, takes the sheet's list as
     * the new working list before posting "currentReason".
     */
    private fun openBottomDialog() {
        val bottomSheetDialog =
            OptionsBottomSheetDialog.getInstance(offlineReason, object : OnDataListUpdate {
                override fun onUpdate(listOfItem: List<String>, positionSelected: Int) {
                    offlineReason.clear()
                    offlineReason.addAll(listOfItem)
                    binding.primaryText.text = listOfItem[positionSelected]
                    // A newly chosen reason goes to the front of the config's reasons, so choosing
                    // Busy with [Away] gives [Busy, Away].
                    if (!data.userStatusSetterDataConfig.reasons!!.contains(listOfItem[positionSelected])) {
                        data.userStatusSetterDataConfig.reasons?.add(
                            0, listOfItem[positionSelected]
                        )
                    }
                    val map = HashMap<String, String>().apply {
                        this["fieldName"] = "currentReason"
                        this["fieldValue"] = listOfItem[positionSelected]

                    }
                    updateOnlineStatus(map)
                }
            })
        // The cast throws ClassCastException unless the card sits in a BaseActivity.
        bottomSheetDialog.show(
            (context as BaseActivity).supportFragmentManager,
            "Bottom Sheet Dialog"
        )
    }

    companion object {
        /** The status-post observer (MeetingObserver kind 0). */
        @JvmStatic
        fun handleCallResponse(card: UserCallStatusCard, response: GeneRicPostCallResponse?) {
                if (response != null) {
                    // The message is cleared after its toast so that a redelivered response, for
                    // example when LiveData re-emits its last value to a resumed observer, is not
                    // shown again.
                    if (response.message != null) {
                        Toast.makeText(card.context, response.message, Toast.LENGTH_LONG).show()
                        response.message = null
                        card.binding.toggle.isChecked
                    }
                } else {
                    // a null response means the request failed, so the previous state is restored
                    card.updateUI(card.data, card.offlineClickListener)
                    Toast.makeText(card.context, R.string.unable_to_process_request, Toast.LENGTH_LONG)
                        .show()
                }
        }
    }

    /**
     * updateView calls setUpObserver on every bind, so this flag keeps the same card from
     * registering more than one observer.
     */
    private var observerAdded = false

    private fun setUpObserver() {
        if (observerAdded) return
        observerAdded = true
        // With the activity as lifecycle owner, observation stops when the activity is destroyed.
        this.mViewModel.response.observe(context as BaseActivity, MeetingObserver(this, 0))
    }

    private fun setUpViewModel() {
        // ViewModelProvider keyed by the activity returns the same instance on each call, so
        // repeated setup is harmless.
        this.mViewModel = ViewModelProvider(context as BaseActivity).get(
            CallStatusViewModel::class.java
        )
    }

    private fun updateOnlineStatus(map: java.util.HashMap<String, String>) {
        mViewModel.postUserOnlineStatus(map)
    }

    private val offlineReason = ArrayList<String>()
    private val offlineDuration = ArrayList<String>()
    /**
     * Splits on single spaces and uppercases the first letter of up to the first two words, so
     * "blue sky rain" gives "BS" and null or "" gives "".
     */
    fun getInitials(input: String?): String {
        var initials = ""
        if (!TextUtils.isEmpty(input)) {
            // Limit 0 drops trailing empty strings, but a double space leaves an empty word that
            // still counts toward the two-word limit: "a  b" gives "A".
            val words = input?.split(Pattern.compile(" ").toRegex(), 0)?.toTypedArray()
            for (i in words!!.indices) {
                if (words[i].isNotEmpty()) {
                    initials += WordUtils.capitalize(words[i][0].toString())
                }
                // only the first two words contribute initials
                if (i == 1) break
            }
        }
        return initials
    }

    init {
        // Inflating in init means binding exists before updateView or updateUI can touch it.
        initUI()
    }


    fun initUI() {
        // Inflated with attachToRoot false and then added by hand, so the binding wraps the
        // inflated root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.user_call_status_layout, this, false)
        addView(view)
        binding = StoryUserRowBinding.bind(view)
    }

    override fun updateListener(listener: WidgetListener) {

    }

    /**
     * Without login, updateUI resets the toggle to the stored state with its listener detached, so
     * nothing is posted.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        if (!checkLogin(context)) {
            updateUI(data, offlineClickListener)
        } else {
            if (isChecked) {
                show(binding.lnReason)
                show(binding.reasonTitle)
                binding.secondaryText.text = context.getString(R.string.online)
                // Going online opens the reason sheet, and a pick there sends a second
                // "currentReason" update after the "online" one below.
                openBottomDialog()
            } else {
                hide(binding.lnReason)
                hide(binding.reasonTitle)
                binding.secondaryText.text = context.getString(R.string.offline)
            }
            val map = HashMap<String, String>().apply {
                this["fieldName"] = "online"
                this["fieldValue"] = isChecked.toString()

            }
            updateOnlineStatus(map)

        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The isInitialized check lets a click that comes before updateUI do nothing instead
            // of throwing.
            binding.primaryText.id -> if (::offlineClickListener.isInitialized) {
                offlineClickListener.offlineReasonClick()
            }
        }
    }

    fun setOnClickListeners() {
        binding.toggle.setOnCheckedChangeListener(this)
        binding.primaryText.setOnClickListener(this)
    }

    fun updateUI(widgetConfig: UserStatusViewConfig, offlineClickListener: OfflineClickListener) {
        this.data = widgetConfig
        this.offlineClickListener = offlineClickListener
        val mood = widgetConfig.userStatusSetterDataConfig.status
        val offlineReason = widgetConfig.userStatusSetterDataConfig.reasons

        val userImage = AppPreferences.getUserImage(context)
        val userName = AppPreferences.getUserName(context)
        val userHandle = AppPreferences.getUserHandle(context)
        // The user comes from saved preferences rather than the config, and a missing handle
        // becomes "".
        val user = User(
            null, userName, userHandle ?: "", userImage, null, null, null, null, "", false, null, 0,
            false, 0L, 0L, null, false, false, null
        )
        binding.ivUserImage.bindUser(user, 36, true)

        binding.secondaryText.text =
            context.getString(if (mood) R.string.online else R.string.offline)

        offlineReason?.let {
            this.offlineReason.clear()
            this.offlineReason.addAll(offlineReason)
            val currentReason = widgetConfig.userStatusSetterDataConfig.currentReason
            // With reasons [Away, Busy], currentReason "Lunch" gives list [Lunch, Away, Busy] and
            // text Lunch, "" shows Away, and null shows the first reason or "".
            binding.primaryText.text = if (currentReason != null) {
                if (!this.offlineReason.contains(currentReason) && currentReason.isNotEmpty()) {
                    this.offlineReason.add(0, currentReason)
                }
                if (currentReason.isEmpty()) {
                    this.offlineReason[0]
                } else currentReason
            } else offlineReason.getOrNull(0) ?: ""
        } ?: run {
            binding.lnReason.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        // The listener is detached while isChecked is set so this programmatic change does not
        // call onCheckedChanged and post an update, and setOnClickListeners reattaches it.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = mood
        setOnClickListeners()
        binding.lnReason.visibility = if (mood) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.content.background = createBackground(
            0,
            viewDpToPx(0f),
            viewDpToPx(2f),
            0,
            context,
            "#FBF5EC"
        )
    }

    override fun updateView(widgetConfig: UserStatusViewConfig) {
        Log.d("TAG", "updateView: $widgetConfig")
        // The view model is set up again on each updateView. It is shared per activity, and the
        // observer is added only on the first call.
        setUpViewModel()
        setUpObserver()
        // Reason taps from onClick go to the bottom sheet, and duration taps do nothing.
        updateUI(widgetConfig, object : OfflineClickListener {
            override fun offlineReasonClick() {
                openBottomDialog()
            }

            override fun offlineDurationClick() {
            }
        })
    }

    override fun updateViewWithPayload(data: UserStatusViewConfig, payload: Any?) {
    }

    /**
     * Within this class only offlineReasonClick is ever called, from onClick on primaryText.
     */
    interface OfflineClickListener {
        fun offlineReasonClick()
        fun offlineDurationClick()
    }

}
