package logging

/**
 * No-op logging implementation
 */
class NoOpLogger : Logger
