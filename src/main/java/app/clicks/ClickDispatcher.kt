/*
 * Routes a click from any view to one of seventeen numbered actions or a default one, so a single
 * listener class serves adapters, view holders and fragments across the app. Whoever builds the
 * listener fixes the code and two untyped objects, target and payload. onClick later casts them
 * back and does one of three things: it calls an opener from the current UefaCoreConfiguration,
 * calls a listener held by an adapter, or forwards to a static handler on a view holder or
 * fragment. Nothing is kept between clicks beyond the three constructor values.
 */
package app.clicks

import android.view.View

import androidx.appcompat.widget.SearchView

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.reporter.ReporterCommentViewModelImpl
import com.bradara.android.core.component.lineup.viewmodel.LineUpTeamsHeaderViewModelImpl
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.viewholder.season.HistoryAllSeasonsCardGridAdapter
import com.bradara.android.core.ui.base.BaseSearchableListFragment
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.android.videoplayer.ui.ContinuousPlayerAdapter
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.data.search.dto.SearchResult
import com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces.FeaturedPlacesCategoriesAdapter
import com.bradara.feature.map.presentation.views.search.SearchResultAdapter
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBalloonOtherUserTeamTooltipBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.onValueClick
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot.EotCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder.MatchViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.onSponsorClick
import com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.GraphUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.LiveViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.PointsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.UpComingMatchViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter.PlayerItemViewHolder


/**
 * Shared click listener; [arrayType] selects the action run on [target] with [payload].
 */
class ClickDispatcher(val arrayType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Each branch casts target and payload to the types fixed for its arrayType, so a mismatched
     * pair throws ClassCastException at click time. Any code outside 12 to 28 falls through to the
     * else branch and is handled as a player click. Codes 0 to 11 were the libraries' own click
     * handlers that the minifier merged in here; they stand in [LibraryClickDispatcher].
     */
    override fun onClick(v: View?) {
        when (arrayType) {
            12 -> {
                val viewModel = target as ReporterCommentViewModelImpl
                val item = payload as GalleryPhotoItem
                // A null tracking model skips only the tracking call; the gallery still opens.
                val model = CardTrackingModelFactory.create(viewModel, null)
                if (model != null) {
                    CardTracker.trackItemSelect(model)
                }
                // The opener is looked up at click time, not when the listener is built, so it
                // comes from whichever configuration is current when the user taps.
                val opener = UefaCoreConfiguration.current.openers.galleryOpener
                // Only the photo's id, url and text are passed on to the opener.
                opener.openGalleryPhoto(OpenerGalleryPhotoItem(item.photoId, item.url, item.text))
            }
            13 -> {
                val teamId = target as String
                val viewModel = payload as LineUpTeamsHeaderViewModelImpl
                // The competition comes from the header view model rather than from the team, and
                // the final false is handed to the opener unchanged.
                UefaCoreConfiguration.current.openers.clubDetailOpener.open(teamId, viewModel.competitionId, false)
            }
            14 -> {
                val adapter = target as HistoryAllSeasonsCardGridAdapter
                val item = payload as HistorySeasonsPickerItemViewModel
                // With no listener set on the adapter, the ?. call makes the tap do nothing.
                adapter.selectedListener?.onSeasonSelected(item)
            }
            15 -> {
                val searchView = target as SearchView
                val fragment = payload as BaseSearchableListFragment
                // The keyboard is requested only when the search view has no focus, while
                // onSearchViewClicked runs in both cases.
                if (!searchView.hasFocus()) {
                    UiHelper.showKeyboard(searchView)
                }
                fragment.onSearchViewClicked()
            }
            16 -> {
                val model = target as FormGuideMatchModel
                val matchId = payload as String
                // Only continental matches open the match detail, so a form guide row whose region
                // is anything but CONTINENTAL ignores the tap.
                if (model.region == MatchCompetitionData.Region.CONTINENTAL) {
                    val opener = UefaCoreConfiguration.current.openers.matchDetailOpener
                    // The phase name is converted to the theme enum here, and the match id comes
                    // from the payload, not from the model.
                    val phase = ThemeCompetitionPhase.fromName(model.phase)
                    opener.open(
                        MatchDetailOpenerData(matchId, model.competitionId, model.seasonYear, false, null, false, phase),
                    )
                }
            }
            17 -> {
                val teamViewModel = target as LineupTeamViewModel
                val competitionTheme = payload as CompetitionTheme
                // The competition passed to the club opener is taken from the CompetitionTheme
                // payload.
                UefaCoreConfiguration.current.openers.clubDetailOpener
                    .open(teamViewModel.getCoachName() as String, competitionTheme.competition, false)
            }
            18 -> {
                val adapter = target as ContinuousPlayerAdapter
                val holder = payload as ContinuousPlayerAdapter.ViewHolder
                // The holder's root view is handed to the callback, and nothing happens when the
                // adapter has no callback.
                adapter.callback?.onItemClicked(holder.itemView)
            }
            19 -> {
                val adapter = target as FeaturedPlacesCategoriesAdapter
                val category = payload as Category
                // The four category fields are passed one by one, so the listener never receives
                // the Category object itself.
                adapter.listener.onFeaturedPlaceClicked(category.placeId, category.title, category.category, category.type)
            }
            20 -> {
                val adapter = target as SearchResultAdapter
                val search = payload as SearchResult
                // A null description becomes an empty string before it reaches the listener, while
                // placeId is passed as it is.
                adapter.listener.onSearchItemSelected(description = search.description.orEmpty(), placeId = search.placeId)
            }
            // From this code on, each branch only casts its two objects and forwards them,
            // together with the clicked view v, to a handler defined alongside its screen.
            21 -> onSponsorClick(target as SharedSponsorViewModel, payload as Sponsor, v)
            // Generic arguments are erased at runtime, so this cast checks only that target is a
            // Function1.
            22 -> onValueClick(target as Function1<String, Unit>, payload as String, v)
            23 -> EotCardViewHolder.handleCardClick(target as Card, payload as EotCardViewHolder, v)
            24 -> MatchViewHolder.onMatchClick(target as MatchViewHolder, payload as MatchItemUiModel.MatchItem, v)
            25 -> OtherUserTeamFragment.onTooltipClick(
                target as OtherUserTeamFragment,
                payload as UclfantasyLayoutBalloonOtherUserTeamTooltipBinding,
                v,
            )
            26 -> LiveViewHolder.onGraphClick(target as LiveViewHolder, payload as GraphUiModel, v)
            27 -> PointsViewHolder.handleRootClick(target as PointsViewHolder, payload as GraphUiModel, v)
            28 -> UpComingMatchViewHolder.handleRootClick(target as UpComingMatchViewHolder, payload as GraphUiModel, v)
            else -> PlayerItemViewHolder.onPlayerClick(target as PlayerItemViewHolder, payload as Player, v)
        }
    }
}
