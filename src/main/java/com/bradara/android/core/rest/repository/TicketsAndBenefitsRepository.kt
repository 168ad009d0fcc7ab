/*
 * Serves a signed-in user's event tickets and benefits per competition, choosing between the local
 * data source and a network fetch based on a force flag and cache expiry. Network fetches go
 * through one shared Deferred, so overlapping callers reuse a single request. Results are wrapped
 * in ECNetworkResponseWrapper with an error flag. Successful remote results are written to local
 * storage first, and the stored tickets are then merged back in. initialize sets up fake tickets
 * and a first forced load. The class also sends a one-time fan pass creation request and writes
 * per-competition user flags.
 */
package com.bradara.android.core.rest.repository

import android.content.Context
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.utils.filterNonNullValues
import com.bradara.feature.core.utils.putBooleanInJsonMap
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber
import java.util.Calendar
import javax.inject.Singleton

@Singleton
class TicketsAndBenefitsRepository(
    private val context: Context,
    val localDataSource: LocalTicketsAndBenefitsDataSource,
    private val remoteDataSource: RemoteTicketsAndBenefitsDataSource,
    private val settingsHelper: SettingsHelperV2,
    private val preferences: Preferences,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The most recent fetch started by getTicketsAndBenefitsForAllEcCompetitions. While it is
     * active, non-forced callers await it instead of starting their own.
     */
    private var fetchDeferred: Deferred<ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>>>? = null
    /**
     * Becomes true only after the first initialize has finished its forced fetch.
     */
    private var initialized = false

    /**
     * Tickets without a kick-off time sort as Long.MAX_VALUE, so a dated visible ticket always
     * wins over an undated one. Returns null when nothing is visible.
     */
    suspend fun closestTickets(): EventCompanionTicket? =
        getTicketsForAllEcCompetitions(false).data.orEmpty().values.flatten()
            .filter(::isMatchTabVisible)
            .minByOrNull { it.ticket.match.kickOffTime?.time ?: Long.MAX_VALUE }

    /**
     * Like the other per-competition getters, the network path passes forceCall = false, so it
     * reuses an active fetch. The cache path reads getBenefitFlagsByCompetition.
     */
    suspend fun getDeniedBenefits(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.deniedBenefits.orEmpty()
    else
        localDataSource.getBenefitFlagsByCompetition()[competitionId].orEmpty()

    suspend fun getExtraBenefits(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.extraBenefits.orEmpty()
    else
        localDataSource.getBenefitsByCompetition()[competitionId].orEmpty()

    suspend fun getPendingBenefits(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.pendingBenefits.orEmpty()
    else
        localDataSource.getTicketCountsByCompetition()[competitionId].orEmpty()

    suspend fun getQrPayload(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.qrPayload
    else
        localDataSource.getTitleByCompetition()[competitionId]

    suspend fun getUserBenefits(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.userBenefits.orEmpty()
    else
        localDataSource.getTicketGroupsByCompetition()[competitionId].orEmpty()

    suspend fun getWalletUrl(
        competitionId: String,
        forceHttp: Boolean,
    ) = if (forceHttp || localDataSource.isCacheExpired())
        getTicketsAndBenefitsForAllEcCompetitions(false).data?.get(competitionId)?.walletUrl
    else
        localDataSource.getSubtitleByCompetition()[competitionId]

    /**
     * Later calls skip the network entirely and only rebuild fake tickets when forceHttp is set.
     * Errors from the first fetch are caught inside fetchTicketsAndBenefits, so the flag is still
     * set.
     */
    suspend fun initialize(forceHttp: Boolean) {
        if (initialized) {
            if (forceHttp) initializeFakeTickets()
            return
        }

        initializeFakeTickets()
        getTicketsForAllEcCompetitions(forceCall = true)
        initialized = true
    }

    /**
     * Competitions with no active season are left out of the success map, but the fallback map in
     * the catch block covers every requested id.
     */
    private suspend fun fetchTicketsAndBenefits(competitionIds: List<String>): ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>> =
        try {
            // Only non-null remote results are persisted, and updateTicketsAndBenefits is skipped
            // when all of them are null. Each value then takes its tickets from local storage as
            // read after that update. A null result becomes local tickets with empty benefit lists
            // and no QR payload or wallet URL.
            getActiveSeasons(competitionIds)
                .associate { it.competitionId to remoteDataSource.getUserTickets(it.competitionId, it.seasonYear) }
                .also { map ->
                    map.filterNonNullValues()
                        .let { nonNullMap -> if (nonNullMap.isNotEmpty()) localDataSource.updateTicketsAndBenefits(nonNullMap) }
                }
                .toMap()
                .mapValues { (competitionId, ticketsAndBenefits) ->
                    ticketsAndBenefits?.let { TicketsAndBenefits.copyWithTickets(it, localDataSource.getTicketsByCompetition()[competitionId].orEmpty()) }
                        ?: TicketsAndBenefits(
                            localDataSource.getTicketsByCompetition()[competitionId].orEmpty(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            null,
                            null,
                        )
                }
                .let { ECNetworkResponseWrapper(it, false) }

        } catch (exception: Exception) {
            // Any exception in the season lookup, the remote calls or the local update lands here,
            // and the result is marked isError = true.
            Timber.tag("UMA-11469").e(exception, "Error while fetching tickets")
            // Fall back to the locally stored data and flag the response as failed
            competitionIds.associateWith { competitionId ->
                TicketsAndBenefits(
                    tickets = localDataSource.getTicketsByCompetition()[competitionId].orEmpty(),
                    userBenefits = localDataSource.getTicketGroupsByCompetition()[competitionId].orEmpty(),
                    extraBenefits = localDataSource.getBenefitsByCompetition()[competitionId].orEmpty(),
                    pendingBenefits = localDataSource.getTicketCountsByCompetition()[competitionId].orEmpty(),
                    deniedBenefits = localDataSource.getBenefitFlagsByCompetition()[competitionId].orEmpty(),
                    qrPayload = localDataSource.getTitleByCompetition()[competitionId],
                    walletUrl = localDataSource.getSubtitleByCompetition()[competitionId],
                )
            }.let { ECNetworkResponseWrapper(it, true) }

        }

    /**
     * SeasonProvider returning null for a competition drops it here.
     */
    private suspend fun getActiveSeasons(competitionIds: List<String>) =
        competitionIds
            .mapNotNull { competitionId ->
                SeasonProvider.getActiveSeason(context, competitionId)
            }

    /**
     * The network path keeps competitions whose ticket list is empty. The cache path filters them
     * out and sets isFromCache.
     */
    suspend fun getTicketsForAllEcCompetitions(forceCall: Boolean) =
        if (forceCall || localDataSource.isCacheExpired())
            getTicketsAndBenefitsForAllEcCompetitions(forceCall)
                .let { response ->
                    ECNetworkResponseWrapper(
                        response.data.orEmpty().mapValues { (_, ticketsAndBenefits) -> ticketsAndBenefits.tickets },
                        response.isError,
                    )
                }
        else
            localDataSource.getTicketsByCompetition()
                .toMap()
                .filterValues { list -> list.isNotEmpty() }
                .let { ECNetworkResponseWrapper(it, false, isFromCache = true) }

    private suspend fun getTicketsAndBenefitsForAllEcCompetitions(forceCall: Boolean): ECNetworkResponseWrapper<Map<String, TicketsAndBenefits>> {
        // The competition ids are read before any waiting, so a forced call uses the ids from the
        // moment it was made.
        val competitionIds = settingsHelper.getEventCompanionCompetitionIds()

        // Concurrent callers share one in-flight fetch; a forced call waits for it to finish and
        // then starts a new one, so waiters on the old one still get its data.
        fetchDeferred?.takeIf { it.isActive }?.let {
            // For example, A starts a fetch, B (not forced) awaits A's result, and C (forced)
            // waits for A to finish and then starts its own. A completed Deferred is never reused,
            // so a later non-forced call also fetches anew.
            if (!forceCall) return it.await()
            it.join()
        }

        // The fetch runs in the injected scope rather than the caller's, so it is not tied to the
        // lifetime of the coroutine that started it.
        return coroutineScope.async {
            fetchTicketsAndBenefits(competitionIds)
        }.also {
            fetchDeferred = it
        }.await()
    }

    /**
     * Builds fake tickets from preferences.fakeTicketData through the remote source and stores
     * them locally.
     */
    private suspend fun initializeFakeTickets() {
        localDataSource.updateFakeTickets(
            remoteDataSource.createFakeTickets(preferences.fakeTicketData)
        )
    }

    /**
     * Statuses not listed here, and finished matches outside the window, hide the ticket.
     */
    private fun isMatchTabVisible(ticket: EventCompanionTicket): Boolean =
        when (ticket.ticket.match.status) {
            MatchStatusModel.UPCOMING,
            MatchStatusModel.POSTPONED,
            MatchStatusModel.SUSPENDED,
            MatchStatusModel.UNKNOWN,
            MatchStatusModel.LIVE,
            -> true

            // Finished matches stay visible for 14 hours after the match date
            MatchStatusModel.FINISHED ->
                (ticket.ticket.match.kickOffTime?.time ?: 0L) + 50_400_000L > Calendar.getInstance().time.time

            else -> false
        }

    /**
     * Sends at most one successful creation per competition. It does nothing when the fan pass
     * content is missing or disabled.
     */
    suspend fun sendFanPassCreation(competitionId: String) {
        val fanPassContent = settingsHelper.getContent(
            contentType = CoreContent.Type.FAN_PASS,
            competitionId = competitionId,
        )
        val fanPassEnabled = fanPassContent?.enabled == true

        when {
            preferences.isFanPassCreationDone(competitionId) || !fanPassEnabled -> return
            else -> try {
                val response = remoteDataSource.sendFanPassCreation()
                when {
                    // Only a successful response records completion, so a failed or null response
                    // lets the next call try again.
                    response?.isSuccessful == true -> preferences.setFanPassCreationDone(competitionId)
                }
            } catch (exception: Exception) {
                // Exceptions are only logged, and the done flag stays unset.
                Timber.d(exception)
            }
        }
    }

    /**
     * Stores the flag under competitionId inside the JSON map kept at this fixed preferences key.
     * The two setters below work the same way with their own keys.
     */
    fun setUserInteractedFanPassForBenefitsV2(competitionId: String, hasInteracted: Boolean) =
        localDataSource.userTagsDataSource.preferences.putBooleanInJsonMap("USER_INTERACTED_FANPASS_FOR_BENEFITS_V2", competitionId, hasInteracted)

    fun setUserHasNewBenefitsV2(competitionId: String, hasNewBenefits: Boolean) =
        localDataSource.userTagsDataSource.preferences.putBooleanInJsonMap("USER_HAS_NEW_BENEFITS_V2", competitionId, hasNewBenefits)

    fun setUserInteractedFanPassForOnboardingV2(competitionId: String, hasInteracted: Boolean) =
        localDataSource.userTagsDataSource.preferences.putBooleanInJsonMap("USER_INTERACTED_FANPASS_FOR_ONBOARDING_V2", competitionId, hasInteracted)

}
