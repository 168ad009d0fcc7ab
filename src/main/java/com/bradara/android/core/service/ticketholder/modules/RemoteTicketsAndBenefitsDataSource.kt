/*
 * Assembles the signed-in user's event-companion tickets from the ticket service, builds demo
 * tickets from locally stored match and tag pairs, and triggers fan pass activation. Both ticket
 * paths follow the same steps. They load matches for the tickets' match ids and keep only tickets
 * whose match was found. They attach the tag definitions whose keys appear in the ticket's
 * spectator tags. They then pair each ticket with the remote-settings city whose id equals the
 * match stadium's city id, and drop tickets with no such city. Service calls first fetch a JWT
 * from the identity provider and send it as a Bearer header.
 */
package com.bradara.android.core.service.ticketholder.modules

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.ticket.TicketHolderServiceApi
import com.bradara.android.core.api.ticket.model.FakeTicket
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.getJWTToken
import com.bradara.android.core.helper.PreferencesTicketData
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.network.misc.retryIO
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.model.CompleteTicket
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.idp.Idp
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

@Singleton
class RemoteTicketsAndBenefitsDataSource(
    private val api: TicketHolderServiceApi,
    private val matchRepository: MatchRepository,
    private val settingsHelper: SettingsHelperV2,
    private val tagsRepository: TagsRepository,
    private val idp: Idp,
    private val rsRepository: RSRepository,
) : TicketDataSource {

    /**
     * `withContext` rethrows failures to the caller instead of passing them to this handler, so
     * the catch block in `getUserTickets` invokes it by hand to log to Timber and Crashlytics.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e, "RemoteTicketDataSource encountered error")
        FirebaseCrashlytics.getInstance()
            .log("RemoteTicketDataSource encountered error ${e.message}")
    }

    /**
     * Returns null when nobody is logged in. Throws on a failed request. Otherwise returns the
     * tickets and benefit lists, with all work done on the IO dispatcher.
     */
    suspend fun getUserTickets(
        environmentId: String,
        phaseId: String?
    ): TicketsAndBenefits? = withContext(Dispatchers.IO + coroutineExceptionHandler) {
        try {

        // Checked before the token fetch, so a logged-out user causes no JWT or ticket request.
        if (!idp.isLoggedIn()) {
            Timber.wtf("User not loggedIn, skipped ticket service request")
            return@withContext null
        }

        // Fetch the user's JWT token
        val jwt: String = getJWTToken { idp.gigyaModule.apiClient.tokenService.getJWToken(it) }

        // Call service
        val response = api.getUserTickets("Bearer $jwt", "application/json", environmentId, phaseId)
        // Every non-Success variant becomes the same IOException, which the catch block logs and
        // rethrows.
        if (response !is NetworkResponse.Success) {
            throw IOException("Error loading tickets")
        }

        val ticketsAndBenefits = response.body

        val userBenefits = ArrayList(ticketsAndBenefits.userBenefits)
        // The nullable extra, pending and denied lists become empty lists, so the result never
        // holds null for them.
        val extraBenefits = ArrayList(ticketsAndBenefits.extraBenefits ?: emptyList())
        val pendingBenefits = ArrayList(ticketsAndBenefits.pendingBenefits ?: emptyList())
        val deniedBenefits = ArrayList(ticketsAndBenefits.deniedBenefits ?: emptyList())

        // A ticket present in both lists appears once. For example, purchased [A, B] and owned [B,
        // C] give [A, B, C].
        val userTickets = (ticketsAndBenefits.purchased + ticketsAndBenefits.owned).distinct()
        val tagDefinition = loadTagsDefinitions(environmentId)

        // Extract matches data
        val matches: List<MatchDataModelImpl> = if (userTickets.isEmpty()) emptyList() else matchRepository.loadMatches(
            uefaTeamIds = userTickets.map { it.matchId }.distinct()
        ).map { MatchDataModelImpl.fromMatch(matchRepository.context, it) }

        val qrPayload = ticketsAndBenefits.qrPayload
        val walletUrl = ticketsAndBenefits.walletUrl

        val userCompleteTickets: MutableList<EventCompanionTicket> = mutableListOf()
        val completeTickets: MutableList<CompleteTicket> = mutableListOf()
        // Complete tickets are collected for every ticket with a loaded match, and city matching
        // runs only on the last iteration, once all are collected. An empty ticket list never
        // enters the body, so the result then has no tickets.
        userTickets.onEachIndexed { index, ticket ->
            // Get single match data
            val match = matches.firstOrNull { it.id == ticket.matchId }
            if (match != null) {

                val tags = ticket.spectatorsTags
                // When the ticket has null tags, `== true` is false for every key, so no
                // definitions are kept.
                val definitions = tagDefinition.filter {
                    tags?.contains(it.key) == true
                }

                // Create complete ticket
                completeTickets.add(
                    CompleteTicket(
                        environmentId,
                        ticket.ticketId,
                        match,
                        definitions,
                        tags = tags ?: emptyList(),
                    )
                )
            }

            // Cities are fetched once for each complete ticket, not once per call.
            if (index == userTickets.lastIndex) {
                completeTickets.forEach { ticket ->
                    // Fetch event companion city
                    val cities = rsRepository.getEventCompanionCities(environmentId)

                    val city = cities.firstOrNull { city ->
                        city.id == ticket.match.stadium?.cityId
                    }

                    // A ticket whose stadium city id matches no fetched city is left out of the
                    // result.
                    if (city != null) {
                        userCompleteTickets.add(EventCompanionTicket(city, ticket, false))
                    }
                }
            }
        }

        return@withContext TicketsAndBenefits(
            userCompleteTickets,
            userBenefits,
            extraBenefits,
            pendingBenefits,
            deniedBenefits,
            qrPayload,
            walletUrl
        )
        } catch (e: Exception) {
            // Cancellation is rethrown without being logged. Any other exception is logged and
            // then rethrown unchanged.
            if (e !is CancellationException) coroutineExceptionHandler.handleException(coroutineContext, e)
            throw e
        }
    }

    /**
     * An empty list results when the event-companion content or its tag definitions URL is
     * missing, so callers never receive null.
     */
    private suspend fun loadTagsDefinitions(environmentId: String): List<TagDefinition> = let {
        val tagDefinitionsUrl = settingsHelper.getContent(
            CoreContent.Type.EVENT_COMPANION,
            environmentId
        )?.tagDefinitionsUrl
        tagDefinitionsUrl?.let { url ->
            tagsRepository.loadTagsDefinition(url, environmentId)
        } ?: emptyList()
    }

    /**
     * Builds demo tickets, which are flagged true where service tickets use false. Each demo
     * ticket's id joins the match id and the tag text with a hyphen.
     */
    suspend fun createFakeTickets(tags: Set<PreferencesTicketData>): List<EventCompanionTicket> {
        val fakeTickets = tags.map { ticket ->
            FakeTicket(
                "${ticket.matchId}-${ticket.spectatorTags}",
                ticket.matchId,
                ticket.spectatorTags
            )
        }
        // Extract matches data
        val matches: List<MatchDataModelImpl> = if (tags.isEmpty()) emptyList() else matchRepository.loadMatches(
            uefaTeamIds = tags.map { it.matchId }
        ).map { MatchDataModelImpl.fromMatch(matchRepository.context, it) }

        // Tag definitions and city lists are loaded once per distinct competitionId, which is
        // passed as the environment id. For example, three matches in two competitions cause two
        // loads of each.
        val cityList = matches.map { it.competitionId }.distinct().associateWith { environmentId ->
            loadTagsDefinitions(environmentId)
        }

        val cities = matches.map { it.competitionId }.distinct().associateWith { environmentId ->
            rsRepository.getEventCompanionCities(environmentId)
        }

        val userTickets = mutableListOf<EventCompanionTicket>()
        fakeTickets.forEach { ticket ->
            // Get single match data
            val match = matches.firstOrNull { it.id == ticket.matchId }

            match?.let {
                // A missing map entry falls back to no definitions instead of skipping the ticket.
                val tagDefinition = cityList[match.competitionId]?.filter { definitionTag ->
                    ticket.spectatorsTags.contains(definitionTag.key)
                } ?: emptyList()

                // As in `getUserTickets`, a ticket whose stadium city matches no loaded city is
                // not added.
                val city = cities[match.competitionId]?.firstOrNull { city ->
                    city.id == match.stadium?.cityId
                }

                city?.let {
                    userTickets.add(
                        EventCompanionTicket(
                            it,
                            CompleteTicket(
                                match.competitionId,
                                ticket.ticketId,
                                match,
                                tagDefinition,
                                ticket.spectatorsTags
                            ),
                            true
                        )
                    )
                }
            }
        }

        return userTickets
    }

    /**
     * The JWT is fetched once before `retryIO`, so every attempt reuses the same token.
     */
    suspend fun sendFanPassCreation(): Response<Void>? {
        val jwt = getJWTToken { idp.gigyaModule.apiClient.tokenService.getJWToken(it) }

        return retryIO(3, 100L, 1000L, 2.0) {
            api.activateFanpass(
                "Bearer $jwt",
                "application/json"
            )
        }
    }
}
