package logging

/**
 * Logging detail levels.
 */
enum class LogLevel {
    NONE,

    BASIC,

    HEADERS,

    BODY
}
