/*
 * Wraps a no-argument callback as a function value that runs it whenever it is invoked.
 */
package com.bradara.feature.ticketing

internal class TicketingPageHeaderAction(
    private val action: () -> Unit,
) : () -> Unit {

    override operator fun invoke() = action()
}
