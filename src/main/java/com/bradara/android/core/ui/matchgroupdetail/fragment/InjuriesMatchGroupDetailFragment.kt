/*
 * Loads injury and suspension data for the match's home and away teams in one request. It builds a
 * single view model from both sides and shows it as the only list item. An error message is shown
 * instead when either side is null, when no view model can be built, or when the request fails.
 * The observer is kept in the inherited disposables, and the screen is tracked under the
 * suspensions name.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.playerstatus.PlayerStatusRepository
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.internal.observers.ConsumerSingleObserver

@FragmentWithArgs
@AndroidEntryPoint(MatchGroupDetailFragment::class)
class InjuriesMatchGroupDetailFragment : Hilt_InjuriesMatchGroupDetailFragment() {

    override fun loadData() {
        // Without a context nothing is requested, and the loading state is left as it is.
        if (context == null) return

        val injuriesAndSuspensions = PlayerStatusRepository.loadPlayerStatus(
            requireContext(),
            detailsArgs.matchId,
            detailsArgs.homeTeamArgs.teamId,
            detailsArgs.awayTeamArgs.teamId,
            true
        )
        // The observer is both subscriber and Disposable, so the same object is tracked in
        // disposables.
        val observer = ConsumerSingleObserver(
                ::handleLoaded, ::handleError
        )
        injuriesAndSuspensions.subscribe(observer)
        disposables.add(observer)
    }

    private fun handleLoaded(pairPlayersWithHomeSideFirst: Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>) {
        val injuryHomeSide = pairPlayersWithHomeSideFirst.first
        val injuryAwaySide = pairPlayersWithHomeSideFirst.second
        // A null list for either side counts as a failure, even if the other side has data.
        if (injuryHomeSide == null || injuryAwaySide == null) {
            showErrorMessage()
        } else {
            val injuriesViewModel = InjuriesHolderImpl.create(
                    detailsArgs.matchId,
                    detailsArgs.homeTeamArgs,
                    detailsArgs.awayTeamArgs,
                    injuryHomeSide,
                    injuryAwaySide,
                    false,
                    false
            )

            // create can return null; that case shows the error rather than an empty list.
            if (injuriesViewModel != null) {
                adapter.matches = listOf(injuriesViewModel)
                hideLoading()
            } else {
                showErrorMessage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
    }

    private fun handleError(throwable: Throwable) {
        // The error view is shown only while the fragment is attached.
        if (isAdded) {
            showErrorMessage()
        }
    }

    override fun trackScreen() {
        val application = requireActivity().application
        val matchId = detailsArgs.matchId
        // For example, match id 42 gives the suffix "match/42/suspensions/".
        val uelScreen = "match/$matchId/suspensions/"
        val competition = CompetitionHelper.getCurrentCompetition()
        GlobalTrackerHelper.trackScreen(
            application,
            ScreenTrackingDefinition(
                "suspensions",
                "card grouping expanded",
                "suspensions",
                competition = competition,
                screenNameSuffix = uelScreen
            )
        )
    }
}
