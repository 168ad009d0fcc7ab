package com.bradara.feature.ticketing.di

import android.content.Context

/**
 * Opens the links of the ticketing pages.
 */
interface ITicketingLinkResolver {
    /** A ticketing link of a competition (the current competition when [competitionId] is null). */
    fun resolveLink(context: Context, competitionId: String?, url: String)

    /** Any other link of the ticketing pages. */
    fun openUrl(context: Context, url: String, competitionId: String?)
}
