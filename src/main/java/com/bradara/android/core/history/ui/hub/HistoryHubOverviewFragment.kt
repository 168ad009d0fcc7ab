/*
 * Shows the overview tab of the history hub. After loading the tab's items and showing them, it
 * scans the list for popular matches and the first editors pick. From those it builds card
 * tracking models and reports them under the screen's tracking key. It also serves as the click
 * listener for season and video carousel view holders, switching the parent hub's tab. The
 * companion holds the screen tracking definition and the helpers that build the tracking models.
 */
package com.bradara.android.core.history.ui.hub

import android.util.Log
import android.view.View
import androidx.core.util.Pair
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistoryHubOverviewAdapter
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.viewholder.classicgame.HistoryVideoCarouselCardViewHolder
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonViewHolder
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.CardTrackingModelDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject

@AndroidEntryPoint(HistoryBaseListFragment::class)
@FragmentWithArgs
class HistoryHubOverviewFragment(
): Hilt_HistoryHubOverviewFragment(), HistorySeasonViewHolder.ClickListener, HistoryVideoCarouselCardViewHolder.ClickListener {

    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun createAdapter(): HistoryBaseAdapter {
        // The fragment is passed twice because it implements both view holder click listeners.
        return HistoryHubOverviewAdapter(this, this, themeProvider.theme, environment)
    }

    override fun loadInitialData() {
        if (activity != null) {
            val single = historyService.loadHubOverviewTab(requireContext())
            val observer = ConsumerSingleObserver<List<Any?>>(
                Consumer<List<Any?>> { data ->
                    if (isAdded && adapter != null && isViewAvailable()) {
                        // Items are shown before the tracking work below runs.
                        adapter?.updateItems(data)
                        loadingView().setVisibility(View.GONE)
                        var popularMatches: List<HistoryMatchViewModel> = emptyList()
                        var editorsPicksTeaser: FeedItemTeaser? = null
                        var editorsPickPosition = -1
                        // Each popular-matches item overwrites popularMatches, and the scan stops
                        // at the first editors pick. For example, with [X, Popular, EditorsPick,
                        // Popular2], the matches come from index 1, the pick from index 2, and
                        // index 3 is never read.
                        for (i in data.indices) {
                            val item = data[i]
                            if (item is HistoryPopularMatchesViewModel) {
                                popularMatches = item.matches
                            } else if (item is HistoryEditorsPickViewModel) {
                                editorsPicksTeaser = item.teaser
                                // The position is the pick's index in the full data list and
                                // becomes its tracking card index.
                                editorsPickPosition = i
                            }
                            // stop at the first editors pick
                            if (editorsPicksTeaser != null) {
                                break
                            }
                        }
                        // Tracking is skipped when no context is attached, but onDataLoaded still
                        // runs.
                        if (context != null) {
                            val historyObjectsList: MutableList<Any> = ArrayList()
                            if (popularMatches.isNotEmpty()) {
                                val popularMatchesCardModels: List<CardTrackingModel> = getCardTrackingModelsForPopularMatches(popularMatches)
                                historyObjectsList.addAll(popularMatchesCardModels)
                            }
                            if (editorsPicksTeaser != null) {
                                // This is null when the teaser's type and class do not match a
                                // known pair, or when a gallery has no id.
                                val editorsPicksCardModel: Any? = getCardTrackingModelForEditorsPicks(editorsPicksTeaser, editorsPickPosition)
                                if (editorsPicksCardModel != null) {
                                    historyObjectsList.add(editorsPicksCardModel)
                                }
                            }
                            // Only entries that implement CardTrackingModelDefinition are tracked;
                            // anything else is dropped by the filter.
                            CardTracker.trackItemList(screenTrackingDefinition.buildTrackingKey(), historyObjectsList.filterIsInstance<CardTrackingModelDefinition>())
                        }
                        onDataLoaded(data)
                    }
                },
                Consumer<Throwable> { throwable ->
                    Log.e("HistoryHubOverview", "Failed to load hub overview tab", throwable)
                    // On failure the error is logged and only the loading view is hidden, and
                    // onDataLoaded is not called.
                    if (isAdded && isViewAvailable()) {
                        loadingView().setVisibility(View.GONE)
                    }
                }
            )
            @Suppress("UNCHECKED_CAST")
            (single as Single<List<Any?>>).subscribe(observer)
            disposable = observer
        }
    }

    override fun onClick() {
        // Switches to the videos tab only when the parent is the hub fragment; otherwise the click
        // does nothing.
        val historyHubFragment = parentFragment
        if (historyHubFragment is HistoryHubFragment) {
            historyHubFragment.setActiveTab(HistoryHubFragment.Tab.VIDEOS)
        }
    }

    override fun onAllSeasonsClick() {
        val historyHubFragment = parentFragment
        if (historyHubFragment is HistoryHubFragment) {
            historyHubFragment.setActiveTab(HistoryHubFragment.Tab.SEASONS)
        }

        // After switching tabs, a click event for the all-seasons tap is sent.
        val trackingHashMap = hashMapOf("history_interaction" to "Tap all seasons")
        val historyTrackingModel = ClickTrackingDefinition("history_click", "Tap all seasons", "history", "history", trackingHashMap)
        GlobalTrackerHelper.Click.trackClick(historyTrackingModel)
    }

    companion object {

        /**
         * Evaluated once when the companion is initialised, so the switcher competition is read at
         * that moment and not on each use.
         */
        val screenTrackingDefinition: ScreenTrackingDefinition = ScreenTrackingDefinition(
            "hub",
            "history",
            "history",
            null,
            null,
            true,
            null,
            UefaCoreConfiguration.current.switcherCompetition,
            "history/",
            null
        )

        /**
         * Indexes count positions within the popular-matches list, not the full data list. A null
         * build result is skipped, so indexes can have gaps.
         */
        private fun getCardTrackingModelsForPopularMatches(popularMatches: List<HistoryMatchViewModel>): List<CardTrackingModel> {
            val popularMatchesCardModels: MutableList<CardTrackingModel> = ArrayList(popularMatches.size)
            for (i in popularMatches.indices) {
                val matchId = popularMatches[i].matchTeaser.match.id
                val builder = CardTrackingModel.Builder(matchId)
                builder.name = "popular match"
                builder.category = "history"
                builder.brand = CardTrackingModelFactory.competition.competitionId
                builder.index = i
                val matchCardModel = builder.build()
                matchCardModel?.let {
                    popularMatchesCardModels.add(it)
                }
            }
            return popularMatchesCardModels
        }

        /**
         * A model is built only when the teaser's declared type matches its class. Articles and
         * videos go through the factory, while galleries are built here. Any other combination
         * returns null.
         */
        private fun getCardTrackingModelForEditorsPicks(editorsPicksTeaser: FeedItemTeaser, position: Int): Any? {
            val teaser = editorsPicksTeaser.teaser
            var cardModel: Any? = null
            if (editorsPicksTeaser.type == FeedItemTeaser.Type.ARTICLE && teaser is ContentTeaser) {
                cardModel = CardTrackingModelFactory.createEditorsPickArticleCard(teaser, position)
            } else if (editorsPicksTeaser.type == FeedItemTeaser.Type.GALLERY && teaser is PhotoGalleryTeaser) {
                val id = teaser.id
                if (id != null) {
                    // A gallery with no title reports an empty title parameter.
                    val titleParameter = Pair("photogallery_title", teaser.title.orEmpty())
                    val builder = CardTrackingModel.Builder(id)
                    builder.name = "editors pick"
                    builder.category = "history"
                    builder.variant = "photogallery"
                    builder.customParams = titleParameter
                    builder.index = position
                    builder.brand = CardTrackingModelFactory.competition.competitionId
                    cardModel = builder.build()
                }
            } else if (editorsPicksTeaser.type == FeedItemTeaser.Type.VIDEO && teaser is ContentTeaser) {
                cardModel = CardTrackingModelFactory.createEditorsPickVideoCard(teaser, position)
            }
            return cardModel
        }
    }
}
