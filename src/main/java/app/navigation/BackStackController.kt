/*
 * Declares navigation setup, back handling and tab selection for a navigation controller.
 */
package app.navigation

interface BackStackController {
    fun setupNavigation()
    fun navigateBack(): Boolean
    fun selectItem(itemId: Int)
}
