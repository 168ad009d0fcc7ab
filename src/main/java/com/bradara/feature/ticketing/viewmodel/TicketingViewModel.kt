/*
 * Builds and drives the state of the ticketing page. getTicketingData starts the seven suspend
 * repository calls concurrently and turns each domain model into its UI model through the private
 * toUIModel extensions. It then publishes one UIState through uiState. Each key-step handler goes
 * through updateKeySteps, which rewrites only the keySteps of the current Success state, so these
 * handlers do nothing before a load has succeeded. Link clicks are tracked first, then handed to
 * the LinkNavigationHandler. competitionId keeps the page id of the last load that was started.
 */
package com.bradara.feature.ticketing.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.BuyOfficialTicketsModel
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.model.SelectYourTeamModel
import com.bradara.feature.ticketing.api.model.TicketingArticleFaqsModel
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel
import com.bradara.feature.ticketing.api.repository.ITicketingRepository
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType
import com.bradara.feature.ticketing.ui.models.TicketingArticleCarouselUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The ticketing page of a competition: loads its sections (header, carousels, your teams, key
 * steps, ticket categories, official tickets, FAQ), opens its links and keeps the key steps'
 * open/closed state.
 */
@HiltViewModel
class TicketingViewModel @Inject constructor(
    private val repository: ITicketingRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val linkNavigationHandler: LinkNavigationHandler,
) : ViewModel() {

    @Inject lateinit var rsRepository: RSRepository

    /**
     * The state starts as Loading. Only this class writes it, and the UI reads it through uiState,
     * which is typed as a read-only StateFlow.
     */
    private val mutableUiState = MutableStateFlow<UIState<TicketingScreenUIModel>>(UIState.Loading)
    val uiState: StateFlow<UIState<TicketingScreenUIModel>> = mutableUiState

    /**
     * This stays empty until the first getTicketingData call, so getCompetitionId returns an empty
     * string before that.
     */
    private var competitionId: String = ""

    fun getCompetitionId(): String = competitionId

    fun findCompetition(competitionId: String?): Competition? = competitionGetterHelper.findCompetition(competitionId)

    /**
     * Loads every section of the page of [pageId] (the competition id) at once. Sections that are
     * not available stay null; a failure of the load shows the error state.
     */
    suspend fun getTicketingData(context: Context, pageId: String) {
        // The id is stored before loading, so it stays set to pageId even when the load fails.
        competitionId = pageId
        // Setting Loading first means a reload shows the loading state again, even after an
        // earlier Success.
        mutableUiState.value = UIState.Loading
        mutableUiState.value = try {
            // If any of the async calls throws, coroutineScope cancels the others and rethrows.
            // The catch below then turns the exception into an Error state instead of a partial
            // page.
            coroutineScope {
                // All seven requests start before any await, so they run concurrently and the load
                // takes about as long as the slowest one, not the sum of all of them.
                val header = async { repository.getHeaderContent(pageId) }
                val goodToKnow = async { repository.getGoodToKnowSection(pageId) }
                val howCanIGetTickets = async { repository.getHowCanIGetTicketSection(pageId) }
                val teams = async { repository.getTeamsQualifiedForTournament(pageId) }
                val keySteps = async { repository.getKeySteps(pageId) }
                val buyOfficialTickets = async { repository.getBuyOfficialTickets(pageId) }
                val faqs = async { repository.getFaqs(pageId) }
                // A null section stays null in the model. The ticket categories link is read
                // directly on this coroutine, not through async.
                UIState.Success(
                    TicketingScreenUIModel(
                        articleHeaderUIModel = header.await()?.toUIModel(),
                        goodToKnowCarrousel = goodToKnow.await()?.toUIModel(),
                        howCanIGetTicketsCarrousel = howCanIGetTickets.await()?.toUIModel(),
                        yourTeams = teams.await()?.toUIModel(),
                        keySteps = keySteps.await()?.toUIModel(),
                        ticketCategoriesUrl = repository.getTicketCategoriesLink(pageId),
                        buyOfficialTickets = buyOfficialTickets.await()?.toUIModel(),
                        ticketingFAQs = faqs.await()?.toUIModel(),
                        competitionTrackingName = findCompetition(pageId)?.competitionCode,
                        competitionId = pageId
                    )
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow, cancelling
            // the caller would be caught below and shown as an error.
            throw e
        } catch (e: Exception) {
            // An exception without a message gives an empty error text.
            UIState.Error(e, e.message ?: "")
        }
    }

    /**
     * Tracks the click when it comes with a definition, then opens the link (in the app when one
     * of its screens handles it).
     */
    fun openLink(
        context: Context,
        url: String,
        linkTrackingTitle: String?,
        clickTrackingDefinition: ClickTrackingDefinition?
    ) {
        // Tracking runs before navigation. With no definition the click is only navigated, not
        // tracked.
        clickTrackingDefinition?.let { GlobalTrackerHelper.Click.trackClick(it) }
        // The tracking title goes along as the clickable text of the link.
        linkNavigationHandler.handleLink(url, TrackingParams(url = url, clickableText = linkTrackingTitle))
    }

    /** A link tapped inside an article; a link without url has nowhere to go. */
    fun onArticleLinkClicked(context: Context, title: String, url: String?) {
        // Article links pass no tracking definition, so they are navigated but never
        // click-tracked.
        url?.let { openLink(context, it, title, null) }
    }

    /**
     * Main steps and "show more" steps toggle the same way, because toggleStep finds the step by
     * id in both lists.
     */
    fun handleOnKeyStepsMainStepClicked(step: KeyStepsUIModel.UIStep) = toggleStep(step)

    fun handleOnKeyStepsShowMoreStepClicked(step: KeyStepsUIModel.UIStep) = toggleStep(step)

    /** Shows or hides the steps behind "show more". */
    fun handleOnKeyStepsShowMoreClicked() = updateKeySteps { it.copy(isExpanded = !it.isExpanded) }

    /** Opens or closes a step; its mark on the timeline follows (Active when open). */
    private fun toggleStep(step: KeyStepsUIModel.UIStep) = updateKeySteps { keySteps ->
        val toggle = { s: KeyStepsUIModel.UIStep -> if (s.id == step.id) s.toggled() else s }
        // The toggle is mapped over both lists, so the step is found wherever it sits. Steps with
        // other ids are kept as they are, and if ids repeat, every match toggles.
        keySteps.copy(mainSteps = keySteps.mainSteps.map(toggle), moreSteps = keySteps.moreSteps.map(toggle))
    }

    /**
     * This does nothing unless the state is Success with non-null keySteps. Taking a function lets
     * each handler describe only its change to the key steps.
     */
    private fun updateKeySteps(change: (KeyStepsUIModel) -> KeyStepsUIModel) {
        // update retries its lambda when another write happens in between, so change may run more
        // than once and has to depend only on its argument.
        mutableUiState.update { state ->
            val data = (state as? UIState.Success)?.data
            val keySteps = data?.keySteps
            if (data != null && keySteps != null) UIState.Success(data.copy(keySteps = change(keySteps))) else state
        }
    }

    /**
     * Flips the open state and moves the mark between the Active and Default forms of the same
     * kind; an icon stays an icon and a number keeps its number. Example:
     * DefaultIndicatorNumber("3") on opening becomes ActiveIndicatorNumber("3"), and on closing it
     * returns to DefaultIndicatorNumber("3").
     */
    private fun KeyStepsUIModel.UIStep.toggled(): KeyStepsUIModel.UIStep {
        val open = !isExpanded.value
        val indicator = when (val type = indicatorType) {
            StepsIndicatorType.ActiveIndicatorIcon, StepsIndicatorType.DefaultIndicatorIcon ->
                if (open) StepsIndicatorType.ActiveIndicatorIcon else StepsIndicatorType.DefaultIndicatorIcon
            StepsIndicatorType.ActiveIndicatorNoIcon, StepsIndicatorType.DefaultIndicatorNoIcon ->
                if (open) StepsIndicatorType.ActiveIndicatorNoIcon else StepsIndicatorType.DefaultIndicatorNoIcon
            is StepsIndicatorType.ActiveIndicatorNumber ->
                if (open) type else StepsIndicatorType.DefaultIndicatorNumber(type.number)
            is StepsIndicatorType.DefaultIndicatorNumber ->
                if (open) StepsIndicatorType.ActiveIndicatorNumber(type.number) else type
        }
        // A new MutableState is made instead of setting the old one. The change then reaches the
        // UI through the new uiState value, and the step held by the previous state is left as it
        // was.
        return copy(indicatorType = indicator, isExpanded = mutableStateOf(open))
    }

    private fun ArticleHeaderModel.toUIModel() =
        ArticleHeaderUIModel(imageUrl, title, summary, primaryButton, secondaryButton)

    /**
     * Each article's articleId, imageTitle, imageUrl and promoUrl become the card's id, title,
     * image and link, in that order.
     */
    private fun TicketingArticlesModel.toUIModel() = TicketingArticleCarouselUIModel(
        title = carrouselTitleResId,
        items = items.map { TicketingArticleCarouselUIModel.Item(it.articleId, it.imageTitle, it.imageUrl, it.promoUrl) }
    )

    /**
     * placeholderNum becomes the count of extra teams. Each entry is checked at runtime, and any
     * entry that is not a Pair of a Team and a String page key is dropped without an error.
     */
    private fun SelectYourTeamModel.toUIModel() = SelectYourTeamUIModel(
        moreTeamsCount = placeholderNum,
        titleRes = sectionTitle,
        teams = teams.mapNotNull { entry ->
            val pair = entry as? Pair<*, *>
            val team = pair?.first as? Team
            val pageKey = pair?.second as? String
            if (team != null && pageKey != null) team to pageKey else null
        }
    )

    /**
     * Steps before the active one are done, the active one is open; the steps up to the active
     * one are always shown, the later ones behind "show more".
     */
    private fun KeyStepsModel.toUIModel(): KeyStepsUIModel {
        // When no step has the active node id, indexOfFirst gives -1 and the first step is treated
        // as active. Example: steps A, B and C with B active give index 1. A gets
        // DefaultIndicatorIcon, B gets ActiveIndicatorNumber("2") and is open, and C gets
        // DefaultIndicatorNumber("3"). The main steps are then A and B, and C sits behind "show
        // more". An empty list gives two empty lists.
        val activeIndex = steps.indexOfFirst { it.nodeId == activeStepNodeId }.coerceAtLeast(0)
        // Step numbers count from 1 by position in the list.
        val uiSteps = steps.mapIndexed { index, step ->
            val number = (index + 1).toString()
            KeyStepsUIModel.UIStep(
                id = step.nodeId,
                label = step.stepTitle,
                title = step.stepDescription,
                description = step.stepContent,
                indicatorType = when {
                    index < activeIndex -> StepsIndicatorType.DefaultIndicatorIcon
                    index == activeIndex -> StepsIndicatorType.ActiveIndicatorNumber(number)
                    else -> StepsIndicatorType.DefaultIndicatorNumber(number)
                },
                isExpanded = mutableStateOf(index == activeIndex)
            )
        }
        // "Show more" always starts collapsed. When the active step is the last one, moreSteps is
        // empty and hasMoreSteps is false.
        return KeyStepsUIModel(
            mainSteps = uiSteps.take(activeIndex + 1),
            moreSteps = uiSteps.drop(activeIndex + 1),
            isExpanded = false,
            showDisclaimer = shouldShowKeyStepsDisclaimer
        )
    }

    private fun BuyOfficialTicketsModel.toUIModel() =
        BuyOfficialTicketsUIModel(title, description, articleUrl, imageUrl)

    /**
     * The accordions are passed on unchanged; the button label and url become the FAQ link's label
     * and address.
     */
    private fun TicketingArticleFaqsModel.toUIModel() =
        TicketingArticleFaqsUIModel(title, accordions, buttonLabel, url)
}
