/*
 * Watches packet-loss statistics on a timed tick and adjusts how many remote videos are shown. A
 * ticker, filtered by a run-state callback, feeds checkNetworkState. It compares the newest loss
 * in the stats replay cache with the previous reading and steps through a state machine that
 * counts down grace ticks. The resulting states are scanned into a visible-video count that halves
 * on degrade and grows by one on restore. That count is combined with track add and remove events
 * and scanned again into a slot tally, which decides whether a new track gets the high layer or is
 * marked degraded. currentPacketLoss and currentStreamState are mutable state written only inside
 * the tick mapping, and close cancels both the stats collector and givenScope.
 */
package live.hms.video.connection.degredation

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import live.hms.video.media.settings.HMSSimulcastLayer
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.managers.DegradationRunState
import live.hms.video.sdk.managers.TrackDegradationManager.CurrentDegradedInfo
import live.hms.video.sdk.managers.TrackDegradationManager.TotalDegradationInfo
import live.hms.video.sdk.managers.local.muteonphonecall.CentralTrackStatus
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.utils.HMSCoroutineScope
import live.hms.video.utils.HMSLogger
import live.hms.video.utils.exceptionSurfacer

/**
 * threshold is compared with the rise in packet loss between two ticks, not with the absolute
 * loss, and initialDelay is waited once before the pipeline is built.
 */
class TrackDegradation(
    private val videoTrackDegrader: IVideoTrackDegrader,
    private val packetStatistics: SharedFlow<StatsBundle>,
    private val threshold: Long = 10,
    private val initialDelay: Long = 1000,
    private val givenScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    // Controls how many ticks before it will degrade
    private val initialDegradationTick: Int = 3,
    // Controls how many ticks before it will restore
    private val initialRestorationTick: Int = 3,
    private val trackEmitterFlow: Flow<CentralTrackStatus.TrackInfo>,
    private val indicateSubscribeDegradationActive: (running: Boolean) -> Unit,
    private val fireUpdates: (List<SDKUpdate>) -> Unit,
    private val store: SDKStore
) : Closeable {
    /**
     * Previous tick's loss reading; the first tick compares its reading against 0.
     */
    private var currentPacketLoss: Long = 0
    private val TAG = "TrackDegradation"

    /**
     * Grace counters count down by one on each consecutive tick in the same direction, and the
     * action fires only on a tick whose counter has reached zero.
     */
    sealed class DegradationState {
        data class ConsideringDegrade(val gracePeriodInTicks: Int) : DegradationState() {
            fun hasGraceEnded(): Boolean = gracePeriodInTicks <= 0
        }

        data class Restoring(val gracePeriodInTicks: Int) : DegradationState() {
            fun hasGraceEnded(): Boolean = gracePeriodInTicks <= 0
        }

        /**
         * STANDBY holds until the first rise in loss and is never re-entered by checkNetworkState;
         * INVALID, once held, maps to itself on every tick and leaves the count unchanged.
         */
        object STANDBY : DegradationState()
        object INVALID : DegradationState()
    }

    /**
     * Read and replaced only inside checkNetworkState.
     */
    private var currentStreamState: DegradationState = DegradationState.STANDBY

    /**
     * The collector discards every value; checkNetworkState reads the replay cache directly
     * instead.
     */
    private val statsJob = CoroutineScope(Dispatchers.Default).launch(exceptionSurfacer("TrackDegradation")) {
        packetStatistics.collect()
    }

    /**
     * This will keep emitting Unit. This will be used by [checkNetworkState] to compute changes in packet loss for every tick emitted.
     */
    private fun ticker() = flow<Unit> { while(true) emit(Unit) }

    /**
     * If the packet loss is no longer considered viable then [CurrentVideosToDisplay.numVideosToDisplay] will be halved.
     */
    private fun degrade(it: CurrentVideosToDisplay) = it.copy(numVideosToDisplay = it.numVideosToDisplay / 2)

    /**
     * Returns the initial values that will be used to start emitting
     */
    private suspend fun getInitialVideosToDisplay(): CurrentVideosToDisplay {
        // Both fields start at the total, so noTracksDegraded is true before any tick.
        val totalVideos = videoTrackDegrader.getTotalVideos()
        return CurrentVideosToDisplay(numVideosToDisplay = totalVideos, maxVideosToDisplay = totalVideos)
    }

    /**
     * Increases [CurrentVideosToDisplay.numVideosToDisplay] by one, up to the maximum.
     */
    private fun restore(it: CurrentVideosToDisplay) = it.copy(
        numVideosToDisplay = kotlin.math.min(it.maxVideosToDisplay, (it.numVideosToDisplay + 1))
    )

    /**
     * Cancelling givenScope also stops the job that getCurrentVideosWithDegradationEnabled
     * launched into it.
     */
    override fun close() {
        statsJob.cancel()
        givenScope.cancel()
    }

    /**
     * Runs on HMSCoroutineScope, so it returns before the track is changed; the TRACK_DEGRADED
     * update fires only if the store finds a peer owning the track.
     */
    fun fireDegradeUpdateForTrack(track: HMSRemoteVideoTrack, store: SDKStore) {
        HMSCoroutineScope.launch {
            track.setDegraded(true)
            track.setLayer(HMSSimulcastLayer.NONE)
            store.getPeerByTrackId(track.trackId)?.let { hmsPeer ->
                fireUpdates(
                    listOf(
                        SDKUpdate.Track(
                            HMSTrackUpdate.TRACK_DEGRADED,
                            track,
                            hmsPeer
                        )
                    )
                )
            }
        }
    }

    /**
     * Suspends for initialDelay and for the initial total-video lookup, which is evaluated eagerly
     * as the scan seed, then returns the Job of the pipeline launched into givenScope.
     */
    suspend fun getCurrentVideosWithDegradationEnabled(delayMs: Long, degradationRunState: () -> DegradationRunState = { DegradationRunState.RUNNING }): Job {
        return withContext(givenScope.coroutineContext) {
            delay(initialDelay)

            // Example with 8 videos: four ticks in a row with rising loss reach
            // ConsideringDegrade(0), and the count halves to 4; three more rising ticks take it to
            // 2; once loss stops rising, four ticks reach Restoring(0), giving 3.
            getDegradationStatesForFlow(delayMs, degradationRunState).scan(getInitialVideosToDisplay()) { acc, state ->
                // Max videos may have changed if either new videos were added or videos were removed
                // so we will use this
                val maxVideos = videoTrackDegrader.getTotalVideos()
                // A null from the when below keeps acc with the refreshed max; STANDBY instead
                // resets the count to the full total.
                var it = acc.copy(maxVideosToDisplay = maxVideos)
                // This decides whether the value of current videos will be updated or not.

                it = when (state) {
                    is DegradationState.ConsideringDegrade -> if (state.hasGraceEnded()) degrade(it) else null
                    is DegradationState.Restoring -> if (state.hasGraceEnded()) restore(it) else null
                    is DegradationState.INVALID -> {
                        // INVALID leaves the count as it was.
                        println("Was invalid")
                        null
                    }
                    is DegradationState.STANDBY -> it.copy(
                        numVideosToDisplay = maxVideos,
                        maxVideosToDisplay = maxVideos
                    )
                } ?: it

                HMSLogger.d(TAG, "Sending $it, with maxVideos: $maxVideos")

                // We will return the same values
                // if either we need to degrade or restore it
                // will change accordingly
                it.copy(maxVideosToDisplay = maxVideos)
            }.combine(trackEmitterFlow) { acc, latestTrackInfo ->
                TotalDegradationInfo(acc, latestTrackInfo)
            }
                .scan(CurrentDegradedInfo(slotDelta = 100)) { acc, totalInfo ->
                    var slotDelta = acc.slotDelta
                    // The slot tally starts at 100, so track additions are accepted freely until a
                    // degradation tick resets it.
                    HMSLogger.d(TAG, "Current Slots ${acc.slotDelta}, is trackDegraded: ${totalInfo.latestTrackInfo?.track?.isDegraded()}")
                    // combine re-emits the same track info on every count tick, so comparing its
                    // id with lastProcessedTrackId makes each add or remove counted once; repeats
                    // fall through to applying the count.
                    slotDelta = if (totalInfo.latestTrackInfo != null && (acc.lastProcessedTrackId == null || acc.lastProcessedTrackId != totalInfo.latestTrackInfo.id)) {
                        if (totalInfo.latestTrackInfo.added) {
                            HMSLogger.d(TAG, "Track was added")
                            // A new track takes a slot and the HIGH layer if slots remain and it
                            // is not already degraded, or if nothing is currently degraded;
                            // otherwise it is marked degraded and the tally is unchanged.
                            slotDelta - if ((acc.slotDelta > 0 && !totalInfo.latestTrackInfo.track.isDegraded()) || noTracksDegraded(totalInfo.videosToDisplay)) {
                                totalInfo.latestTrackInfo.track.setLayer(HMSSimulcastLayer.HIGH)
                                1
                            } else {
                                HMSLogger.d(TAG, "CTS not turning on the video")
                                // Set this track as degrade if we cannot increase slots
                                fireDegradeUpdateForTrack(totalInfo.latestTrackInfo.track, store)

                                0
                            }
                        } else if (!totalInfo.latestTrackInfo.track.isDegraded() && !totalInfo.latestTrackInfo.track.isMute()) {
                            HMSLogger.d(TAG, "Track was removed")
                            slotDelta + 1
                        } else {
                            HMSLogger.d(
                                TAG,
                                "Track was not removed because it was already degraded etc."
                            )
                            slotDelta
                        }
                    } else {
                        // No new track change to process, so apply the current degradation.
                        HMSLogger.d(TAG, "Only applying degradation ${totalInfo.videosToDisplay.numVideosToDisplay} < ${totalInfo.videosToDisplay.maxVideosToDisplay}")
                        // After pushing the count to the degrader, the tally is reset to 1000 at
                        // full count and to 0 when degraded, so later additions are refused until
                        // the count recovers.
                        videoTrackDegrader.setVideoCount(totalInfo.videosToDisplay.numVideosToDisplay)
                        if (noTracksDegraded(totalInfo.videosToDisplay)) {
                            1000
                        } else {
                            0
                        }
                    }.also { HMSLogger.d(TAG, "Complete") }
                    // Stores the id even when it is null, so the next track event with any id is
                    // treated as new.
                    CurrentDegradedInfo(
                        videosToDisplay = totalInfo,
                        lastProcessedTrackId = totalInfo.latestTrackInfo?.id,
                        slotDelta = slotDelta
                    )
                }
                .onStart {
                        // Runs once when collection starts, before the first emission.
                        HMSLogger.d(TAG, "Started, setting degradation active")
                        indicateSubscribeDegradationActive(true)
                    }
                .launchIn(givenScope)
        }
    }


    /**
     * Emits a [DegradationState] every [delayMs] while [degradationRunState] reports running.
     */
    fun getDegradationStatesForFlow(delayMs: Long, degradationRunState: () -> DegradationRunState): Flow<DegradationState> {
        // Every tick waits delayMs, but the filter drops ticks while not RUNNING. Paused ticks
        // therefore neither advance the state nor update currentPacketLoss.
        return ticker().onEach {
            delay(delayMs)
        }.run {
            // This filter will be applied on the ticker only.
            checkNetworkState(this
                .filter {
                    degradationRunState() == DegradationRunState.RUNNING
                })
        }.onEach {
            HMSLogger.d(TAG, it.toString())
        }
    }

    /**
     * Equality of the current and maximum counts means no degradation is in effect; max is
     * refreshed from the degrader on every scan step.
     */
    fun noTracksDegraded(videosToDisplay: CurrentVideosToDisplay): Boolean {
        return videosToDisplay.numVideosToDisplay == videosToDisplay.maxVideosToDisplay
    }

    /**
     * Maps each tick to the next [DegradationState] based on the change in packet loss.
     */
    private fun checkNetworkState(t: Flow<Unit>): Flow<DegradationState> = t.map {
        // With no cached bundle the reading is 0, and a previous positive reading then gives a
        // negative rise, which never degrades.
        val bundle = packetStatistics.replayCache.lastOrNull()
        var it = bundle?.packetLoss ?: 0L
        val previousStreamState = currentStreamState
        // Strictly greater: with the default threshold of 10, a rise of exactly 10 does not count.
        val degrade =  it - currentPacketLoss > threshold

        HMSLogger.d(TAG, "Degrade?: $degrade Loss: ${it - currentPacketLoss} New loss: $it - Current Loss: $currentPacketLoss > threshold: $threshold")

        // Rising loss: STANDBY or Restoring jump to ConsideringDegrade(3). A ended
        // ConsideringDegrade(0) restarts at 2, so after the first halving each further halving
        // needs three rising ticks.
        currentStreamState = when (degrade) {
            true -> {
                when (previousStreamState) {
                    is DegradationState.Restoring -> DegradationState.ConsideringDegrade(initialDegradationTick)
                    DegradationState.STANDBY -> DegradationState.ConsideringDegrade(initialDegradationTick)
                    is DegradationState.ConsideringDegrade -> if (previousStreamState.hasGraceEnded()) DegradationState.ConsideringDegrade(
                        initialDegradationTick - 1
                    ) else previousStreamState.copy(gracePeriodInTicks = previousStreamState.gracePeriodInTicks - 1)
                    is DegradationState.INVALID -> DegradationState.INVALID
                }
            }
            // Not rising: ConsideringDegrade becomes Restoring(3), and a ended Restoring(0)
            // restarts at 3, so restores come every four ticks.
            false -> {
                when (previousStreamState) {
                    is DegradationState.ConsideringDegrade -> DegradationState.Restoring(initialRestorationTick)
                    is DegradationState.Restoring -> if (previousStreamState.hasGraceEnded()) DegradationState.Restoring(initialRestorationTick) else previousStreamState.copy(gracePeriodInTicks = previousStreamState.gracePeriodInTicks - 1)
                    // Steady loss before any rise keeps STANDBY, which keeps the count at full.
                    DegradationState.STANDBY -> previousStreamState
                    is DegradationState.INVALID -> DegradationState.INVALID
                }
            }
        }

        // Saved only after the new state is chosen, so the next tick measures its rise from this
        // reading.
        currentPacketLoss = it
        currentStreamState
    }
}
