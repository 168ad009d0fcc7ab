package com.bradara.feature.core.navigation

/**
 * Opens the privacy (consent) screen, plainly or to go on to a deep link once consent is given.
 */
interface GDPROpener {
    fun openGdpr()

    fun openGdprWithDeeplink(params: GdprExtraParams)
}
