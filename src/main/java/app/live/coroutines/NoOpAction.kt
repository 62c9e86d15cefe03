package app.live.coroutines

/**
 * Shared empty callback, so ringtone playback needs no per-call lambda.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op action passed as the audio callback; intentionally empty
    }
}
