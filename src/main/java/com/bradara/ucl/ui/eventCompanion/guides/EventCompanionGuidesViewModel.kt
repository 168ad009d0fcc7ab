/*
 * Loads the guide articles for one city of an event-companion competition, keeps only those whose
 * tags match the user's tags or ticket tags, and exposes them as vertical media cards through a
 * state flow. On creation, the state is set to Loading and a coroutine fetches the guides in the
 * competition's locale. It orders the nodes by the navigation page link and builds a card for each
 * matching node. It then fires sponsor view tracking in the background and emits Success or Error
 * once. Dagger assisted injection supplies the competition id and city, and the companion object
 * wraps that factory for ViewModelProvider.
 */
package com.bradara.ucl.ui.eventCompanion.guides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesStateModel
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.IEventCompanionGuidesViewModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardTrackingParams
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.repository.EventCompanionRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.eventcompanion.model.collectTagsForCity
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.features.eidos.api.models.AttributeFootball
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The competition id and the active city are passed in at creation through the assisted factory;
 * the repositories and services come from the dependency graph.
 */
class EventCompanionGuidesViewModel @AssistedInject constructor(
    @Assisted val eventCompanionCompetitionId: String,
    @Assisted val activeCity: EventCompanionCity,
    val repository: EventCompanionRepository,
    private val environment: Environment,
    private val ecLanguageService: ECLanguageService,
    private val sponsorService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
) : ViewModel(), IEventCompanionGuidesViewModel {

    // User tags plus the tags of the tickets held for this competition and city
    private val relevantUserTags by lazy {
        // This is first evaluated inside the loading coroutine, at the first node it checks; later
        // reads reuse the cached list.
        val localDataSource = ticketsAndBenefitsRepository.localDataSource
        // Tickets are grouped by competition id; with no entry for this competition, no ticket
        // tags are added.
        val ticketTags = localDataSource
            .getTicketsByCompetition()[eventCompanionCompetitionId]
            ?.let { collectTagsForCity(activeCity.id, it) } ?: emptyList()

        // This combined list is what every guide node's tags are matched against.
        localDataSource.userTagsDataSource.getUserTagsFromLinks() + ticketTags
    }

    /**
     * Assigned in init rather than at the declaration; it starts as Loading and the loading
     * coroutine emits to it once.
     */
    override val stateFlow: MutableStateFlow<UIState<*>>

    init {
        stateFlow = MutableStateFlow(UIState.Loading)
        // Work started here is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        with(viewModelScope) {
            launch {
                // A null result from getGuides skips all card building and yields UIState.Error.
                val state = repository.getGuides(activeCity.guidesId, ecLanguageService.getLocale(eventCompanionCompetitionId))?.let {
                    val competition = competitionGetterHelper.getCompetition(competitionId = eventCompanionCompetitionId)
                    // Card order follows the page link items; ids missing from the nodes map are
                    // dropped, and a null page link leaves rawData null, so no cards are built.
                    val rawData = it.content.navigation.pageLink
                        ?.items
                        ?.map { it.nodeId }
                        ?.mapNotNull { nodeId -> it.nodes[nodeId] }

                    val cards = mutableListOf<VerticalMediaCardModel>()
                    rawData?.let { rawNodes ->
                        rawNodes.forEach { rawNode ->
                            val nodeAttributes = rawNode.attributes
                            val mainAttributes = nodeAttributes.main
                            // Only the first sponsor is used, and its config is looked up even for
                            // nodes that the tag filter then rejects.
                            val sponsor = nodeAttributes.sponsors?.firstOrNull()
                            val sponsorConfig = sponsor?.id?.let { id ->
                                sponsorService.getSrpSponsorConfig(
                                    competition,
                                    id,
                                    mainAttributes.sponsorTrackingId
                                )
                            }
                            // A node with null tags is checked against an empty tag list.
                            if (TagContentFilter.matchesAnyTag(relevantUserTags, nodeAttributes.tags ?: emptyList())) {
                                cards.add(
                                    VerticalMediaCardModel(
                                        backgroundImageUrl = rawNode.photo?.figures?.firstOrNull()?.image?.url(
                                            environment
                                        )
                                            ?: "",
                                        title = rawNode.title,
                                        sponsorUrl = sponsorConfig?.sponsorLogo,
                                        sponsorName = sponsorConfig?.sponsorName,
                                        params = nodeAttributes.stadiums?.let {
                                            // Params exist only when the node has stadium
                                            // attributes. The stadium postfix is the city's
                                            // tracking name for the first stadium attribute plus a
                                            // slash (name X gives "X/"), or an empty string when
                                            // there is no stadium or no mapped name.
                                            VerticalMediaCardParams(
                                                competitionId = eventCompanionCompetitionId,
                                                articleId = rawNode.id,
                                                trackingData = VerticalMediaCardTrackingParams(
                                                    activeCityName = activeCity.name,
                                                    stadiumPostfix = it
                                                        .filterIsInstance<AttributeFootball.AttributeStadium>()
                                                        .firstOrNull()?.let { stadium ->
                                                            activeCity.stadiumTrackingNames[stadium.id]?.plus("/")
                                                        } ?: "",
                                                    pageSection = mainAttributes.pageSection,
                                                    articleId = rawNode.id,
                                                    stadiumTrackingNameMapping = activeCity.stadiumTrackingNames,
                                                    competitionId = eventCompanionCompetitionId
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }

                    // An empty card list becomes null here, so the outer chain emits Error rather
                    // than Success with no cards.
                    cards.toList().takeIf { it.isNotEmpty() }?.also {
                        // Tracking runs in its own coroutine on the Default dispatcher, so it does
                        // not hold back the state emission; only cards with a sponsor name are
                        // tracked, and cards without params report an empty article id.
                        viewModelScope.launch(Dispatchers.Default) {
                            it.forEach { card ->
                                card.sponsorName?.also { sponsorName ->
                                    SponsorTrackingHelper.trackSponsorItemView(
                                        card.params?.articleId ?: "", sponsorName, "branded-card", "card"
                                    )
                                }
                            }
                        }
                    }
                }?.let {
                    // Here `it` is the non-empty card list produced above.
                    UIState.Success(EventCompanionGuidesStateModel(it))
                } ?: UIState.Error()
                // This is the only emission after the initial Loading value.
                stateFlow.emit(state)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Takes the city first, then the competition id, matching the assisted constructor
         * parameters; providesFactory calls it this way.
         */
        fun create(city: EventCompanionCity, competitionId: String): EventCompanionGuidesViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory, so the ViewModel store
         * creates the instance through its initializer and keeps it across configuration changes.
         */
        fun providesFactory(
            factory: Factory,
            competitionId: String,
            city: EventCompanionCity,
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                factory.create(city, competitionId)
            }
        }
    }
}
