package logging

/**
 * Logger with a no-op default.
 */
interface Logger {
    
    /**
     * Shared no-op instance, so callers that pass no logger still get a non-null one.
     */
    companion object {
        val DEFAULT: Logger = NoOpLogger()
    }
}
