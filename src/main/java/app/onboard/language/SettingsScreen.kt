/*
 * Enumerates three settings screens as plain constants with no data.
 */
package app.onboard.language

enum class SettingsScreen {
    EDIT_PROFILE,
    SETTINGS,
    LANGUAGE
}
