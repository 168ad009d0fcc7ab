/*
 * Drives a poll voting screen. It loads the polls of one competition and type, turns each nominee
 * into a page, adds an intro page per titled poll and one empty page at the end, and publishes the
 * result with a per-competition theme as StateFlows. The screen's callbacks then change that
 * single UI state: page changes, play and pause, the swipe-up hint, sharing and voting. Nearly
 * every callback casts the state to Success, so loadPolls must have finished first. A vote is sent
 * in voteJob, and voteButtonAnimationDone waits for it before rebuilding every vote button from
 * the local vote store.
 */
package com.bradara.feature.pollgames.vm

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.pollgames.PollgamesBlueconicActions
import com.bradara.feature.pollgames.api.PollGamesApiService
import com.bradara.feature.pollgames.api.PollGamesConstants
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.pollgames.di.PollgamesUiResources
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.buildNomineeTrackingProperties
import com.bradara.feature.pollgames.createPollActionEvent
import com.bradara.feature.pollgames.createPollScreenTracking
import com.bradara.feature.pollgames.toNomineeInfo
import com.bradara.feature.pollgames.toPollInfo
import com.bradara.feature.pollgames.ui.VideoPlayState
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.gaminghub.core.library.model.User
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt supplies every dependency. The application is used to start the video player, read strings
 * and map polls. rsRepository provides the remote settings content for the vote client id, the
 * share URL format and the prize panel flags.
 */
@HiltViewModel
class PollGamesViewModel @Inject constructor(
    internal val application: Application,
    private val pollGameService: PollGamesApiService,
    internal val pollgamesConfig: IPollgamesConfig,
    private val themeProvider: ThemeProvider,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    internal val trackingConfig: TrackingConfig,
    constants: PollGamesConstants,
    private val pollgamesUiResources: UefaUiResourcesProvider<PollgamesUiResources>,
    private val rsRepository: RSRepository
) : ViewModel() {

    /**
     * Starts as Loading and becomes Success or Error only in loadPolls. The other handlers all
     * read data from the Success value.
     */
    private val mutableUiState = MutableStateFlow<UIState<PollGamesHomeScreenState>>(UIState.Loading)
    val uiState: StateFlow<UIState<PollGamesHomeScreenState>> = mutableUiState

    /**
     * Starts with the provider's default theme. loadPolls replaces it with the competition's theme
     * before fetching.
     */
    private val mutableThemeState = MutableStateFlow(themeProvider.theme)
    val themeState: StateFlow<Theme> = mutableThemeState

    /**
     * The last vote sent, which voteButtonAnimationDone waits for before it rebuilds the vote buttons.
     */
    private var voteJob: Job? = null

    init {
        // Sets up the shared video player singleton with the application context when the view
        // model is created, so the pages can play video.
        VideoPlayerManager.getInstance().init(application)
    }

    /**
     * Returns early when the loaded state already holds pages of the same type whose current page
     * belongs to the same competition. For example, a second call with the same arguments after a
     * configuration change keeps the state, but switching from POTW to GOT reloads it.
     */
    fun loadPolls(competitionId: String, phase: String?, pollType: PollInfo.Type) {
        val hasLoadedPolls = mutableUiState.value is UIState.Success &&
            (mutableUiState.value as UIState.Success<PollGamesHomeScreenState>).data.pages.isNotEmpty() &&
            (mutableUiState.value as UIState.Success<PollGamesHomeScreenState>).data.pollType == pollType &&
            (mutableUiState.value as UIState.Success<PollGamesHomeScreenState>).data.currentPage
                ?.pollInfo?.competitionId == competitionId
        if (hasLoadedPolls) {
            return
        }

        // Reset before the theme and fetch so the screen shows loading while the new polls arrive.
        mutableUiState.value = UIState.Loading

        // Worked out on the calling thread and stored at once. The same theme is also captured for
        // toPollInfo and the final state.
        val theme = themeForCompetition(
            themeProvider,
            competitionId,
            null,
            ThemeCompetitionPhase.fromName(phase)
        )
        mutableThemeState.value = theme

        // The remote fetch and local store reads run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Maps the UI poll type to the API poll type one to one.
            val apiPollType = when (pollType) {
                PollInfo.Type.POTW -> Poll.Type.POTW
                PollInfo.Type.GOT -> Poll.Type.GOT
                PollInfo.Type.UNKNOWN -> Poll.Type.UNKNOWN
            }
            val pollDataModels = pollGameService.getPolls(apiPollType, competitionId)
                .map { pollDataModel ->
                    if (pollDataModel.status == Poll.Status.OPEN) {
                        // Open polls get a new random nominee order on every load. Polls in any
                        // other status keep the order the service returned.
                        pollDataModel.copy(nominees = pollDataModel.nominees.shuffled())
                    } else {
                        pollDataModel
                    }
                }

            // Each poll becomes one page per nominee. flatten then joins the pages of all polls in
            // the service's order.
            val pageModels = pollDataModels.map { pollDataModel ->
                val gender = competitionGetterHelper.getCompetition(competitionId).gender.first()
                // isLastPage is true only for the final nominee of each poll. In a poll of 3
                // nominees, that is index 2.
                val list = pollDataModel.nominees.mapIndexed { index, nominee ->
                    PageModel(
                        id = nominee.id,
                        pollInfo = pollDataModel.toPollInfo(theme, gender, application),
                        isLastPage = index == pollDataModel.nominees.lastIndex,
                        nomineeInfo = nominee.toNomineeInfo(
                            index,
                            pollDataModel.winners,
                            pollDataModel.nominees.size
                        )
                    )
                }
                list
            }.flatten()

            // The final page list, built in display order, with vote buttons, intro pages and the
            // trailing empty page.
            val allPageModels = mutableListOf<PageModel>()
            // Holds the poll id of the previous page, so a poll's intro page is added only where
            // the poll id changes.
            var previousPollId = ""
            // Walks the pages in order and only for its side effects on allPageModels. The mapped
            // result is not used.
            pageModels.map { pageModel ->
                val addVoteButton: NomineeInfo.VoteButtonModel? = buildVoteButton(
                    pollStatus = pageModel.pollInfo.status,
                    pollId = pageModel.pollInfo.id,
                    nomineeId = pageModel.nomineeInfo.nomineeId,
                    pollCompetitionId = pageModel.pollInfo.competitionId
                )
                allPageModels.add(
                    pageModel.copy(
                        nomineeInfo = pageModel.nomineeInfo.copy(
                            voteButtonModel = addVoteButton
                        )
                    )
                )

                val pollInfo = pageModel.pollInfo
                // An intro page follows the first nominee of each poll
                if (previousPollId != pollInfo.id) {
                    // A poll with an empty title gets no intro page.
                    pollInfo.title.takeIf { it.isNotEmpty() }?.let { title ->
                        allPageModels.add(
                            PageModel(
                                id = UUID.randomUUID().toString(),
                                pollInfo = pageModel.pollInfo,
                                isLastPage = false,
                                nomineeInfo = pageModel.nomineeInfo,
                                videoAsset = VideoAsset.createWithImage(true, title, null, null)
                            )
                        )
                    }
                }
                // Updated after every page, so later nominees of the same poll add no intro. For
                // example, polls A with 2 nominees and B with 1 give A1, introA, A2, B1, introB.
                previousPollId = pollInfo.id
            }

            // Adds one empty page after all others, copying the first page's poll and nominee
            // data. It is added only when at least one page exists.
            allPageModels.firstOrNull()?.let { firstPageModel ->
                allPageModels.add(
                    PageModel(
                        id = "",
                        pollInfo = firstPageModel.pollInfo,
                        isLastPage = false,
                        nomineeInfo = firstPageModel.nomineeInfo,
                        isEmptyPage = true
                    )
                )
            }

            // The list is empty only when no poll had any nominee, and that case becomes an Error
            // state.
            if (allPageModels.isEmpty()) {
                mutableUiState.value = UIState.Error()
                return@launch
            }

            // Always the first nominee page of the first poll, because its intro page is inserted
            // after it.
            val firstModelToShow = allPageModels.firstOrNull()
            // The stored swipe-up flag decides whether the hint shows initially.
            val showPrizePanel = pollGameService.pollGamesRepository.localStore.getSwipeUpValue()
            // Gets the winner and like animation resources for this competition.
            val uiResources = pollgamesUiResources.getCompetitionResources(competitionId, null, null)

            // The initial state starts at index 0 with the video stopped, controls hidden and no
            // winner animation. nomineesCount comes from the first page's nominee total, or 0.
            val state = PollGamesHomeScreenState(
                pages = allPageModels,
                currentPage = firstModelToShow,
                displaySwipeUpHint = showPrizePanel,
                shouldShowControls = false,
                currentPagePlayStatus = VideoPlayState.STOPPED,
                currentPageIndex = 0,
                shouldShowWinnerAnimation = false,
                nomineesCount = firstModelToShow?.nomineeInfo?.totalNominees ?: 0,
                winnerLottieAnimationId = uiResources.getWinnerLottieRes(),
                likeLottieAnimationId = uiResources.getLikeLottieRes(),
                theme = theme,
                pollType = pollType
            )

            mutableUiState.value = UIState.Success(state)
        }
    }

    /**
     * For an open poll, returns CAN_VOTE when no local vote is stored. It returns IS_VOTED when
     * the stored vote is this nominee and IS_DISABLED when it is another nominee. Any other status
     * gives no button. For example, if poll P holds a vote for n2, page n1 is disabled and page n2
     * shows as voted.
     */
    private suspend fun buildVoteButton(
        pollStatus: PollInfo.Status,
        pollId: String,
        nomineeId: String,
        pollCompetitionId: String
    ): NomineeInfo.VoteButtonModel? {
        val votesVoted = pollGameService.pollGamesRepository.localStore.getLocalVoteByPollId(pollId)
        val voteButtonState: NomineeInfo.VoteButtonModel.VoteButtonState? = when (pollStatus) {
            PollInfo.Status.OPEN -> {
                if (votesVoted == null) {
                    NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE
                } else if (votesVoted != nomineeId) {
                    NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED
                } else {
                    NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED
                }
            }
            else -> null
        }
        // The button carries the poll's competition id along with its state.
        return voteButtonState?.let { NomineeInfo.VoteButtonModel(pollCompetitionId, it) }
    }

    /**
     * Does nothing unless the state is Success with pages. Otherwise it makes the page at
     * pageIndex current with the given play state. isExtraTimeVideoFinished is true only on the
     * last nominee page of a poll, and only while the swipe-up hint is hidden.
     */
    fun onPageChanged(pageIndex: Int, videoPlayState: VideoPlayState) {
        viewModelScope.launch {
            (uiState.value as? UIState.Success)?.data?.let { loadedState ->
                if (loadedState.pages.isNotEmpty()) {
                    // pageIndex must be within pages, or this throws.
                    val pageModel = loadedState.pages[pageIndex]
                    mutableUiState.value = UIState.Success(
                        (uiState.value as UIState.Success).data.copy(
                            currentPage = pageModel,
                            currentPageIndex = pageIndex,
                            isExtraTimeVideoFinished = pageModel.isLastPage && !loadedState.displaySwipeUpHint,
                            currentPagePlayStatus = videoPlayState
                        )
                    )
                }
            }
        }
    }

    /**
     * Needs a Success state. It first sends click and action tracking for the current page, then
     * builds the vote body from the user and remote settings and sends it.
     */
    fun onVoteButtonClick(competitionId: String, nomineeId: String, pollId: String, user: User?) {
        (mutableUiState.value as UIState.Success).data.currentPage?.let {
            val pollInfo = it.pollInfo
            val nomineeInfo = it.nomineeInfo

            // POTW gives "potw_vote". GOT gives "got" plus the first letter of the lowercased
            // subtype, so ROUND gives "gotr_vote" and a null subtype gives "gotx_vote". Any other
            // type gives null.
            val customLabel = when (pollInfo.type) {
                PollInfo.Type.POTW -> "[PLACEHOLDER_POLL_TYPE]_vote".replace("[PLACEHOLDER_POLL_TYPE]", "potw")
                PollInfo.Type.GOT -> {
                    val gameType = pollInfo.subtype?.name?.lowercase(Locale.ROOT)?.let { subType ->
                        "got" + subType.first()
                    } ?: "gotx"
                    "[PLACEHOLDER_POLL_TYPE]_vote".replace("[PLACEHOLDER_POLL_TYPE]", gameType)
                }
                else -> null
            }
            // Fills the player's name and id and the two team names into the click action text.
            val clickText = nomineeInfo?.let { info ->
                "Vote - [PLACEHOLDER_PLAYER_NAME] - [PLACEHOLDER_PLAYER_ID] - [PLACEHOLDER_TEAM_NAME]-[PLACEHOLDER_AWAY_TEAM_NAME]"
                    .replace("[PLACEHOLDER_PLAYER_NAME]", info.player.name)
                    .replace("[PLACEHOLDER_PLAYER_ID]", info.player.id)
                    .replace("[PLACEHOLDER_TEAM_NAME]", info.match.teamAName)
                    .replace("[PLACEHOLDER_AWAY_TEAM_NAME]", info.match.teamBName)
            }

            // Click tracking is sent only when both texts exist, so an UNKNOWN poll type sends
            // none.
            if (customLabel != null && clickText != null) {
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        eventName = customLabel,
                        action = clickText,
                        label = pollInfo.trackingTitle,
                        extraMetadata = pollInfo.buildNomineeTrackingProperties(nomineeInfo).mapValues { it.value.orEmpty() }
                    )
                )
            }

            // The action event is built with the competition code and dispatched only when the
            // builder returns one.
            createPollActionEvent(
                pollInfo,
                competitionGetterHelper.getCompetition(pollInfo.competitionId).competitionCode,
                PollgamesBlueconicActions.VOTED
            )?.let { event -> GlobalTracker.instance.dispatchEvent(event) }
        }

        // Anonymous users vote with their id and the ANONYMOUS type. Signed-in users, and a null
        // user, use refId with the other type. For a null user, userId is null and toString gives
        // the text "null".
        val (userId, userType) = if (user != null && user.anonymous) {
            Pair(user.id, "ANONYMOUS")
        } else {
            Pair(user?.refId, "GIGYA")
        }
        val userVoteId = userId.toString()
        // The client id comes from the HOME content of the competition's remote settings. If that
        // content or its relevancyClientId is missing, a fixed fallback is used.
        val clientId = rsRepository.getSettingsForId(competitionId).content
            .find { it.type == CoreContent.Type.HOME }?.relevancyClientId
            ?: "UCL_ANDROID"
        // The same stringified userId fills both the user vote id and the later user field.
        val pollVoteBody = PollVoteBody(pollId, nomineeId, userVoteId, userType, userId.toString(), clientId)

        // The vote is sent without awaiting its result, and no state is changed here. Vote buttons
        // are rebuilt from the local store only in voteButtonAnimationDone, once the vote is done.
        voteJob = viewModelScope.launch(Dispatchers.IO) {
            pollGameService.pollGamesRepository.vote(
                pollVoteBody.pollId,
                pollVoteBody
            )
        }
    }

    /**
     * join returns at once when voteJob is null or already complete, and otherwise waits for the
     * latest vote. The prize panel check comes next, then every page's vote button is rebuilt from
     * the local store.
     */
    fun voteButtonAnimationDone(context: Context, competitionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            voteJob?.join()
            (mutableUiState.value as UIState.Success).data.let { loadedState ->

                val pollInfo = loadedState.currentPage?.pollInfo
                // Runs before the rebuild and may pause the video and wait 250 ms before opening
                // the prize sheet.
                showPrizePanel(context, competitionId, pollInfo)

                // Rebuilds the button on every page, intro and empty pages included. Every nominee
                // of the voted poll therefore switches to IS_VOTED or IS_DISABLED.
                val updatedPageModels = loadedState.pages.map { pageModel: PageModel ->
                    val addVoteButton: NomineeInfo.VoteButtonModel? = buildVoteButton(
                        pollStatus = pageModel.pollInfo.status,
                        pollId = pageModel.pollInfo.id,
                        nomineeId = pageModel.nomineeInfo.nomineeId,
                        pollCompetitionId = pageModel.pollInfo.competitionId
                    )
                    pageModel.copy(
                        nomineeInfo = pageModel.nomineeInfo.copy(
                            voteButtonModel = addVoteButton
                        )
                    )
                }

                // Copies the state as it is now, not the earlier snapshot, so page or play changes
                // made while this waited are kept and only pages is replaced.
                mutableUiState.value = UIState.Success(
                    (mutableUiState.value as UIState.Success).data.copy(
                        pages = updatedPageModels
                    )
                )
            }
        }
    }

    /**
     * This toggles play and pause and flips the control buttons. After one second it hides the
     * controls in the current state, keeping any page or play state set meanwhile.
     */
    fun onClickContainer(index: Int) {
        viewModelScope.launch {
            val loadedState = (uiState.value as UIState.Success).data
            // PLAYING turns into PAUSED. PAUSED and STOPPED both turn into PLAYING.
            val videoPlayState = if (loadedState.currentPagePlayStatus == VideoPlayState.PLAYING) {
                VideoPlayState.PAUSED
            } else {
                VideoPlayState.PLAYING
            }
            val showControlButtons = !loadedState.shouldShowControls
            mutableUiState.value = UIState.Success(
                (uiState.value as UIState.Success).data.copy(
                    shouldShowControls = showControlButtons
                )
            )

            // onPageChanged starts its own coroutine, which sets this index as current and applies
            // the toggled play state.
            onPageChanged(index, videoPlayState)
            // After one second the controls are hidden, whichever way they were toggled.
            delay(1000L)
            (uiState.value as? UIState.Success)?.data?.let { currentState ->
                mutableUiState.value = UIState.Success(
                    currentState.copy(
                        shouldShowControls = false
                    )
                )
            }
        }
    }

    /**
     * Sets the play state with no transition check, unlike updateVideoPlayState. It is ignored
     * when the state is not Success.
     */
    fun onVideoPlayStateChanged(videoPlayState: VideoPlayState) {
        viewModelScope.launch {
            (uiState.value as? UIState.Success)?.data?.let { loadedState ->
                mutableUiState.value = UIState.Success(
                    loadedState.copy(
                        currentPagePlayStatus = videoPlayState
                    )
                )
            }
        }
    }

    /**
     * Stores the hidden swipe-up flag, then reads it back for displaySwipeUpHint.
     * isExtraTimeVideoFinished becomes true when the current page is the last nominee of its poll.
     */
    fun hideSwipeUp() {
        viewModelScope.launch(Dispatchers.IO) {
            pollGameService.pollGamesRepository.localStore.hideSwipeUp()
            val loadedState = (uiState.value as UIState.Success).data
            val showPrizePanel = pollGameService.pollGamesRepository.localStore.getSwipeUpValue()
            val isLastSwipeUp = loadedState.currentPage?.isLastPage == true
            mutableUiState.value = UIState.Success(
                loadedState.copy(
                    displaySwipeUpHint = showPrizePanel,
                    isExtraTimeVideoFinished = isLastSwipeUp
                )
            )
        }
    }

    /**
     * Changes the state synchronously on the caller's thread and allows only PAUSED to PLAYING and
     * PLAYING to PAUSED. For example, asking for PAUSED while STOPPED changes nothing, and so does
     * asking for the current state.
     */
    fun updateVideoPlayState(videoPlayState: VideoPlayState) {
        val loadedState = (uiState.value as UIState.Success).data

        // specific play state changes allowed
        when (loadedState.currentPagePlayStatus) {
            VideoPlayState.PAUSED -> {
                if (videoPlayState == VideoPlayState.PLAYING) {
                    mutableUiState.value = UIState.Success(
                        loadedState.copy(
                            currentPagePlayStatus = videoPlayState
                        )
                    )
                }
            }

            VideoPlayState.PLAYING -> {
                if (videoPlayState == VideoPlayState.PAUSED) {
                    mutableUiState.value = UIState.Success(
                        loadedState.copy(
                            currentPagePlayStatus = videoPlayState
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Does nothing when there is no current page. A share tracking event is sent only when a
     * screen name can be built. The share text comes from the remote URL format of the current
     * poll and nominee.
     */
    fun onShareButtonClick(onClickListener: (Intent) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentPageModel =
                (uiState.value as UIState.Success).data.currentPage ?: return@launch
            val pollInfo = currentPageModel.pollInfo
            createPollScreenTracking(
                pollInfo,
                competitionGetterHelper.getCompetition(pollInfo.competitionId)
            )?.buildScreenName(trackingConfig)?.let { screenKey ->
                val shareText = "Share poll - [PLACEHOLDER_SCREEN_NAME]"
                    .replace("[PLACEHOLDER_SCREEN_NAME]", screenKey)
                GlobalTrackerHelper.Share.trackShare(ShareTrackingDefinition(shareText, "content"))
            }
            // When the competition has no share format, shareText stays empty and an intent is
            // still created and passed on.
            val shareUrlFormat = rsRepository.getContentByType2(CoreContent.Type.POLLGAMES, pollInfo.competitionId)?.shareUrlFormat
            val chooserText = application.getString(R.string.core_lib_share_app_chooser)
            val nomineeId = currentPageModel.nomineeInfo.nomineeId
            val pollId = pollInfo.id
            var shareText = ""
            if (shareUrlFormat != null) {
                // Builds the long game name. For example, GOT with ROUND gives "goal-of-the-round"
                // and POTW with SEASON gives "player-of-the-season". UNKNOWN gives an empty name.
                val gameName = when (pollInfo.type) {
                    PollInfo.Type.POTW -> "[PLACEHOLDER_GAME_TYPE][PLACEHOLDER_GAME_SUBTYPE]"
                        .replace("[PLACEHOLDER_GAME_TYPE]", "player-of-the-")
                    PollInfo.Type.GOT -> "[PLACEHOLDER_GAME_TYPE][PLACEHOLDER_GAME_SUBTYPE]"
                        .replace("[PLACEHOLDER_GAME_TYPE]", "goal-of-the-")
                    PollInfo.Type.UNKNOWN -> ""
                }
                // A null subtype, or any subtype not listed, falls back to "week".
                val gameSubType = when (pollInfo.subtype) {
                    PollInfo.SubType.ROUND -> "round"
                    PollInfo.SubType.TOURNAMENT -> "tournament"
                    PollInfo.SubType.WEEK -> "week"
                    PollInfo.SubType.SEASON -> "season"
                    PollInfo.SubType.COMPETITION -> "competition"
                    else -> "week" // default fallback
                }
                val pollLongName = gameName.replace("[PLACEHOLDER_GAME_SUBTYPE]", gameSubType)

                // Fills the long game name, poll id and nominee id into the remote format.
                shareText = shareUrlFormat
                    .replace("[PLACEHOLDER_LONG_GAME_NAME]", pollLongName)
                    .replace("[PLACEHOLDER_POLL_ID]", pollId)
                    .replace("[PLACEHOLDER_NOMINEE_ID]", nomineeId)
            }
            val shareIntent = ShareHelper.createShareIntent(shareText, chooserText)
            // Called from the IO dispatcher coroutine, not the main thread.
            onClickListener(shareIntent)
        }
    }

    /**
     * Opens the prize sheet only for a GOT poll with TOURNAMENT or ROUND subtype, and only when
     * the remote content enables the prize feature and lists at least one supported language. A
     * null poll or missing content gives false.
     */
    private suspend fun showPrizePanel(context: Context, competitionId: String, pollInfo: PollInfo?) {
        val shouldShowPrizePanel = pollInfo?.let { poll ->
            val isGOTVotePollType = poll.type == PollInfo.Type.GOT &&
                (
                    poll.subtype == PollInfo.SubType.TOURNAMENT || poll.subtype == PollInfo.SubType.ROUND
                )
            val content = rsRepository.getContentByType2(
                CoreContent.Type.POLLGAMES,
                competitionId
            )
            val isPrizeFeatureEnabled = content?.isGOTTPrizeFeatureEnabled ?: false
            val supportedLanguages = content?.supportedLanguagesForGottPrize ?: emptyList()
            isPrizeFeatureEnabled && supportedLanguages.isNotEmpty() && isGOTVotePollType
        } == true

        if (shouldShowPrizePanel) {
            // Takes effect only if the video is currently PLAYING. Otherwise the play state stays
            // as it is.
            updateVideoPlayState(VideoPlayState.PAUSED)
            // Wait for the video to pause
            delay(250)
            // The prize bottom sheet is opened through the injected config with the given context
            // and competition.
            pollgamesConfig.openPrizeBottomSheet(context, competitionId)
        }
    }
}
