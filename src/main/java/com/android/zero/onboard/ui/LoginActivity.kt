/*
 * Drives sign-in over one layout with two states, the dialer (phone entry) and the OTP boxes,
 * swapped by showDialer and showOtpScreen. submitPhoneNumber or the Truecaller callback calls
 * requestOtp, and otpLiveData then opens the OTP screen. verifyOtp sends the typed code through
 * getUserInfo. If the code is verified, onLoginCheck sends the LoginUserRequest, whose outcome
 * loginUserLiveData delivers to ViewObserver. The submit button runs whichever step matches the
 * visible screen, and back from the OTP screen returns to the dialer.
 */
package com.android.zero.onboard.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.callbacks.LiveDataObserver
import app.callbacks.ViewObserver
import app.databinding.SignupFormBinding
import app.feed.widget.DeferredAction
import app.onboard.handlers.OtpBox2KeyListener
import app.onboard.handlers.OtpBox3KeyListener
import app.onboard.handlers.OtpBox4KeyListener
import app.onboard.handlers.OtpBox5KeyListener
import app.onboard.handlers.OtpBox6KeyListener
import app.onboard.handlers.OtpTextWatcher
import app.onboard.handlers.PrivacyPolicyClickableSpan
import app.onboard.handlers.TermsClickableSpan
import app.utils.hide
import app.utils.show
import com.android.zero.R
import com.android.zero.onboard.models.LoginTypes
import com.android.zero.onboard.models.LoginUserRequest
import com.android.zero.onboard.viewmodels.LoginCheckData
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import com.truecaller.android.sdk.ITrueCallback
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in: phone number, then the six-digit OTP the backend sent (checked by the backend), then
 * login; a Truecaller profile enters the same flow. The login result is handled by
 * ViewObserver's default branch (token + user saved, hub opened or result returned).
 */
class LoginActivity : BaseActivity() {

    val TAG = "LoginActivity"
    val logTag = TAG
    val tag = TAG

    val viewModel: OnBoardingViewModel by viewModel()

    lateinit var binding: SignupFormBinding

    /** The caller's request code ("request_code"); without one, login opens the hub. */
    @JvmField
    var requestSource = OPEN_HUB

    /** The number being signed in (digits without the country code) and its country code. */
    var phoneDigits = ""
    /**
     * Defaults to 91. A null country code passed to requestOtp keeps whatever was set before.
     */
    var countryCode = "91"
    val phoneNumber: String get() = phoneDigits
    val currentNumber: String get() = phoneDigits
    /**
     * Copied from currentNumber once the backend confirms the OTP.
     */
    var verifiedNumber: String? = null
    /**
     * Reset by every requestOtp and set only in onLoginCheck's success branch.
     */
    var isVerified = false

    /** The OTP the user typed, sent with the phone login. */
    private var enteredOtp: String? = null

    // Truecaller: its callback fills these, then asks for an OTP through the presenter.
    val trueCallback: ITrueCallback = TrueCallbackHandler(this)
    val presenter: LoginActivity get() = this
    var isProfileReceived = false
    var userFullName: String? = null
    val profileSource = LoginTypes.TRUCALLER
    /**
     * Sent as the last field of LoginUserRequest. It is cleared together with userFullName
     * whenever an OTP is requested outside Truecaller, so a Truecaller profile does not carry over
     * into a manual login.
     */
    var pendingSource: String? = null
    var failureCount = 0

    /** Set by a Truecaller failure; true (error types 13 and 14) falls back to manual entry. */
    var shouldShowManualLogin = false
        set(value) {
            // Only true switches the screen back to phone entry; false just stores the value.
            field = value
            if (value) showDialer()
        }

    /**
     * At most one countdown runs at a time. Each start cancels the previous one, and showDialer
     * and onDestroy cancel it too.
     */
    private var resendTimer: ResendCountDownTimer? = null

    /**
     * A new list on each read, in box order. Joining the boxes' texts gives the typed code.
     */
    private val otpBoxes: List<EditText>
        get() = with(binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }

    /**
     * Looked up by id on each read. The !! throws if the layout has no lnOTP view.
     */
    private val otpScreen: View get() = binding.root.findViewById<View>(R.id.lnOTP)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // A screen that names itself (FROM_SCREEN_ID) started this for its result and gets it back.
        requestSource = intent.getIntExtra("request_code", if (intent.hasExtra(FROM_SCREEN_ID)) LOGIN_RESULT else OPEN_HUB)
        with(binding) {
            // Hides the other sign-up fields of the shared layout. The ?. calls skip bindings that
            // are null in this layout.
            listOf(googleSignIn?.root, facebookLogin?.root, nameInput, tvCalender, userImage, addImageText, doItLaterText)
                .forEach { it?.hide() }
            tvTitle.text = getString(R.string.login_to_continue)
            // One button serves both steps, chosen only by whether the OTP screen is visible.
            submitButton.setOnClickListener { if (otpScreen.visibility == View.VISIBLE) verifyOtp() else submitPhoneNumber() }
            tvRetryOtp.text = "Resend OTP"
            tvRetryOtp.setOnClickListener { resendOtp() }
        }
        setUpOtpBoxes()
        setUpPolicyText()

        // A null or false value counts as a failure to send.
        viewModel.otpLiveData.observe(this) { onOtpSent(it == true) }
        viewModel.loginCheckLiveData.observe(this) { onLoginCheck(it) }
        viewModel.loginUserLiveData.observe(this, ViewObserver(this, 3))
        viewModel.errorLiveData.observe(this, LiveDataObserver(this, 1))
        showDialer()
    }

    private fun setUpOtpBoxes() {
        // A single flag shared by the key listeners of boxes 2 to 6 and the last box's watcher, so
        // all of them read and write the same value.
        val deleteFlag = BooleanRef()
        binding.otpDigit2.setOnKeyListener(OtpBox2KeyListener(this, deleteFlag))
        binding.otpDigit3.setOnKeyListener(OtpBox3KeyListener(this, deleteFlag))
        binding.otpDigit4.setOnKeyListener(OtpBox4KeyListener(this, deleteFlag))
        binding.otpDigit5.setOnKeyListener(OtpBox5KeyListener(this, deleteFlag))
        binding.otpDigit6.setOnKeyListener(OtpBox6KeyListener(this, deleteFlag))
        // A digit moves focus to the next box; the last box verifies once all six are filled.
        otpBoxes.zipWithNext().forEach { (box, next) ->
            box.doAfterTextChanged { if (it?.length == 1) next.requestFocus() }
        }
        binding.otpDigit6.addTextChangedListener(OtpTextWatcher(IntRef(), IntRef(), deleteFlag, this))
    }

    private fun setUpPolicyText() {
        val terms = "Terms & Conditions"
        val privacy = "Privacy Policy"
        val text = SpannableString("By continuing you agree to our $terms and $privacy")
        // Span ranges come from indexOf on the assembled sentence, so each phrase must appear in
        // it exactly as written.
        text.setSpan(TermsClickableSpan(this), text.indexOf(terms), text.indexOf(terms) + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(PrivacyPolicyClickableSpan(this), text.indexOf(privacy), text.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.acceptPolicyText.text = text
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        binding.acceptPolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Phone entry screen. */
    fun showDialer() {
        // Going back to phone entry stops the resend countdown.
        resendTimer?.cancel()
        otpScreen.hide()
        binding.tvUserPhone.hide()
        binding.lnDialer.show()
        binding.acceptPolicyText.show()
        // Clears any error or instruction left from the OTP step.
        binding.instructionText.text = ""
        showKeyboardFor(binding.dialerInput)
    }

    private fun showOtpScreen() {
        binding.lnDialer.hide()
        binding.acceptPolicyText.hide()
        otpScreen.show()
        binding.tvUserPhone.show()
        // Shows "+" and the country code, then the digits, for example "+91 " followed by the
        // number for the default code.
        binding.tvUserPhone.text = "+$countryCode $phoneDigits"
        binding.instructionText.text = getString(R.string.otp)
        // All six boxes are emptied, last first, so an earlier code is never carried over.
        otpBoxes.reversed().forEach { it.setText("") }
        binding.root.post(DeferredAction(this, 1))
        binding.otpDigit1.requestFocus()
        // Every OTP screen starts a new countdown, which keeps resend disabled until it ends.
        startResendCountdown()
    }

    private fun startResendCountdown() {
        // Resend stays unusable until enableResend runs.
        binding.tvRetryOtp.isEnabled = false
        binding.tvRetryOtp.setTextColor(resources.getColor(R.color.common_google_signin_btn_text_dark_disabled))
        resendTimer?.cancel()
        resendTimer = ResendCountDownTimer(this).also { it.start() }
    }

    private fun submitPhoneNumber() {
        val number = binding.dialerInput.text.toString().trim()
        // Fewer than 10 characters is rejected. For example, "98765" has 5 and fails, while any 10
        // or more characters pass, digits or not.
        if (number.isEmpty() || number.length < MIN_PHONE_LENGTH) {
            binding.dialerInput.error = getString(R.string.phone_error)
            showError(getString(R.string.phone_error))
            return
        }
        // A manual number passes no country code, so the current one (91 by default) is kept.
        requestOtp(number, null, false)
    }

    /** Asks the backend to send an OTP to [phone]; from Truecaller the profile's name goes along. */
    fun requestOtp(phone: String, countryCode: String?, fromTruecaller: Boolean) {
        if (!fromTruecaller) {
            pendingSource = null
            userFullName = null
        }
        countryCode?.let { this.countryCode = it }
        phoneDigits = phone
        isVerified = false
        binding.progressBar.show()
        // The progress bar stays until otpLiveData answers in onOtpSent.
        viewModel.generateOTP(phoneDigits, this.countryCode)
    }

    private fun resendOtp() {
        // Ignored while the countdown runs (link disabled) or before any number has been
        // requested.
        if (!binding.tvRetryOtp.isEnabled || phoneDigits.isEmpty()) return
        trackEvent("onb_resend_otp")
        binding.progressBar.show()
        // Same number and code. A success goes through onOtpSent to showOtpScreen again, which
        // clears the boxes and restarts the countdown.
        viewModel.generateOTP(phoneDigits, countryCode)
    }

    private fun onOtpSent(sent: Boolean) {
        binding.progressBar.hide()
        if (sent) showOtpScreen() else showError(getString(R.string.something_went_wrong_retry))
    }

    private fun verifyOtp() {
        // Each box's trimmed text, joined in order. An empty box shortens the code: five filled
        // boxes give 5 characters, which the check below rejects.
        val otp = otpBoxes.joinToString("") { it.text.toString().trim() }
        if (otp.length != OTP_LENGTH) {
            showError(getString(R.string.enter_correct_otp))
            return
        }
        // Kept for the login request that is sent after the backend confirms the code.
        enteredOtp = otp
        hideKeyboard()
        binding.progressBar.show()
        // The answer arrives through loginCheckLiveData in onLoginCheck.
        viewModel.getUserInfo(phoneDigits, otp, false)
    }

    private fun onLoginCheck(data: LoginCheckData?) {
        binding.progressBar.hide()
        when {
            // A null answer means the check itself failed. A false otpVerified means a wrong code,
            // and the user stays on the OTP screen to retype.
            data == null -> showError(getString(R.string.something_went_wrong_retry))
            !data.otpVerified -> {
                showError(getString(R.string.enter_correct_otp))
                trackEvent("onb_wrong_otp")
            }
            else -> {
                isVerified = true
                verifiedNumber = currentNumber
                trackEvent("onb_phone_verified")
                // The typed OTP goes in as the request's token. userFullName and pendingSource are
                // null for a manual number and hold the Truecaller profile's values otherwise.
                viewModel.loginUser(
                    LoginUserRequest(userFullName, phoneDigits, countryCode, null, LoginTypes.PHONE, null, pendingSource)
                        .also { it.token = enteredOtp }
                )
            }
        }
    }

    /** Makes the resend link usable (after the countdown, or after a Truecaller failure). */
    fun enableResend() {
        binding.tvRetryOtp.setTextColor(resources.getColor(R.color.black))
        binding.tvRetryOtp.isEnabled = true
    }

    fun showError(message: String) {
        // Errors appear both in the instruction line and as a toast.
        binding.instructionText.text = message
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showKeyboardFor(view: View?) {
        // A null view is ignored.
        view ?: return
        view.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun sendAnalyticsEvent(eventName: String) {
        trackEvent(eventName)
    }

    override fun onBackPressed() {
        // Back on the OTP screen returns to phone entry instead of leaving the activity.
        if (otpScreen.visibility == View.VISIBLE) showDialer() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The countdown is cancelled here so it does not outlive the activity.
        resendTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val PAGE_KEY = "page_key"
        const val LOGIN_SCREEN = "login"

        /** requestSource without a caller's request code: a successful login opens the hub. */
        const val OPEN_HUB = -100001
        /**
         * Minimum number of characters accepted in the phone field.
         */
        private const val MIN_PHONE_LENGTH = 10
        /**
         * Six boxes give six digits, and verifyOtp accepts exactly this length.
         */
        private const val OTP_LENGTH = 6
    }
}
