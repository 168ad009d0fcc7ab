package com.bradara.android.core.component.ui.compose

/**
 * The app-wide navigation a screen hands to its composables: open a link or open the user's
 * profile. Either defaults to doing nothing.
 */
class GlobalNavigationActions(
    val navigateToUri: (String) -> Unit = {},
    val openProfile: () -> Unit = EMPTY,
) {
    /**
     * What a tap on the user's avatar does: it opens the profile.
     */
    val avatarActions: () -> Unit
        get() = openProfile

    companion object {
        /**
         * A single shared no-op callback; every use gets the same instance.
         */
        val EMPTY: () -> Unit = {}

        /**
         * Actions that navigate nowhere, for places without a screen to navigate from.
         */
        val Default = GlobalNavigationActions()
    }
}
