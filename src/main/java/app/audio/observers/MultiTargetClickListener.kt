/*
 * Routes a click to one of many screen-specific actions, picked by switchId and applied to owner,
 * which must already be the type that branch expects. Many branches only forward the click to a
 * listener or callback the owner holds, and they do nothing when it is null. Others open a player,
 * match or video screen through UefaCoreConfiguration.get(), open the store page, toggle an
 * expandable referee section, or hand the owner and view to a static handleClick style helper. No
 * state is kept between clicks apart from what each owner stores itself.
 */
package app.audio.observers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment
import com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModelImpl
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.SideloadingDetector
import com.bradara.android.core.history.ui.component.viewholder.classicgame.HistoryVideoCarouselCardViewHolder
import com.bradara.android.core.history.ui.component.viewholder.popularmatch.HistoryPopularMatchesViewHolder
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonViewHolder
import com.bradara.android.core.ui.base.BaseRefreshableFragment
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.club.ClubDetailFragment
import com.bradara.android.core.ui.club.overview.viewholder.MatchInfoHeaderViewHolder
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModelImpl
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.android.core.ui.match.MatchUnitSizeMViewModelImpl
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardViewHolder
import com.bradara.android.core.util.Animator
import com.bradara.android.videoplayer.ui.ContinuousPlayerView
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.gaminghub.uclfantasy.framework.onMenuPopupClick
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SingleItemRecommendedAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.viewholder.LBLoadMoreViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog

/**
 * owner is typed Any and cast in each branch, so a switchId paired with the wrong owner type
 * throws ClassCastException on click. Values above 28 and below 7 go to the price dialog branch.
 * Values 0 to 6 were the libraries' own click handlers that the minifier merged in here; they stand
 * in [LibraryMultiTargetClickListener].
 */
class MultiTargetClickListener(
    val owner: Any,
    val switchId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (switchId) {
            7 -> (owner as BaseEidosLiveBlogFragment).onNewUpdatesClick()
            8 -> {
                val vm = owner as MatchEventPlayerDetailsViewModelImpl
                val playerId = vm.playerId
                // isNullOrEmpty rejects both null and an empty id, so no detail screen opens
                // without a player. The params list always has exactly one entry, with null as its
                // third argument.
                if (!playerId.isNullOrEmpty()) {
                    UefaCoreConfiguration.get().openers.playerDetailOpener.openPlayerDetail(
                        playerId, vm.matchId, arrayListOf(
                            PlayerDetailParams(vm.competitionId, vm.positionName, null)), vm.teamName)
                }
            }
            9 -> {
                val activity = owner as SideloadingDetector.SideloadingWarningActivity
                // Tracking runs before the try block, so the event is recorded even when opening
                // the store fails.
                GlobalTrackerHelper.App.trackInstallerEvent(view.context, "app_sideloaded_play_store_button")
                try {
                    val packageName = activity.intent.getStringExtra(
                        "EXTRA_PACKAGE_NAME"
                    )
                    // This is an ACTION_VIEW intent on an https store URL. If no activity can
                    // handle it, startActivity throws ActivityNotFoundException, which the catch
                    // below records and reports to the user.
                    activity.startActivity(Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    ))
                } catch (e: Exception) {
                    CrashlyticsTracker.recordException(e)
                    // A duration of 0 is Toast.LENGTH_SHORT. The application context is used here,
                    // not the activity.
                    Toast.makeText(activity.applicationContext, "Can't open Google Play", 0).show()
                }
            }
            10 -> {
                val holder = owner as HistoryVideoCarouselCardViewHolder
                // The ?. call skips the click when the holder has no clickListener.
                holder.clickListener?.onClick()
            }
            11 -> {
                val holder = owner as HistoryPopularMatchesViewHolder
                // If get() returns null, the click is ignored.
                holder.listenerRef.get()?.onShowAllMatchesClicked()
            }
            12 -> {
                val holder = owner as HistorySeasonViewHolder
                holder.onAllSeasonsClick()
            }
            13 -> (owner as BaseRefreshableFragment).showLoading()
            14 -> {
                val model = owner as StatisticsItemCardViewModel
                val listener = model.statisticsListener
                // markShown and markClicked run only when a listener exists, and both run before
                // onCardClicked.
                if (listener != null) {
                    model.markShown()
                    model.markClicked()
                    listener.onCardClicked()
                }
            }
            15 -> {
                val holder = owner as MatchInfoHeaderViewHolder
                // Tab.MATCHES is passed to the optional onTabSelected callback, and nothing
                // happens when it is unset.
                holder.onTabSelected?.invoke(ClubDetailFragment.Tab.MATCHES)
            }
            16 -> (owner as FeaturedVideosViewModelImpl).onClick.onClick(view)
            17 -> (owner as SmallVideoCardViewModelImpl).clickListener.onClick(view)
            18 -> {
                val vm = owner as MatchUnitSizeMViewModelImpl
                // matchWrapper!! throws NullPointerException if the wrapper was never set. The
                // three arguments are fixed here as true, null, false.
                UefaCoreConfiguration.get().openers.matchDetailOpener.open(
                    vm.matchWrapper!!.toMatchDetailOpenerData(true, null, false))
            }
            19 -> {
                val wrapper = owner as MatchWrapper
                val teaser = wrapper.highlightsVideo
                // Without a highlightsVideo nothing opens, even when additionalHighlightsVideos
                // has entries.
                if (teaser != null) {
                    UefaCoreConfiguration.get().videosOpener.openVideoOrHighlights(
                        view.context, teaser, wrapper.additionalHighlightsVideos)
                }
            }
            20 -> {
                val holder = owner as MatchInfoCardViewHolder
                val binding = holder.binding
                val other = binding.infoRefereeOtherReferees
                val arrow = binding.refereeArrow
                // A visibility of 0 is View.VISIBLE. A visible list collapses and its arrow turns
                // to 180 degrees. An invisible or gone list expands and its arrow returns to 0.
                // expanded is set to the new state before the animation starts.
                if (other.visibility == 0) {
                    holder.expanded = false
                    Animator.collapseView(other)
                    Animator.rotateView(arrow, 180.0f)
                } else {
                    holder.expanded = true
                    Animator.expandView(other)
                    Animator.rotateView(arrow, 0.0f)
                }
            }
            21 -> {
                val playerView = owner as ContinuousPlayerView
                // The controls toggle first, and then the optional callback receives the same
                // view. With a null callback, only the toggle happens.
                playerView.toggleControls()
                playerView.callback?.onVideoClicked(view)
            }
            // From here each branch hands the cast owner and view to a helper on that owner's
            // type. The final else takes every id with no branch of its own, so a wrong owner type
            // fails there with a cast exception.
            22 -> onMenuPopupClick(owner as PopupWindow, view)
            23 -> (owner as SingleItemRecommendedAdapter<*>).onTooltipClickCallback()
            24 -> (owner as SeasonStatsCardViewHolder).listener?.onStatsPage()
            25 -> LBLoadMoreViewHolder.onLoadMoreClick(owner as LBLoadMoreViewHolder, view)
            26 -> NotificationChannelSettingsDialogFragment.handleClick(owner as NotificationChannelSettingsDialogFragment, view)
            27 -> SkillBottomSheetDialog.handleClick(owner as SkillBottomSheetDialog, view)
            28 -> TeamFilterBottomSheetDialog.handleClick(owner as TeamFilterBottomSheetDialog, view)
            else -> PriceBottomSheetDialog.handleClick(owner as PriceBottomSheetDialog, view)
        }
    }
}
