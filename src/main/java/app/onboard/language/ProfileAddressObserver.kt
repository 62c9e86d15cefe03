/*
 * Forwards every address emitted by CurrentLocationStore.observeAddress into the profile
 * fragment's view model, so each new location string becomes the fragment's toast message.
 */
package app.onboard.language

import com.android.zero.feed.domain.data.CurrentLocationData
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ProfileAddressObserver(private val fragment: ProfileFragment) {
    class AddressUpdater(
        private val fragment: ProfileFragment
    ) : FlowCollector<CurrentLocationData> {
        /**
         * Called once per emitted value on the collecting coroutine; each value overwrites the
         * previous toastMessage.
         */
        override suspend fun emit(value: CurrentLocationData) {
            with(fragment) {
                profileViewModel.toastMessage.value = value.currentLocationString
            }
        }

    }

    /**
     * Suspends for as long as the address flow keeps emitting, so the caller must run it inside a
     * coroutine it can cancel.
     */
    suspend fun observe(scope: CoroutineScope) {
        CurrentLocationStore.observeAddress()
            .collect(AddressUpdater(fragment))

    }
}
