/*
 * Fragment with a referral-code field and a submit button. On submit it checks the trimmed code
 * locally, then calls setReferral on a background coroutine. It posts the outcome back to the main
 * thread in the status view: the body in green on success, and the error body or exception message
 * in red on failure. Too-short codes only show a toast.
 */
package feed.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogEditBinding
import app.network.ApiClient
import app.utils.createBackground
import app.utils.pxToDp
import app.utils.show
import app.utils.showLongToast
import app.base.BaseFragment
import com.android.zero.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ReferralFragment : BaseFragment() , View.OnClickListener {
    lateinit var binding: DialogEditBinding

    /**
     * Network calls run on this scope; nested launches with Dispatchers.Main switch back to the UI
     * thread before touching views.
     */
    private val scope= CoroutineScope(Dispatchers.IO)
    /**
     * This covers the deprecated single-argument Resources.getColor call used below.
     */
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnSubmit) {
            binding.statusCode.visibility = View.GONE
            val referralCode = binding.referralCode.text.toString()
            val validateReferralCode = referralCode.trim()

            // The trimmed code must be longer than four characters: " ab12 " trims to four and is
            // rejected, while "abcde" passes. The untrimmed text is what gets sent.
            if (referralCode.isNotEmpty() && validateReferralCode.isNotEmpty() && validateReferralCode.length > 4) {


                scope.launch(Dispatchers.IO) {
                    val url="https://api.service.example"
                    val registrationService= ApiClient.createService(url)
                    // Only IOException is caught. It is shown in red, and return@launch ends the
                    // outer coroutine so the success handling below never runs.
                    val responseResponseBody= try {
                        registrationService.setReferral(referralCode)
                    } catch (e: IOException) {
                        scope.launch(Dispatchers.Main) {
                            binding.statusCode.text = e.message ?: e.toString()
                            binding.statusCode.setTextColor(Color.RED)
                            binding.statusCode.show()
                        }
                        return@launch
                    }

                    scope.launch(Dispatchers.Main) {
                        if (responseResponseBody.isSuccessful()) {
                            binding.statusCode.text =responseResponseBody.body().toString()
                            // When the fragment is detached and context is null, the literal color
                            // int is used instead.
                            val color = context?.resources?.getColor(R.color.whatsapp_green)?:-16711936
                            binding.statusCode.setTextColor(color)
                            binding.statusCode.show()


                        }else{
                            // A null error body leaves the status text empty, because TextView
                            // treats null as empty.
                            binding.statusCode.text=responseResponseBody.errorBody()?.string()
                            binding.statusCode.setTextColor(Color.RED)
                            binding.statusCode.show()
                            //got some error
                            //set the color to red and set the status code to the error
                        }
                    }
                }
            } else {
                // The toast is skipped when the fragment is not attached.
                context?.let { showLongToast(it,getString(R.string.enter_valid_code)) }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.refferal_code_fragment, container, false)

        //init the viewBinding here
        binding = DialogEditBinding.bind(rootView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the listener, and onClick acts only on the btnSubmit id.
        binding.btnSubmit.setOnClickListener(this)

        binding.referralCode.background = createBackground(0, pxToDp(60f), pxToDp(2f), R.color.grey_3E3E3E, requireContext())
    }

    override fun getFragmentName(): String = "ReferralPage"

}
