/*
 * Fetches the app configuration from the view model's repository on the IO dispatcher, then, in
 * the view model's ioContext, publishes a non-null result to appConfigLiveData and runs
 * onComplete.
 */
package app.onboard.viewmodel

import app.resource.Resource
import com.android.zero.feed.data.models.AppConfigModel
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchAppConfigAction(
    private val viewModel: OnBoardingViewModel,
    private val resultFlow: Ref.ObjectRef<Resource<AppConfigModel>>,
    private val onComplete: Runnable
) {
    suspend operator fun invoke() {
        viewModel.guestLiveData.value = Resource(Resource.Status.LOADING, null, null)
        // The fetched result is handed from the IO block to the publishing block through resultFlow
        withContext(Dispatchers.IO) {
            resultFlow.element = viewModel.repo.fetchAppConfig()
        }
        withContext(viewModel.ioContext) {
            resultFlow.element?.let {
                viewModel.appConfigLiveData.value = it
            }
            // Runs even when the fetch returned null, so the caller is notified whether or not a
            // config was published.
            onComplete.run()
        }
    }
}
