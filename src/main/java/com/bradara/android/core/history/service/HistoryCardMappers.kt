package com.bradara.android.core.history.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryMatchImpl
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.android.core.rest.model.photo.Photo as HeaderPhoto
import com.bradara.android.core.rest.model.photo.PhotoGallery as HeaderGallery
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery

/** The best memories carousel of a (category, teasers) pair, as [BestMemoriesCarouselMapper]. */
internal fun Pair<String, List<FeedItemTeaser>>.toBestMemoriesViewModels() =
    BestMemoriesCarouselMapper(first to ContentTeaser.fromList(second))

/** The classic games carousel of a (category, teasers) pair, as [ClassicGamesCarouselMapper]. */
internal fun Pair<String, List<FeedItemTeaser>>.toClassicsGameCardViewModels(sourceName: String) =
    ClassicGamesCarouselMapper(sourceName)(first to ContentTeaser.fromList(second))

/** The season picker of the finals, as [SeasonPickerMapper]. */
internal fun List<MatchWrapper>.toSeasonYearCardViewModels() = SeasonPickerMapper(this)

/** The season cards of the finals, one per decade, as [SeasonPickerCardsMapper]. */
internal fun List<MatchWrapper>.toSeasonYearCardViewModels(activity: FragmentActivity) =
    SeasonPickerCardsMapper(activity)(this)

/** The editor's pick card of the teaser, as [EditorsPickMapper]. */
internal fun FeedItemTeaser?.toVideoCardViewModel(context: Context) = EditorsPickMapper(context)(this)

/** The winner card headers, the first expanded, as [WinnerCardHeadersMapper] and [WinnerCardsInitialStateMapper]. */
@Suppress("UNCHECKED_CAST")
internal fun List<TeamStatistic>.toWinnerViewModels() =
    WinnerCardsInitialStateMapper(WinnerCardHeadersMapper(this) as List<HistoryWinnersCardHeaderViewModel>)

/** The decade selector followed by the finals, as [FinalsTabMapper]. */
internal fun List<MatchWrapper>.toFinalViewModels() = FinalsTabMapper(this)

/** The content teasers among the feed items, as [FeaturedVideoTeasersMapper]. */
internal fun List<FeedItemTeaser>.toVideoCardViewModels() = FeaturedVideoTeasersMapper(this)

/** The featured videos card titled [title], as [FeaturedVideosBuilder]. */
internal fun List<ContentTeaser>.addHeader(title: String) = FeaturedVideosBuilder(title)(this)

/** Standalone match cards without a top title, as [StandaloneMatchCardsMapper]. */
@Suppress("UNCHECKED_CAST")
internal fun List<MatchWrapper>.toHistoryMatchViewModels() =
    StandaloneMatchCardsMapper(this) as List<HistoryMatchImpl>

/** The road-to-the-final card of the matches, as [RoadToFinalMapper]. */
internal fun List<MatchWrapper>.toHistoryMatchViewModels(
    activity: FragmentActivity,
    usage: HistoryPopularMatchesViewModel.ViewUsage
) = RoadToFinalMapper(activity, usage)(this)

/** The decade selector with [decade] chosen at [position], as [DecadeSelectorCallable]. */
@Suppress("UNCHECKED_CAST")
internal fun List<Any?>.toDecadePicker(decade: Int?, position: Int) =
    DecadeSelectorCallable(position, decade, this as List<Any>).call()

/** The season hub header of the gallery: its title and its photos, as the header reads them. */
internal fun PhotoGallery.toSeasonHeaderViewModel() =
    HeaderGallery(id, title, photos.map { HeaderPhoto(it.id ?: it.urn, it.caption, it.imageUrl, it.credits, null) })
