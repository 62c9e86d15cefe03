/*
 * Saves a contact from SaveContactFragment. The name comes from the fragment's text field and the
 * number from newContact, and a request is sent only when newContact is non-null. On a successful
 * response the server message, if there is one, is toasted, the fragment removes itself from the
 * activity, and CallStateHolder receives true. Any other response shows a generic error toast.
 */
package contacts

import v4.AppContextHolder as ApplicationContext
import app.base.BaseActivity
import callstate.CallStateHolder
import com.android.zero.callcall.models.GenericResponse
import com.android.zero.callcall.models.SaveContact
import retrofit2.Response
import app.network.ApiClient
import app.network.ApiService
import app.utils.gone
import app.utils.showLongToast

suspend fun SaveContactFragment.saveContact(newContact: String?) {
    var res : Response<GenericResponse>? = null
    val data = newContact?.let {SaveContact(name = binding.userNameET.text.toString(), mobileNumber = newContact, isSaved = true) }
        if (data != null) {
            val apiService: ApiService = ApiClient.createService("https://api.vexaro.example")
            res = apiService.saveContact(data)
        }
    res?.let { if(it.isSuccessful){
        val message = it.body()?.message
        if(message != null)
           context?.showLongToast(message)
        (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.beginTransaction().
        remove(this@saveContact).commit()
        CallStateHolder.callStateLiveData.postValue(true)
    } else {
        context?.showLongToast("Something went wrong")
    } }
    // Reached both after a response and when no request was sent, but not when the request throws.
    // It touches views, so the caller must run this on the main thread.
    binding.progressBar.gone()
}
