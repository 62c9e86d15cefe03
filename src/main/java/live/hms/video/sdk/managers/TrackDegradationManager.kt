/*
 * Starts and stops client-side subscribe degradation for the session. onJoin reads the degradation
 * parameters from the store. executeTrackDegradationParameters then closes any earlier run and,
 * only when the parameters are valid and server-side degradation is not enabled, builds a
 * TrackDegradation on a fresh Default-dispatcher scope, fed by the stats flow and the central
 * track status. The running degradation reads the run state through a function reference, so
 * values set later with setDegradationRunState still reach it.
 */
package live.hms.video.sdk.managers

import kotlinx.coroutines.Dispatchers
import ib.z0_2
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import live.hms.video.connection.degredation.CurrentVideosToDisplay
import live.hms.video.connection.degredation.StatsBundle
import live.hms.video.connection.degredation.SubscribeDegradationAnalyticsGenerator
import live.hms.video.connection.degredation.SubscribeVideoTrackDegrader
import live.hms.video.connection.degredation.TrackDegradation
import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.featureflags.Features
import live.hms.video.sdk.managers.local.muteonphonecall.CentralTrackStatus
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.models.role.SubscribeDegradationParams
import live.hms.video.utils.HMSLogger
import live.hms.video.utils.exceptionSurfacer

class TrackDegradationManager(
    private val store: SDKStore,
    private val flow: z0_2<StatsBundle>,
    private val centralTrackStatus: CentralTrackStatus,
    private val fireUpdates: (List<SDKUpdate>) -> Unit,
    private val subscribeDegradationAnalyticsGenerator: SubscribeDegradationAnalyticsGenerator,
    private val indicateSubscribeDegradationActive: (Boolean) -> Unit,
) : Closeable {
    private val TAG = "TrackDegradationManager"

    private var scope: CoroutineScope? = null
    private var trackDegradation: TrackDegradation? = null
    private var previousParams: SubscribeDegradationParams? = null
    /**
     * Starts as RUNNING and changes only through setDegradationRunState.
     */
    private var degradationRunState = DegradationRunState.RUNNING

    data class CurrentDegradedInfo(
        val pastDegradationInfo: TotalDegradationInfo? = null,

        val lastProcessedTrackId: Long? = null,

        val slotDelta: Int,
    )

    data class TotalDegradationInfo (
        val videosToDisplay: CurrentVideosToDisplay,
        val latestTrackInfo: CentralTrackStatus.TrackInfo?
    )

    private fun allowClientSideSubscribeDegradation(params : SubscribeDegradationParams?) : Boolean {
        /**
         * True only for non-null, valid params while the server-side flag is off. If the store has
         * no feature flags, the elvis yields true, so valid params with null featureFlags still
         * allow client-side degradation.
         */
        return params != null && params.isValid() && store.featureFlags?.isFeatureEnabled(Features.SERVER_SIDE_SUBSCRIBE_DEGRADATION)?.not() ?: true
    }

    private fun executeTrackDegradationParameters(params: SubscribeDegradationParams?){
        // Closing first means that re-running with new params leaves no earlier degradation or
        // scope active, even when the new params are then rejected.
        close()
        if(allowClientSideSubscribeDegradation(params).not()) {
            HMSLogger.d(TAG, "Params were null or invalid: $params")
            return
        }
        // Already excluded by the check above; this return lets params smart-cast to non-null for
        // the code below.
        if (params == null) return

        HMSLogger.d(TAG, "Received degradation params, starting track degradation $params")

        // A new scope for each run, so close can cancel everything this run launched in one call.
        val degradationScope = CoroutineScope(Dispatchers.Default)
        degradationScope.launch(exceptionSurfacer(TAG)){
            // The degradation is only kept once its first run has returned
            trackDegradation = TrackDegradation(
                subscribeVideoTrackDegrader = SubscribeVideoTrackDegrader(
                    store = store,
                    fireUpdates = fireUpdates,
                    centralTrackStatus = centralTrackStatus,
                    subscribeDegradationAnalyticsGenerator = subscribeDegradationAnalyticsGenerator
                ),
                flow = flow,
                packetLossThreshold = params.packetLossThreshold,
                notificationBackoffInterval = 5000L,
                provideCoroutineScope = degradationScope,
                degradationGracePeriodSec = params.degradeGracePeriodSeconds.toInt(),
                upgradeGracePeriodSec = params.recoverGracePeriodSeconds.toInt(),
                centralTrackInfo = merge(flowOf(null), centralTrackStatus.emitter),
                indicateSubscriptionActive = indicateSubscribeDegradationActive,
                fireUpdates,
                store
            ).apply {
                // Passed as a function reference rather than the current value, so the degradation
                // sees later calls to setDegradationRunState.
                getCurrentVideosWithDegradationEnabled(
                    1000L,
                    this@TrackDegradationManager::getDegradationRunningState
                )
            }
        }
        // Stored after launch; cancelling this scope also cancels the coroutine above if it is
        // still running.
        scope = degradationScope
    }

    internal fun getDegradationRunningState(): DegradationRunState = degradationRunState

    override fun close() {
        // Closes all the pending degradations
        trackDegradation?.close()
        // Cancelling stops all coroutines started in this scope, including the degradation's own
        // work when it uses the provided scope.
        scope?.let {
            it.cancel()
        }
    }

    fun onJoin() {
        // Null or invalid params stop the run after the earlier one has been closed.
        val params = store.subscribeDegradationParams
        executeTrackDegradationParameters(params)
    }

    /**
     * A running degradation picks up the new state on its next read through
     * getDegradationRunningState.
     */
    fun setDegradationRunState(state: DegradationRunState) {
        this.degradationRunState = state
    }
}
