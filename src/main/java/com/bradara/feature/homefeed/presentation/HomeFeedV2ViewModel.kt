/*
 * Backs the home feed screen. It holds flows for the title, theme, card list, event-companion
 * card, info prompt and scroll requests. The init block hands callbacks to a subscribers service
 * built from the injected services, and that service pushes loaded cards, card updates,
 * event-companion spectator or targeted messages and the sign-up title into those flows. User
 * actions are passed to action helpers that receive this ViewModel, which is why much of its state
 * and many of its dependencies are internal. Card updates apply only while the card state is
 * Success; clearing the ViewModel removes its draw polling channel.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.presentation.models.HomeFeedEcCards
import com.bradara.feature.homefeed.presentation.models.HomeFeedNoCard
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import com.bradara.feature.homefeed.presentation.services.CompetitionInfoPrompUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsOpenersService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedSubscribersService
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.presentation.AudioShowPollingService
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Dependencies marked internal are reachable by the action helpers in this module that are given
 * the ViewModel; private ones are used only inside this class.
 */
@HiltViewModel
class HomeFeedV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val dispatcher: CoroutineDispatcher,
    internal val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionSwitcher: CompetitionSwitcher,
    internal val cardsUiService: HomeFeedCardsUiService,
    private val profileOpener: Lazy<ProfileOpener>,
    internal val linkNavigationHandler: LinkNavigationHandler,
    private val spectatorCardService: IEventCompanionSpectatorCardService,
    private val ecLanguageService: Lazy<ECLanguageService>,
    internal val cardsOpenersService: HomeFeedCardsOpenersService,
    val cardsTracking: HomeFeedCardsTracking,
    internal val config: IHomeFeedConfig,
    internal val rsRepository: RSRepository,
    private val navigator: Navigator,
    private val promptUiService: CompetitionInfoPrompUiService,
    themeProvider: ThemeProvider,
    drawPollingService: DrawPollingService,
    audioShowPollingService: AudioShowPollingService,
) : ViewModel() {

    /**
     * Read once from the navigation arguments; a missing "displayExampleFeed" key means false.
     */
    val isExampleFeed: Boolean = savedStateHandle["displayExampleFeed"] ?: false

    /**
     * Starts with the default resources' feed title; the no-card and event-companion callbacks
     * later switch it to competition-specific titles.
     */
    private val mutableTitleRes = MutableStateFlow(resourcesProvider.getDefaultResources().homeFeedTitleRes)
    val titleRes: StateFlow<Int> = mutableTitleRes

    /**
     * The sign-up title shown over the feed; the screen clears it when the chip is closed or has
     * shown for a while.
     */
    private val mutableTitleText = MutableStateFlow<String?>(null)
    val titleText: MutableStateFlow<String?> = mutableTitleText

    /**
     * Captured once from the theme provider at construction; nothing in this class updates it
     * afterwards.
     */
    val theme = MutableStateFlow(themeProvider.theme)

    /**
     * Starts as Loading, so cardsProvider yields null until the first successful load.
     */
    internal val mutableCardsState = MutableStateFlow<UIState<HomeFeedUiState>>(UIState.Loading)
    val cardsState: StateFlow<UIState<HomeFeedUiState>> = mutableCardsState

    /**
     * Within this class it is only ever set to HomeFeedNoCard, at start and in the no-card
     * callback; being internal, other code in the module that holds the ViewModel can also write
     * it.
     */
    internal val mutableNoCardState = MutableStateFlow<HomeFeedEcCards>(HomeFeedNoCard)
    val noCardState: StateFlow<HomeFeedEcCards> = mutableNoCardState

    /**
     * Stays NoInfoPromptData until the prompt service reports data through the callback started in
     * init.
     */
    private val mutablePromptData = MutableStateFlow<BaseInfoPromptData>(NoInfoPromptData)
    val promptData: StateFlow<BaseInfoPromptData> = mutablePromptData

    /**
     * Feed positions the list is asked to scroll to; each emission scrolls once.
     */
    val seekToItemFromRevamp = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * order; placing it after init would leave it null when subscribeAll is called.
     */
    private val subscribersService = HomeFeedSubscribersService(
        dispatcher = dispatcher,
        eventCompanionSpectatorCardService = spectatorCardService,
        drawPollingService = drawPollingService,
        homeFeedConfig = config,
        audioShowPollingService = audioShowPollingService,
        homeFeedCardsUiService = cardsUiService,
    )

    init {
        // Runs in viewModelScope, so every subscription started here ends when the lifecycle
        // library cancels that scope on clear.
        subscribersService.subscribeAll(
            scope = viewModelScope,
            onCardsResult = { cards ->
                cards.fold({
                    // Each successful load replaces the whole state, passing false as the first
                    // HomeFeedUiState value and the loaded list as the cards.
                    mutableCardsState.value = UIState.Success(HomeFeedUiState(false, it))
                }, {
                    // An error drops any earlier cards, so cardsProvider returns null and later
                    // onResult updates are ignored until a load succeeds again.
                    mutableCardsState.value = UIState.Error()
                })
            },
            cardsProvider = { (mutableCardsState.value as? UIState.Success)?.data?.cards },
            onResult = { newCards ->
                val current = mutableCardsState.value
                if (current is UIState.Success) {
                    // Nothing happens when the Success has null data, and updates that arrive
                    // while Loading or Error are discarded rather than queued.
                    current.data?.let {
                        // Only the card list is replaced; every other HomeFeedUiState field is
                        // kept from the current state.
                        mutableCardsState.value = UIState.Success(it.copy(cards = newCards))
                    }
                }
            },
            onNoCard = {
                mutableTitleRes.value = resourcesProvider.getCompetitionResources(
                    competitionSwitcher.getCompetition().competitionId
                ).homeFeedTitleRes
                mutableNoCardState.value = HomeFeedNoCard
            },
            onEventCompanionSpectator = { ec ->
                val competitionId = ec.city.competitionId
                mutableTitleRes.value = resourcesProvider.getCompetitionResources(competitionId).eventCompanionTitleRes
                    ?: resourcesProvider.getCompetitionResources(competitionSwitcher.getCompetition().competitionId).homeFeedTitleRes
                val ecService = ecLanguageService.get()
                // A highlighted card is the one shown to a ticket holder.
                val hasTickets = ec.isHighlighted
                val rawDescription = ecService.getTranslation(
                    competitionId = competitionId,
                    hlsTranslation = if (hasTickets) ECStrings.SPECTATOR_CARD_TICKET_HOLDER_TITLE else ECStrings.SPECTATOR_CARD_NO_TICKET_HOLDER_TITLE,
                ).replace(
                    "%s",
                    ec.city.displayName
                )
                val description = ecService.getTranslation(
                    competitionId = competitionId,
                    hlsTranslation = if (hasTickets) ECStrings.SPECTATOR_CARD_TICKET_HOLDER_DESCRIPTION else ECStrings.SPECTATOR_CARD_TICKET_NO_HOLDER_DESCRIPTION,
                )
                val spectatorCardData = SpectatorCardModel(
                    top = SpectatorCardModel.TopDataModel(
                        title = rawDescription,
                        subtitle = description,
                    )
                )
                val spectatorTrackingModel =
                    HomeFeedCardsTracking.createSpectatorCard(competitionId, spectatorCardData)
                spectatorTrackingModel?.let {
                    // Tracking happens only when createSpectatorCard returns a model, and it is
                    // sent as a one-item list under the home feed's tracking key, before the card
                    // is shown.
                    CardTracker.trackSingleItemList(
                        cardsTracking.homeFeedTrackingDefinition.createTrackingDefinition().buildTrackingKey(),
                        it
                    )
                }
                viewModelScope.launch {
                    // The title, translations and tracking above run synchronously in the
                    // callback, while showing the card is launched as a coroutine in
                    // viewModelScope.
                    showEcSpectatorCardAction(
                        this@HomeFeedV2ViewModel,
                        spectatorCardData,
                        ec,
                        competitionId
                    )
                }
            },
            onEventCompanionTargeted = { targetedMessage ->
                val event = targetedMessage.targetedMessageModel
                val competitionId = event.competitionId
                mutableTitleRes.value = resourcesProvider.getCompetitionResources(competitionId).eventCompanionTitleRes
                    ?: resourcesProvider.getCompetitionResources(competitionSwitcher.getCompetition().competitionId).homeFeedTitleRes
                val trackingModel = CardTrackingModel.Builder(null).apply {
                    // The tracking name comes from the targeted message itself.
                    name = event.trackingName
                    // The category is the fixed "spectator" value, the same for every targeted
                    // message.
                    category = "spectator"
                    // The brand is the competition currently selected in the tracking's switcher,
                    // not the competitionId carried by the event.
                    brand = cardsTracking.eventCompanionSpectatorCardTracking.competitionSwitcher.getCompetition().competitionId
                }.build()
                if (trackingModel != null) {
                    // Tracked only when the builder produced a model; a null build result skips
                    // tracking, but the card is still shown below.
                    CardTracker.trackCard(
                        context = cardsTracking.eventCompanionSpectatorCardTracking.context,
                        trackingModel
                    )
                }
                viewModelScope.launch {
                    // Showing the targeted card is launched as a coroutine in viewModelScope,
                    // after the title update and tracking.
                    showEcTargetedCardAction(this@HomeFeedV2ViewModel, targetedMessage)
                }
            },
            onSignupState = {
                mutableTitleText.value = it
            },
        )
        // The prompt setup runs on the injected dispatcher; writing a StateFlow value from that
        // thread is allowed, since StateFlow updates are thread-safe.
        viewModelScope.launch(dispatcher) {
            promptUiService.initCompetitionInfoPrompt {
                mutablePromptData.value = it
            }
        }
    }

    /**
     * The subscriptions tied to viewModelScope end with that scope, while the draw polling channel
     * is removed explicitly here.
     */
    override fun onCleared() {
        super.onCleared()
        // The channel is identified by the string form of this ViewModel's subscribers service
        // instance.
        subscribersService.drawPollingService.removeChannel(subscribersService.toString())
    }

    /**
     * The visible card indexes of the feed; the first one decides which card plays.
     */
    fun onViewVisible(visibleIndexes: List<Int>) = onViewVisibleAction(visibleIndexes, this)

    /**
     * Tracks the card at the given feed position as seen.
     */
    fun onViewAtPositionSeen(position: Int) = PositionSeenAction(this, position).run()

    /**
     * Reloads the feed's cards on the injected dispatcher.
     */
    fun refresh(context: Context) {
        // Each call launches a new coroutine without cancelling earlier ones, so two quick
        // refreshes run at the same time.
        viewModelScope.launch(dispatcher) {
            refreshAction(this@HomeFeedV2ViewModel, context)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike refresh.
     */
    fun updateAudioShowCard(audioShowData: AudioShowData) = updateAudioShowCardAction(this, audioShowData)

    /**
     * While the audio show's sheet is open no video card plays; once it is closed, the next report
     * of the visible cards starts the visible one again.
     */
    fun onAudioBottomSheetShown(isShown: Boolean) {
        // Closing the sheet returns at once and leaves the card state untouched.
        if (!isShown) return
        // No-op unless the state is Success with non-null data, so a sheet shown during Loading or
        // Error changes nothing.
        val uiState = (mutableCardsState.value as? UIState.Success<HomeFeedUiState>)?.data ?: return
        // For cards [playing HFVideoCard, article, playing SponsoredVideoCard], the result is
        // [stopped HFVideoCard, the same article, stopped SponsoredVideoCard]; the size and order
        // of the list are kept and other card types are returned unchanged.
        mutableCardsState.value = UIState.Success(
            uiState.copy(
                cards = uiState.cards.map { card ->
                    when (card) {
                        is HFVideoCardUiModel -> card.copy(videoCardUiModel = card.videoCardUiModel.copy(isPlaying = false))
                        is SponsoredVideoCardUiModel -> card.copy(playing = false)
                        else -> card
                    }
                },
            ),
        )
    }

    /**
     * Opens a video card's video; a locked video (logged-out user) starts the login campaign
     * instead of the player.
     */
    fun onVideoCardClicked(
        id: String,
        cardTitle: String,
        relevancyCompetitionId: String,
        sponsorName: String?,
        subType: String?,
        locked: Boolean,
    ) = VideoCardClickAction(
        viewModel = this,
        videoId = id,
        videoTitle = cardTitle,
        isLoggedOut = locked,
        appliedCompetitionId = relevancyCompetitionId,
        subType = subType,
        analyticsCategory = sponsorName ?: VIDEO_ANALYTICS_CATEGORY,
    ).run()

    companion object {
        // Used as the analytics category only when sponsorName is null; a sponsored card's sponsor
        // name replaces it.
        private const val VIDEO_ANALYTICS_CATEGORY = "Videos"
    }
}
