package app.creation.upload

/**
 * A progress callback that discards every value, for callers that need no progress.
 */
val IgnoreProgress: (Float) -> Unit = {}
