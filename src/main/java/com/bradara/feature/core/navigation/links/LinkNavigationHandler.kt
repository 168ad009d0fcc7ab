package com.bradara.feature.core.navigation.links

/**
 * Opens a link the user tapped: in the app when one of its screens handles it, else in the
 * browser.
 */
interface LinkNavigationHandler {
    /**
     * [isExternal] passes the link straight to the system; [forcePassToSystem] does so even when
     * the app could open it.
     */
    fun handleLink(
        appLink: String,
        tracking: TrackingParams? = null,
        isExternal: Boolean = false,
        forcePassToSystem: Boolean = false,
    )
}
