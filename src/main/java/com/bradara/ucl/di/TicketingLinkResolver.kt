/*
 * Decides how a ticketing link opens for a competition. Ticketing content can send URLs to an
 * external app. Otherwise, URLs matching ticket universal-link patterns need a logged-in user and
 * start a login flow that opens the ticketing browser on success. The pending login observer and
 * its disposable set are shared through the module object, so a newer request cancels an older
 * wait.
 */
package com.bradara.ucl.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.di.ITicketingLinkResolver
import com.bradara.ucl.di.TicketingLinkResolverModule.disposables
import com.bradara.ucl.di.TicketingLinkResolverModule.openTicketingBrowser
import com.bradara.ucl.di.TicketingLinkResolverModule.pendingObserver
import com.bradara.ucl.helper.idp.IdpHelper
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import timber.log.Timber

class TicketingLinkResolver(
    private val competitionSwitcher: CompetitionSwitcher,
    private val ticketingBrowserOpener: AutoLoginTicketingBrowserOpener,
    private val linkNavigationHandler: LinkNavigationHandler,
    private val repository: RSRepository,
) : ITicketingLinkResolver {
    override fun resolveLink(
        context: Context,
        competitionId: String?,
        url: String,
    ) {
        // An explicit id is looked up in the repository. Without one, the switcher's current
        // competition is used.
        val competition = if (competitionId != null) repository.getCompetition(competitionId) else competitionSwitcher.getCompetition()
        val content = repository.getContentByType(CoreContent.Type.TICKETING, competition.competitionId)
        // Null content counts as false, so only an explicit setting sends the link outside the
        // app.
        if (content?.openUrlsExternally == true) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // If starting the view intent throws, for example because no app handles it, the
                // link falls back to the in-app ticketing browser.
                Timber.d(e)
                openTicketingBrowser(ticketingBrowserOpener, url)
            }
        } else {
            // Only universal links whose destination is TICKETS or TICKETING count. A pattern is
            // dropped entirely when the competition has no slugs by phase.
            val regexes =
                repository
                    .remoteSettings
                    .universalLinks
                    .asSequence()
                    .filter { it.destination == CoreContent.Type.TICKETS.toString() || it.destination == CoreContent.Type.TICKETING.toString() }
                    .map { it.urlPatterns }
                    .flatten()
                    .map { pattern ->
                        val competitionSlugs = competition.competitionSlugsByPhase ?: return@map null
                        competitionSlugs.values.flatten().mapNotNull {
                            try {
                                // Each literal "competitionSlug" is replaced by a slug. For
                                // example, "tickets/competitionSlug/.*" with slugs "a" and "b"
                                // gives two regexes. A pattern without the placeholder yields one
                                // identical copy per slug, and an invalid result is logged and
                                // skipped.
                                pattern.replace(
                                    oldValue = "competitionSlug",
                                    newValue = it,
                                ).toRegex()
                            } catch (e: Exception) {
                                Timber.e(e)
                                null
                            }
                        }
                    }
                    .filterNotNull()
                    .flatten()
                    .toList()
            // The whole URL must match after one trailing slash is removed, so a URL ending in
            // "tickets/" is tested as ending in "tickets".
            val isUrlSupported = regexes.any { it.matches(url.removeSuffix("/")) }
            if (isUrlSupported) {
                if (IdpHelper.isUserLoggedIn()) {
                    openTicketingBrowser(ticketingBrowserOpener, url)
                } else {
                    // This shadows the outer value. The login page gets the switcher's current
                    // competition, not one looked up by id.
                    val competition = competitionSwitcher.getCompetition()
                    val callback = { openTicketingBrowser(ticketingBrowserOpener, url) }
                    // Disposes and forgets any earlier waiting observer so an older request cannot
                    // open its URL after this login.
                    pendingObserver?.let { DisposableHelper.dispose(it); disposables.delete(it) }
                    val loginState = IdpHelper.loginStatusObservable()
                    val observer =
                        LambdaObserver<Boolean>(
                            Consumer<Boolean> { isLoggedIn ->
                                if (isLoggedIn) {
                                    // Only a true login state opens the browser. After any
                                    // emission or error, the observer stored as pending is
                                    // disposed and removed from the set.
                                    callback()
                                }
                                pendingObserver?.let { DisposableHelper.dispose(it); disposables.delete(it) }
                            },
                            Consumer<Throwable> { error ->
                                Timber.e(error)
                                pendingObserver?.let { DisposableHelper.dispose(it); disposables.delete(it) }
                            },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer<Disposable>(),
                        )
                    loginState.subscribe(observer)
                    // Stored after subscribing so that later requests and the callbacks above can
                    // find and dispose it.
                    pendingObserver = observer
                    UefaCoreConfiguration.current.loginManagerProvider.openLoginPage(
                        context,
                        LoginManagerProvider.LoginPageType.LOGIN,
                        RegCampaignConstants.TICKETING,
                        competition,
                    )
                    // It is also tracked in the shared set until one of the dispose-and-delete
                    // calls removes it.
                    disposables.add(observer)
                }
            } else {
                // URLs that match no ticket pattern skip the login check.
                openTicketingBrowser(ticketingBrowserOpener, url)
            }
        }
    }

    override fun openUrl(
        context: Context,
        url: String,
        competitionId: String?,
    ) {
        // Only tel: links are flagged as external. Every link goes to the handler with its URL and
        // competition as tracking data.
        val isExternal = url.startsWith("tel:")
        val trackingParams =
            TrackingParams(
                url,
                competitionId,
            )
        linkNavigationHandler.handleLink(url, trackingParams, isExternal = isExternal)
    }
}
