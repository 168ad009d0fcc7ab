package com.bradara.feature.eidos.article

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.IEidosConfiguration
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.ArticleData
import com.bradara.feature.eidos.ui.data.ArticleDetailConfig
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.eidos.ui.utils.ArticleUiBuilder
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.PlayerToWatchRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the article named by [ArticleDetailParams] (by id, else by tag) through the article
 * provider and holds it, as [ArticleUiBuilder] maps it, as the screen's [UIState] of
 * [ArticleDetailUIState], with the theme of the article's competition.
 */
@HiltViewModel
class ArticleDetailScreenViewModel @Inject constructor(
    private val eidosRepository: EidosRepository,
    val themeProvider: ThemeProvider,
    private val competitionSwitcher: CompetitionSwitcher,
    private val matchDetailOpener: MatchDetailOpener,
    internal val pollService: PollService,
    private val articleDetailProvider: EidosArticleDetailProvider,
    private val application: Application,
    private val eidosConfiguration: IEidosConfiguration,
    private val rsRepository: RSRepository,
    private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionStructureRepository: CompetitionStructureRepository,
) : ViewModel() {

    private val playerToWatchRepository = PlayerToWatchRepository(application)

    internal val _uiState = MutableStateFlow<UIState<ArticleDetailUIState>>(UIState.Loading)
    val uiState: StateFlow<UIState<ArticleDetailUIState>> = _uiState.asStateFlow()

    private val _themeState = MutableStateFlow(themeProvider.theme)
    val themeState: StateFlow<Theme> = _themeState.asStateFlow()

    private var params: ArticleDetailParams? = null

    private var loadJob: Job? = null

    /**
     * Loads the article once per params; the same params again (a recomposition) keep the state.
     */
    fun setParams(context: Context, params: ArticleDetailParams) {
        if (this.params == params && _uiState.value !is UIState.Error) return
        loadArticleData(context, params, null)
    }

    /**
     * [language] overrides the params' forced language for an article loaded by tag; null keeps it.
     */
    fun loadArticleData(context: Context, params: ArticleDetailParams, language: String?) {
        this.params = params
        _uiState.value = UIState.Loading
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val articleLanguage = language ?: params.forcedLanguage
            val article = runCatching {
                val articleId = params.articleId
                val tag = params.tag
                when {
                    articleId != null -> articleDetailProvider.loadArticleById(articleId)
                    tag != null -> articleDetailProvider.loadArticleByTag(tag, articleLanguage)
                    else -> null
                }
            }.getOrNull()
            ensureActive()
            if (article == null) {
                _uiState.value = UIState.Error(errorMessage = "Article not found")
                return@launch
            }
            // The priority is an explicit id from the params, then the article's competition, then
            // the current one.
            val competitionId = params.competitionId
                ?: article.competitionId
                ?: competitionSwitcher.getCompetition().competitionId
            _themeState.value = params.forceThemeIdentifier
                ?.let { themeProvider.resolveTheme(it) }
                ?: themeForCompetition(themeProvider, competitionId)
            // A gallery main media shows the photos of its gallery; a gallery that fails to load
            // shows none.
            val gallery = article.mainMedia
                ?.takeIf { it.type == Article.MainMediaType.PHOTO_GALLERY }
                ?.id
                ?.let { galleryId -> runCatching { eidosRepository.loadGalleryById(galleryId) }.getOrNull() }
            // The player comparisons wait for their players' statistics, off the main thread.
            val articleData = withContext(Dispatchers.IO) {
                ArticleUiBuilder.transformPlayerStatistics(
                    ArticleData(article, null, gallery, emptyMap()),
                    playerToWatchRepository,
                )
            }
            _uiState.value = UIState.Success(buildState(context, articleData, competitionId, params))
        }
    }

    private fun buildState(
        context: Context,
        articleData: ArticleData,
        competitionId: String,
        params: ArticleDetailParams,
    ): ArticleDetailUIState {
        val article = articleData.article
        val theme = _themeState.value
        val header = ArticleUiBuilder.buildHeaderItem(context, article, competitionSwitcher, theme)
        val items = ArticleUiBuilder.buildArticleItems(
            application = application,
            article = article,
            relatedMatchItem = articleData.relatedMatch,
            gallery = articleData.photoGallery,
            playersStatisticsComparisonMap = articleData.comparedStatisticsMap,
            config = ArticleDetailConfig(params.competitionId, params.hideBanner, params.adBannerModel),
            eidosConfiguration = eidosConfiguration,
            compeId = competitionId,
            resolveCompetition = rsRepository::getCompetition,
            theme = theme,
            competitionSwitcher = competitionSwitcher,
            rsRepository = rsRepository,
            uiResources = uiResourcesProvider.forCompetitionCode(rsRepository.getCompetition(competitionId).competitionCode),
            currentPhase = competitionStructureRepository.getCompetitionStructure(competitionId).phase,
        )
        val anchorToOpen = params.anchorToOpen
        // The anchor paragraphs open a section and get a chip each.
        val headings = items.filterIsInstance<ParagraphItem>().filter { it.isAnchor }
        val activeIndex = headings.indexOfFirst { it.content == anchorToOpen }.coerceAtLeast(0)
        return ArticleDetailUIState(
            articleHeader = header,
            articleData = items,
            anchorChips = activeChips(headings, activeIndex),
            scrollToActive = anchorToOpen != null,
            sponsorBarData = null,
            backendCompetitionId = competitionId,
            eidosArticleHeaderImageRes = 0,
            pollBackgroundResId = 0,
            paragraphItems = items.filterIsInstance<ParagraphItem>().filterNot { it.isAnchor },
            topTipsList = null,
            ctaList = null,
        )
    }

    /**
     * The chips row flags only the active chip as anchor, so the screen highlights it.
     */
    private fun activeChips(headings: List<ParagraphItem>, activeIndex: Int): List<ParagraphItem> =
        headings.mapIndexed { index, heading -> heading.copy(isAnchor = index == activeIndex) }

    /**
     * Marks the chip at [index] active; the list scrolls to it only when a chip was picked.
     */
    fun onActiveChipChanged(index: Int) = onAnchorSelected(index, autoScroll = false)

    /**
     * A tap on an anchor chip: marks it active and asks the list to scroll to its section.
     */
    fun onClickAnchor(index: Int) = onAnchorSelected(index, autoScroll = true)

    /**
     * Marks the chip at [index] active; [autoScroll] asks the list to scroll to its section.
     */
    fun onAnchorSelected(index: Int, autoScroll: Boolean) {
        val state = (_uiState.value as? UIState.Success)?.data ?: return
        val chips = state.anchorChips.filterIsInstance<ParagraphItem>()
        if (index !in chips.indices) return
        _uiState.value = UIState.Success(
            state.copy(anchorChips = activeChips(chips, index), scrollToActive = autoScroll),
        )
    }

    /**
     * Shares the article's headline and web link through the system chooser.
     */
    fun contentTap(item: HeaderItem, context: Context) {
        val text = listOfNotNull(item.content, item.webReference).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.content)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Opens the match of the related match item with [matchId]; an unknown id, or a match without
     * season, opens nothing.
     */
    fun onRelatedMatchClick(matchId: String) {
        val state = (_uiState.value as? UIState.Success)?.data ?: return
        val match = state.articleData.filterIsInstance<RelatedMatchItem>()
            .firstOrNull { it.matchItem.id == matchId }?.matchItem ?: return
        val seasonId = match.seasonYear?.toIntOrNull() ?: return
        matchDetailOpener.open(MatchDetailOpenerData(match.id, match.competitionId, seasonId))
    }

    /**
     * A vote on a poll of the article (poll id, node id, answer id).
     */
    fun onPollVote(pollId: String, nodeId: String, answerId: String) =
        ArticlePollVoter(this).vote(pollId, nodeId, answerId)
}

/**
 * Votes the answer [answerId] on the poll [pollId] of node [nodeId] and puts the poll item at
 * [pollIndex] back with the stored counts; a poll that was never stored keeps the state.
 */
internal suspend fun submitPollVote(
    viewModel: ArticleDetailScreenViewModel,
    pollId: String,
    nodeId: String,
    answerId: String,
    currentState: UIState.Success<ArticleDetailUIState>,
    pollIndex: Int,
    pollItem: PollItem,
) {
    val voted = viewModel.pollService.vote(pollId, nodeId, answerId) ?: return
    val pollDetail = pollItem.pollDetail.copy(
        answers = voted.answers.map { answer ->
            PollCardUiModel.PollAnswerData(
                answerId = answer.answerId,
                answerTitle = answer.answer,
                votes = answer.votes,
                isVoted = answer.answerId == voted.votedAnswerId,
            )
        },
        totalVotes = voted.totalVotes,
    )
    val articleData = currentState.data.articleData.toMutableList()
    articleData[pollIndex] = pollItem.copy(pollDetail = pollDetail)
    viewModel._uiState.value = UIState.Success(currentState.data.copy(articleData = articleData))
}
