package app.onboard.viewmodel

import android.content.Context
import v4.AppContextHolder
import app.resource.Resource
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RegisterGuestUserAction(
    private val viewModel: OnBoardingViewModel,
    private val resultFlow: Ref.ObjectRef<Resource<OnBoardGuestResponse>>,
    private val request: OnBoardGuestRequest
) {
    suspend operator fun invoke() {
        viewModel.resultLiveData.value = Resource(Resource.Status.LOADING, null, null)
        withContext(Dispatchers.IO) {
            resultFlow.element = viewModel.repo.registerGuestUser(request)
        }
        // On a null result nothing is published, so resultLiveData stays at the LOADING value set
        // before the call.
        withContext(viewModel.ioContext) {
            resultFlow.element?.let {
                // Remember the firebase token that was sent with the registration
                request.firebaseToken?.let { firebaseToken ->
                    val sharedPreferences = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("FIREBASE_TOKEN", firebaseToken).apply()
                }
                // Published after the token write is queued, so observers reacting to this value
                // find the token already in the preferences.
                viewModel.resultLiveData.value = it
            }
        }
    }
}
