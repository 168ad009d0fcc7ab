/*
 * Publishes, through a state flow, which event companion card the UI should show: nothing, a
 * spectator card for a city, or a targeted message card. When the feature is enabled for at least
 * one configured competition, construction wires up three triggers: a preference listener, login
 * and logout events, and the active city flow. Each trigger re-runs
 * determineWhichSpectatorCardNeedsToBeShown. That method picks a competition id from the closest
 * ticket, the active city, the last match or the first configured competition, then builds the
 * card. Targeted message skips are kept in memory per competition id and cleared again on login
 * and logout.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import android.content.SharedPreferences
import com.gigya.android.sdk.account.models.GigyaAccount
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.repository.LocationRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.EidosLiveblogService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.eventcompanion.EventCompanionSpectatorCard
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.NoCard
import com.bradara.feature.eventcompanion.SpectatorCard
import com.bradara.feature.eventcompanion.TargetedMessageCard
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.idp.Idp
import com.bradara.idp.IdpEventListener
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Its init block starts background collection on the injected scope as a side effect of
 * construction, so creating the singleton is enough to begin updating state.
 */
@Singleton
class EventCompanionSpectatorCardService @Inject constructor(
    private val mainDispatcherScope: CoroutineScope,
    @ApplicationContext context: Context,
    private val preferences: Preferences,
    private val settingsHelper: SettingsHelperV2,
    private val activeCityService: EventCompanionActiveCityService,
    private val locationRepository: LocationRepository,
    private val eidosLiveblogService: EidosLiveblogService,
    private val ecLanguageService: ECLanguageService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val eidosRepository: EidosRepository,
    private val earliersFinalProvider: Lazy<EventCompanionEarliersFinal>
) : IEventCompanionSpectatorCardService {

    /**
     * Starts as NoCard and every trigger replaces the whole value; as a StateFlow it drops an
     * emission equal to the current card, so collectors see only changes.
     */
    override val state: MutableStateFlow<EventCompanionSpectatorCard> = MutableStateFlow(NoCard)

    /**
     * Holds the competition ids passed to setEventCompanionTargetedMessageSkipped, not city ids;
     * it lives only in memory and is read when deciding whether a targeted message may still show.
     */
    private val skippedTargetedMessageCityIds = mutableSetOf<String>()

    /**
     * Kept in a field so a strong reference exists, since SharedPreferences holds registered
     * listeners weakly; every key except the onboarding-done key is ignored.
     */
    private val onSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, preferenceKey ->
            when (preferenceKey) {
                "PREF_EVENT_COMPANION_ONBOARDING_DONE" -> {
                    // Uses only the first value of the current active city and the first card of
                    // its flow, so for a targeted message this waits until the location flow emits
                    // once.
                    mainDispatcherScope.launch {
                        // Re-evaluate the card for the current active city
                        state.emit(
                            determineWhichSpectatorCardNeedsToBeShown(activeCityService.activeCityFlow.first()).first()
                        )
                    }
                }
            }
        }

    init {
        // A null id or a competition with no EVENT_COMPANION content counts as disabled; for
        // example ids [null, "x"] with "x" enabled give true.
        val featureEnabledForAtLeastOneCompetition =
            settingsHelper.getEventCompanionCompetitionIds().any { competitionId ->
                competitionId != null &&
                        (settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION, competitionId)?.enabled ?: false)
            }

        // When false, no listener or collection is set up and state stays NoCard unless a public
        // method of this service emits.
        if (featureEnabledForAtLeastOneCompetition) {
            preferences.getSharedPrefs()
                .registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)

            // The listener is added once per service instance, and the service is a singleton.
            Idp.getInstance().addEventListener(object : IdpEventListener {
                // Clearing the skip for every configured competition lets a targeted message
                // appear again after login; each call launches its own re-evaluation.
                override fun onLogin(account: GigyaAccount) {
                    mainDispatcherScope.launch {
                        settingsHelper.getEventCompanionCompetitionIds().forEach { competitionId ->
                            setEventCompanionTargetedMessageSkipped(competitionId, isSkippedInSession = false)
                        }
                    }
                }

                // Runs synchronously, unlike onLogin, resetting onboarding and fan pass creation
                // for each competition so a new session starts from the onboarding path.
                override fun onLogout() {
                    settingsHelper.getEventCompanionCompetitionIds().forEach { competitionId ->
                        preferences.setOnboardingDone(false, competitionId)
                        preferences.setOnboardingFanPassCreationDone(false, competitionId)
                        setEventCompanionTargetedMessageSkipped(competitionId, isSkippedInSession = false)
                    }
                }
            })

            // Determine which `SpectatorCard` must be shown based on active city
            mainDispatcherScope.launch {
                // Determine active city based on existing tickets. Called before the collection,
                // which never completes.
                updateActiveCityTime()

                // flatMapLatest drops the card flow of the previous city when the active city
                // changes, and collectLatest cancels an emission still pending for an older card.
                activeCityService.activeCityFlow
                    .flatMapLatest { activeCity ->
                        determineWhichSpectatorCardNeedsToBeShown(activeCity)
                    }
                    .collectLatest { nextCard ->
                        state.emit(nextCard)
                    }
            }
        }
    }


    /**
     * A null competitionId does nothing; adding an id already present or removing an absent one
     * leaves the set unchanged but still triggers a re-evaluation.
     */
    override fun setEventCompanionTargetedMessageSkipped(competitionId: String?, isSkippedInSession: Boolean) {
        // Update targeted message skipped status for the given competitionId
        competitionId?.let {
            if (isSkippedInSession) {
                skippedTargetedMessageCityIds.add(it)
            } else {
                skippedTargetedMessageCityIds.remove(it)
            }
            // Reads the current active city instead of the collection in init, so this result can
            // later be overwritten by that collection's next emission.
            mainDispatcherScope.launch {
                // Re-evaluate the card for the current active city
                state.emit(
                    determineWhichSpectatorCardNeedsToBeShown(activeCityService.activeCityFlow.first()).first()
                )
            }
        }
    }

    private fun updateActiveCityTime() {
        // Passes the current moment so the active city service can compare it with the tickets it
        // holds.
        activeCityService.updateActiveCityBasedOnExistingTickets(
            Calendar.getInstance().time
        )
    }

    fun clearCard() {
        // Only a one-off emission: the next trigger that re-evaluates puts a real card back.
        mainDispatcherScope.launch {
            state.emit(NoCard)
        }
    }

    /**
     * A preference change handed on by a NotificationPreferenceListener; handled as the service's
     * own preference listener handles it.
     */
    fun onOnboardingPreferenceChanged(preferenceKey: String?) {
        // Hands the service's own SharedPreferences to the listener, so only the onboarding-done
        // key has any effect here.
        onSharedPreferenceChangeListener.onSharedPreferenceChanged(preferences.getSharedPrefs(), preferenceKey)
    }

    /**
     * Returns a flow so that a targeted message card can follow location updates, while the other
     * outcomes are single-value flows.
     */
    private suspend fun determineWhichSpectatorCardNeedsToBeShown(
        activeCity: EventCompanionCity?
    ): Flow<EventCompanionSpectatorCard> {
        val closestTicket = ticketsAndBenefitsRepository.closestTickets()
        val competitionIdForSelectedTicket = closestTicket?.ticket?.competitionId

        // Fallback order matters: a ticket's competition beats the active city, which beats the
        // last match, which beats the first configured id.
        val competitionId = competitionIdForSelectedTicket
            ?: activeCity?.competitionId
            ?: earliersFinalProvider.get().getCompetitionIdForTheLastMatch()
            ?: settingsHelper.getEventCompanionCompetitionIds().first()

        val enabledForCompetition = if (competitionId == null) {
            false
        } else {
            getFeatureFlagEnabledForCompetition(competitionId)
        }
        val onboardingDoneForCompetition =
            competitionId?.let { preferences.isOnboardingDone(it) } ?: false

        val targetedMessageEnabledForCompetition = if (competitionId == null) {
            false
        } else {
            settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION, competitionId)?.isTargetedMessageEnabled ?: false
        }
        // Only a closest ticket carrying a competition id counts as a precise location; an active
        // city alone does not.
        val preciseLocationAvailable = competitionIdForSelectedTicket != null
        val skippedForCompetition =
            competitionId != null && skippedTargetedMessageCityIds.contains(competitionId)

        // Example: targeted messages enabled, onboarding not done, not skipped, no ticket gives
        // true; having a ticket always gives false.
        val showTargetedMessage = targetedMessageEnabledForCompetition &&
                !onboardingDoneForCompetition &&
                !skippedForCompetition &&
                !preciseLocationAvailable

        // Branch order is significant: a disabled competition always yields NoCard, and a ticket
        // or finished onboarding always goes to the spectator card path before targeted messages
        // are considered.
        return when {
            !enabledForCompetition -> flowOf(NoCard)
            // Without an active city spectatorCardWithUpdates returns null, so this branch then
            // shows NoCard.
            preciseLocationAvailable || onboardingDoneForCompetition -> flowOf(
                spectatorCardWithUpdates(
                    activeCity,
                    competitionId,
                    preciseLocationAvailable
                ) ?: NoCard
            )
            !showTargetedMessage -> flowOf(NoCard)
            // showTargetedMessage already needs a non-null id, but this branch lets the else
            // branch use competitionId as a String.
            competitionId == null -> flowOf(NoCard)
            else -> targetedMessageCard(competitionId)
        }
    }

    private fun getFeatureFlagEnabledForCompetition(competitionId: String): Boolean =
        settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION, competitionId)?.enabled ?: false

    private suspend fun spectatorCardWithUpdates(
        city: EventCompanionCity?,
        competitionId: String?,
        preciseLocationFound: Boolean
    ): SpectatorCard? {
        // Without a city there is no live blog to count, so no spectator card is built.
        if (city == null) {
            return null
        }

        // The fallback picks the locale, the onboarding lookup and the card's label.
        val competitionIdOrLatestCityCompetitionId = competitionId ?: city.competitionId

        // Network and storage work runs on the IO dispatcher; any thrown error turns the count
        // into 0 instead of failing the card.
        val latestUpdatesCount = withContext(Dispatchers.IO) {
            try {
                val liveBlogInfo = eidosLiveblogService.getLiveBlogInfo(
                    city.liveBlogId,
                    ecLanguageService.getLocale(competitionIdOrLatestCityCompetitionId)
                )
                val articleId = liveBlogInfo?.id
                // Without a live blog article id there are no posts to count, so the count is 0.
                if (articleId.isNullOrEmpty()) {
                    0
                } else {
                    val liveBlogPosts = eidosRepository.loadLiveBlogPosts(
                        language = ecLanguageService.getLocale(competitionIdOrLatestCityCompetitionId).language,
                        liveBlogId = articleId
                    )
                    liveBlogPosts?.let {
                        val numberOfMessagesPreviouslyKnown =
                            preferences.getLatestCitiesAndPostCounts()
                                .firstOrNull { count -> count.cityId == city.id }?.postsCount
                                ?: 0
                        // New messages are total posts minus the count stored for this city; for
                        // example 12 total with 9 stored gives 3, and a city with no stored entry
                        // gives 12.
                        it.totalPosts - numberOfMessagesPreviouslyKnown
                    } ?: 0
                }
            } catch (e: Throwable) {
                0
            }
        }

        // Looked up again with the fallback id, so it can differ from the onboarding check made
        // for the chosen competition id.
        val onboardingDone = competitionIdOrLatestCityCompetitionId?.let {
            preferences.isOnboardingDone(it)
        } ?: false

        // position holds the new messages count, label the competition id; a precise location
        // (a ticket) highlights the card and badgeFlag tells whether onboarding is done.
        return SpectatorCard(
            city = city,
            position = latestUpdatesCount,
            label = competitionIdOrLatestCityCompetitionId,
            isHighlighted = preciseLocationFound,
            badgeFlag = onboardingDone
        )
    }

    /**
     * Each region level from the location flow becomes one card; a null level, or a level matching
     * neither region list, becomes NoCard.
     */
    private suspend fun targetedMessageCard(competitionId: String): Flow<EventCompanionSpectatorCard> =
        locationRepository.getLocationFlow(
            competitionId,
            settingsHelper.getTargetedMessageFinalistRegions(),
            settingsHelper.getTargetedMessageHostRegions(),
        ).map { regionLevel ->
            regionLevel
                ?.let {
                    // Finalist regions are checked first, so a region listed as both finalist and
                    // host gets the finalist message.
                    val finalistContext = locationRepository.getRegionContext(
                        it,
                        settingsHelper.getTargetedMessageFinalistRegions()
                    )
                    val model = if (finalistContext != null) {
                        // The model's competitionId is the matched region context, not the
                        // competitionId passed in, and all texts are translated for that context.
                        TargetedMessageModel(
                            trackingName = "Targeted message - Potential traveling finalist",
                            competitionId = finalistContext,
                            title = ecLanguageService.translate(
                                finalistContext,
                                ECStrings.TARGETED_MESSAGE_FINALIST_TITLE
                            ),
                            content = ecLanguageService.translate(
                                finalistContext,
                                ECStrings.TARGETED_MESSAGE_FINALIST_DESCRIPTION
                            ),
                            continueButton = ecLanguageService.translate(
                                finalistContext,
                                ECStrings.TARGETED_MESSAGE_FINALIST_CONTINUE_BUTTON
                            ),
                            disclaimerText = ecLanguageService.getTranslationWithFallback(
                                finalistContext,
                                ECStrings.DISCLAIMER_TEXT
                            )
                        )
                    } else {
                        // Checked only when no finalist context is found.
                        val hostContext = locationRepository.getRegionContext(
                            it,
                            settingsHelper.getTargetedMessageHostRegions()
                        )
                        hostContext?.let { context ->
                            TargetedMessageModel(
                                trackingName = "Targeted message - Potential locals",
                                competitionId = context,
                                title = ecLanguageService.translate(
                                    context,
                                    ECStrings.TARGETED_MESSAGE_HOST_TITLE
                                ),
                                content = ecLanguageService.translate(
                                    context,
                                    ECStrings.TARGETED_MESSAGE_HOST_DESCRIPTION
                                ),
                                continueButton = ecLanguageService.translate(
                                    context,
                                    ECStrings.TARGETED_MESSAGE_HOST_CONTINUE_BUTTON
                                ),
                                disclaimerText = ecLanguageService.getTranslationWithFallback(
                                    context,
                                    ECStrings.DISCLAIMER_TEXT
                                )
                            )
                        }
                    }
                    // A null model gives null here, which the outer elvis turns into NoCard.
                    model?.let {
                        TargetedMessageCard(it)
                    }
                }
                ?: NoCard
        }
}
