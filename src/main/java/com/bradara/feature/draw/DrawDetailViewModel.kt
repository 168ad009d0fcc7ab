/*
 * Builds and keeps the screen state of one draw's detail page, starting from navigation parameters
 * that give either a draw id or a season, competition and optional round. The init coroutine loads
 * the draw once and emits a full Success state with theme, tabs, header, video and procedures
 * article. Only if the draw passes isLiveOrFinished does it then start polling, maybe show a
 * one-time follow snackbar, and collect the polling channel keyed by this instance's toString.
 * Later updates go through a mutex and copy the current Success state, so they assume the first
 * load has succeeded. The channel is removed in onCleared.
 */
package com.bradara.feature.draw

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.VideoAdPreroll
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.result.toDrawUiState
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The coroutine scope parameter runs the initial load and collection, while follow-up emissions
 * are launched in viewModelScope.
 */
class DrawDetailViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted val drawParams: DrawDetailFragmentParams,
    private val drawPollingService: DrawPollingService,
    private val drawRepository: IDrawRepository,
    private val eidosRepository: EidosRepository,
    private val masRepository: MasRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val rsRepository: RSRepository,
    private val drawThemeProvider: DrawThemeProvider,
    private val preferencesProvider: IDrawPreferencesProvider,
    scope: CoroutineScope,
) : ViewModel(), IDrawDetailViewModel {

    private val tabsProvider = DrawTabsProvider

    /**
     * Serialises onDrawApiModelUpdated so that polling updates arriving close together each read,
     * copy and emit the state in turn, and none overwrites a newer copy with one built from an
     * older read.
     */
    private val drawUpdateMutex = Mutex()

    /**
     * Starts as Loading. It becomes Error if no draw can be resolved, otherwise Success, which the
     * later copy-based updates rely on.
     */
    override val state = MutableStateFlow<UIState<DrawDetailViewState>>(UIState.Loading)

    init {
        scope.launch {
            // A null result means loadDrawDetail has already emitted an Error, so nothing else
            // runs.
            val drawApiModel = loadDrawDetail() ?: return@launch

            // Draws that fail this check keep their first snapshot. They are not polled and get no
            // toast or channel collection.
            if (!isLiveOrFinished(drawApiModel)) {
                return@launch
            }

            startPolling(drawApiModel.drawId)

            // The flag lives in a process-wide object, so the follow snackbar shows at most once
            // per process across all instances of this screen.
            if (!FollowTeamsToastHelper.followTeamsToastShown) {
                drawApiModel.status.apply {
                    // The toast needs a followed draw whose current status is LIVE or UPCOMING.
                    if (this.isFollowed && (this.currentStatus == DrawAPIModel.Status.StatusEnum.LIVE || this.currentStatus == DrawAPIModel.Status.StatusEnum.UPCOMING)) {
                        val toast =
                            SnackbarData(
                                message = ComposeStringBuilder(R.string.draw_following_team_toast_message),
                                duration = SnackbarDuration.NEVER,
                                action = SnackbarData.Action(
                                    label = ComposeStringBuilder(R.string.core_lib_ok),
                                    onClick = {
                                        viewModelScope.launch {
                                            // The OK action removes the snackbar by copying the
                                            // current Success state with snackBarData set to null.
                                            val oldState =
                                                (state.value as UIState.Success).data
                                            state.emit(
                                                UIState.Success(
                                                    oldState.copy(
                                                        snackBarData = null
                                                    )
                                                )
                                            )
                                        }
                                    }
                                )
                            )

                        viewModelScope.launch {
                            // The flag is set inside the launched coroutine, just before the
                            // snackbar is put into state.
                            FollowTeamsToastHelper.followTeamsToastShown = true

                            val oldState =
                                (state.value as UIState.Success).data
                            state.emit(
                                UIState.Success(
                                    oldState.copy(
                                        snackBarData = toast
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // One channel per instance, keyed by toString and removed in onCleared. Null items are
            // dropped, and models for other draws are ignored, so only updates for the loaded draw
            // reach the mutex-guarded update.
            drawPollingService.getChannel(this@DrawDetailViewModel.toString()).consumeAsFlow().filterNotNull().collect { drawModel ->
                if (drawModel.drawId == drawApiModel.drawId) {
                    viewModelScope.launch {
                        onDrawApiModelUpdated(drawModel)
                    }
                }
            }
        }
    }

    private suspend fun loadDrawDetail(): DrawAPIModel? {
        // A direct draw id takes priority. Without it, the draw is looked up from season and
        // competition, each taken from the round first and then from closestDraw.
        val drawId = drawParams.drawDefinition?.drawId
        val drawModel = if (drawId != null) {
            // The first load forces a refresh and asks for every optional field.
            drawRepository.getDrawDetails(
                forceRefresh = true,
                DrawAPIOptionalField.entries.toList(),
                drawId
            )
        } else {
            val season = drawParams.round?.season ?: drawParams.closestDraw?.season
            val competitionId =
                drawParams.round?.competitionId ?: drawParams.closestDraw?.competitionId
            // If either season or competition is missing, the model stays null and the Error below
            // is emitted.
            if (season != null && competitionId != null) {
                loadRelevantDraw(season, competitionId, drawParams.round?.roundId)
            } else null
        }

        if (drawModel == null) {
            state.emit(
                UIState.Error(
                    errorMessage = "Retireved NULL drawApiModel for given DrawDetailFragmentParams"
                )
            )
            return null
        }

        val status = drawModel.status
        // The theme phase comes from the first round's first result group and falls back to the
        // first round's own details phase.
        val phase = drawModel.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
            ?: drawModel.rounds?.firstOrNull()?.details?.phase?.name

        val competitionPhase = ThemeCompetitionPhase.fromName(phase)
        val themePhase = drawThemeProvider.resolveThemePhase(
            drawModel.competitionId,
            drawModel.drawId,
            competitionPhase?.name
        )
        val theme = drawThemeProvider.themeProvider.themeForCompetition(drawModel.competitionId, drawModel.seasonYear, themePhase)

        val tabs = tabsProvider.buildTabs(
            status.currentStatus.toDrawUiState(),
            status.previousStatus.toDrawUiState(),
            status.isFollowed
        )

        val header = drawModel.toDetailedHeader()
        val proceduresArticleId =
            loadProcedureArticleId(drawModel.drawId)

        // Opens tab 1 only when a draw has gone from LIVE back to UPCOMING. Every other status
        // pair opens tab 0.
        val defaultSelectedTab =
            if (status.currentStatus == DrawAPIModel.Status.StatusEnum.UPCOMING &&
                status.previousStatus == DrawAPIModel.Status.StatusEnum.LIVE
            ) 1 else 0

        val videoHeader = getVideoHeader(drawModel)

        val articleThemePhase = drawThemeProvider.resolveThemePhase(
            drawModel.competitionId,
            drawModel.drawId,
            competitionPhase?.name
        )
        val articleTheme = drawThemeProvider.themeProvider.themeIdentifierProvider.identifierForCompetition(drawModel.competitionId, drawModel.seasonYear, articleThemePhase)

        state.emit(
            UIState.Success(
                DrawDetailViewState(
                    theme = theme,
                    tabs = tabs,
                    drawApiModel = drawModel,
                    header = header,
                    videoHeader = videoHeader,
                    procedureArticleId = proceduresArticleId,
                    selectedTab = defaultSelectedTab,
                    ableToDisplayDrawDetailSection = isLiveOrFinished(drawModel),
                    snackBarData = null,
                    themeCompetitionPhase = competitionPhase,
                    articleForcedThemeIndentifier = articleTheme
                )
            )
        )
        return drawModel
    }

    /**
     * Picks a video URL and ad-preroll data by status, then builds a VAST ad URL. It returns a
     * header only when a non-empty URL was found.
     */
    private suspend fun getVideoHeader(drawModel: DrawAPIModel): DrawDetailHeaderVideo? {
        val competitionId = drawModel.competitionId
        val videoId = drawModel.videoPath
        var videoUrl: String? = null

        var videoAdPreroll: VideoAdPreroll? = null

        when (drawModel.status.currentStatus) {
            // Before and during the draw, a video is only used when the draw is flagged live and
            // has a video path.
            StatusEnum.UPCOMING,
            StatusEnum.LIVE -> {
                if (drawModel.status.isLive && !videoId.isNullOrEmpty()) {
                    videoUrl = videoId
                    videoAdPreroll =
                        this.rsRepository.getContentByType2(
                            CoreContent.Type.DRAW,
                            competitionId
                        )?.videoAdPreroll
                }
            }

            StatusEnum.FINISHED -> {
                // A finished draw with its own video path uses it directly, with preroll data from
                // remote content for the competition.
                if (!videoId.isNullOrEmpty()) {
                    videoUrl = videoId
                    videoAdPreroll =
                        this.rsRepository.getContentByType2(
                            CoreContent.Type.DRAW,
                            competitionId
                        )?.videoAdPreroll
                } else {
                    // A finished draw with no videoId falls back to its replay: the first draw video
                    // of its competition published from the draw's date on. The stream URL then
                    // comes from that content's access rights, and a missing round id means no
                    // header at all.
                    val roundId = drawModel.rounds?.firstOrNull()?.roundId
                    if (roundId.isNullOrEmpty()) return null
                    // The draw date is formatted in UTC as year-month-day, a literal T, hours,
                    // minutes, seconds and a literal Z, and is sent as the start of the search.
                    val content = this.eidosRepository.loadDrawVideoData(
                        startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(drawModel.date),
                        endDate = null,
                        gameTitle = competitionId,
                        order = "attributes.firstPublicationDate",
                        language = LanguageHelper.getCurrentLanguageString()
                    )
                    if (content != null) {
                        val accessRights = this.masRepository.loadAccessRights(content.id)
                        // The URL is the HLS stream of the first access right. If there are no
                        // access rights, the URL stays null and no header is returned.
                        videoUrl = accessRights?.firstOrNull()?.hlsStreamUrl
                        videoAdPreroll = VideoAdPreroll(
                            contentId = content.id,
                            section = content.mainSubtitle,
                            kind = content.mainTitle,
                            vastUrlContext = "draw", // TODO how compose the vastUrlContext?
                            sponsorName = content.sponsorCode
                        )
                    }
                }
            }
        }

        val competitionCode =
            this.competitionGetterHelper.getCompetition(competitionId).competitionCode

        val applicationId =
            this.rsRepository.getPreroll(this.context)?.applicationId ?: ""
        val vastAdUrl =
            VastUrlBuilder.build(
                competition = competitionCode,
                applicationId = applicationId,
                languageCode = LanguageHelper.getCurrentLanguageString(),
                section = videoAdPreroll?.section ?: "Editorial",
                kind = videoAdPreroll?.kind ?: "Video",
                vastUrlContext = videoAdPreroll?.vastUrlContext ?: "draw",
                sponsorName = if (videoAdPreroll?.sponsorName.isNullOrEmpty()) null else videoAdPreroll?.sponsorName,
                adsConsent = this.preferencesProvider.getPreRollMode()
            )

        val drawStatus = drawModel.status

        // Live subtype needs the isLive flag and a current status of UPCOMING or LIVE. A finished
        // draw always counts as VOD.
        val videoIsLive = drawStatus.isLive && (drawStatus.currentStatus == DrawAPIModel.Status.StatusEnum.UPCOMING || drawStatus.currentStatus == DrawAPIModel.Status.StatusEnum.LIVE)

        return if (!videoUrl.isNullOrEmpty()) {
            val translation =
                drawModel.translations.title

            val localizedName =
                LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(
                        translation,
                        Language::class.java
                    )
                )
            val lower = competitionId.lowercase()
            // The analytics category joins localized name, lowercased competition and draw id,
            // e.g. "Group Draw", "ABC", "42" become "Group Draw - abc - 42".
            val drawId = drawModel.drawId
            val asset = VideoAsset.createWithAdUrl(
                videoUrl = videoUrl,
                title = null,
                category = "$localizedName - $lower - $drawId",
                subType = if (videoIsLive) "draw live" else "draw vod",
                adUrl = vastAdUrl
            )
            DrawDetailHeaderVideo(
                videoHeaderModel = VideoHeaderModel(
                    videoUrl,
                    asset,
                    null,
                    false,
                    true,
                    null
                ),
                drawName = LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(
                        translation,
                        Language::class.java
                    )
                )
                    ?: "",
                drawId = drawModel.drawId,
                competitionCode = competitionGetterHelper.getCompetition(competitionId).competitionCode
            )
        } else null
    }

    /**
     * Fetches the draw again without forcing a refresh and without optional fields, then looks up
     * the article for its first round. A missing draw or an empty round id gives null.
     */
    private suspend fun loadProcedureArticleId(drawId: String): String? {
        val relevantDraw = drawRepository.getDrawDetails(false, emptyList(), drawId) ?: return null
        val roundId = relevantDraw.rounds?.firstOrNull()?.roundId
        if (roundId.isNullOrEmpty()) return null

        return eidosRepository.loadDrawProceduresArticleId(
            relevantDraw.competitionId,
            roundId,
            LanguageHelper.getCurrentLanguageString()
        )
    }

    /**
     * Draws come back in descending order. With a round id, the first draw containing that round
     * wins. Without one, the first FINISHED or LIVE draw wins. An empty list gives null.
     */
    private suspend fun loadRelevantDraw(
        season: String,
        competitionId: String,
        roundId: String?
    ): DrawAPIModel? {
        val allDraws = drawRepository.getDraws(
            competitionId,
            season,
            DrawAPIOptionalField.entries.toList(),
            Order.DESC
        )

        return if (roundId != null)
            allDraws.firstOrNull { it.rounds?.any { it.roundId == roundId } ?: false }
        else
            allDraws.firstOrNull { it.status.currentStatus == DrawAPIModel.Status.StatusEnum.FINISHED || it.status.currentStatus == DrawAPIModel.Status.StatusEnum.LIVE }
    }

    /**
     * With an id, polling starts at once for that draw. Without one, the draw is resolved again
     * from the parameters, pushed through an update, and then polled. If it cannot be resolved,
     * Error is emitted.
     */
    private suspend fun startPolling(drawId: String?) {
        if (drawId != null) {
            drawPollingService.startPollingWithIds(listOf(drawId), true)
        } else {
            val season = drawParams.round?.season ?: drawParams.closestDraw?.season
            val competitionId =
                drawParams.round?.competitionId ?: drawParams.closestDraw?.competitionId
            if (season != null && competitionId != null) {

                val relevantDraw = loadRelevantDraw(season, competitionId, drawParams.round?.roundId)
                if (relevantDraw != null) {
                    viewModelScope.launch {
                       onDrawApiModelUpdated(relevantDraw)
                    }

                    drawPollingService.startPollingWithIds(listOf(relevantDraw.drawId), true)
                } else {
                    // draw not found
                    state.emit(UIState.Error())
                }
            } else {
                // draw not found
                state.emit(UIState.Error())
            }
        }
    }

    /**
     * Rebuilds only the status-driven parts: tabs, header, video header, model and display flag.
     * Theme, selected tab, procedures article and snackbar carry over from the current Success
     * state.
     */
    private suspend fun onDrawApiModelUpdated(drawModel: DrawAPIModel) = drawUpdateMutex.withLock {
        val tabs = tabsProvider.buildTabs(
            drawModel.status.currentStatus.toDrawUiState(),
            drawModel.status.previousStatus.toDrawUiState(),
            drawModel.status.isFollowed
        )
        val header = drawModel.toDetailedHeader()
        val videoHeader =
            getVideoHeader(drawModel)

        val oldState = (state.value as UIState.Success).data
        state.emit(
            UIState.Success(
                oldState.copy(
                    tabs = tabs,
                    header = header,
                    videoHeader = videoHeader,
                    drawApiModel = drawModel,
                    ableToDisplayDrawDetailSection = isLiveOrFinished(drawModel)
                )
            )
        )
    }

    override fun selectTab(index: Int) {
        viewModelScope.launch {
            // Tab selection before a Success state exists, or after an Error, is ignored.
            if (this@DrawDetailViewModel.state.value is UIState.Success<*>) {
                val viewState = (state.value as UIState.Success<DrawDetailViewState>).data
                state.emit(
                    UIState.Success(
                        viewState.copy(selectedTab = index)
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same toString key as the collector in init, so the polling service releases
        // this instance's channel.
        drawPollingService.removeChannel(this@DrawDetailViewModel.toString())
    }

	@AssistedFactory
	interface Factory {
		fun create(params: DrawDetailFragmentParams): DrawDetailViewModel
	}

	object FollowTeamsToastHelper {
        /**
         * A mutable flag shared by all view model instances. Nothing shown resets it.
         */
        var followTeamsToastShown = false
    }

    companion object {
        /**
         * The returned factory registers a single initializer for this class that builds it
         * through the assisted factory with the given parameters.
         */
        fun providesFactory(
			assistedFactory: Factory,
			params: DrawDetailFragmentParams
		): ViewModelProvider.Factory {
			return InitializerViewModelFactoryBuilder()
				.apply {
					addInitializer(DrawDetailViewModel::class) { assistedFactory.create(params) }
				}
				.build()
		}

        /**
         * True for a followed draw, or for a non-null draw whose previous status is anything but
         * UPCOMING. A null model gives false. For example, an unfollowed draw with previous status
         * UPCOMING gives false, whatever its current status.
         */
        fun isLiveOrFinished(drawModel: DrawAPIModel?) = drawModel?.status?.isFollowed == true ||
                drawModel != null && drawModel.status.previousStatus != DrawAPIModel.Status.StatusEnum.UPCOMING
    }
}
