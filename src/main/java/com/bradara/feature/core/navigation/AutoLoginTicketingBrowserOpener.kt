package com.bradara.feature.core.navigation

/**
 * Opens the ticketing site in the browser that signs the user in on its own.
 */
interface AutoLoginTicketingBrowserOpener {
    fun openAutoLoginTicketingBrowser(args: AutoLoginTicketingBrowserOpenerArgs)
}
