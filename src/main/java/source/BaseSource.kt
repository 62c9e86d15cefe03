package source

/**
 * Base of the remote page sources (app.feed.remote.PageRemoteSource); every subclass passes 0.
 */
abstract class BaseSource(val sourceId: Int)
