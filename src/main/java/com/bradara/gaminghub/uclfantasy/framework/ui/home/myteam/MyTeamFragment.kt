/*
 * Shows the my team tab by observing MyTeamViewModel. The match-day list, the selected match day
 * and the game play state go to handler objects built around this fragment, while the team name
 * and points, the loader and error messages go straight to the views. A tap on a carousel item
 * calls selectMatchDay, and the new selection comes back through the same observers. Every
 * observer is tied to the view's lifecycle, so a recreated view subscribes again and is handed the
 * latest values, while live point polling is set up once per fragment in onCreate, apart from the
 * view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.MatchDayCarouselAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.OnMatchDayCarouselItemClickedCallback
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The home's my team tab: the match days the user played, and the user's team name and overall points. */
@AndroidEntryPoint(BaseVBFragment::class)
class MyTeamFragment : Hilt_MyTeamFragment<UclfantasyFragmentMyTeamBinding>(UclfantasyFragmentMyTeamBinding::inflate) {

    @Inject
    lateinit var track: Track

    /**
     * Scoped to this fragment, so it keeps its loaded match days when the view is recreated;
     * internal, like the adapter and the polling helper, so code of the module that is given this
     * fragment can reach it.
     */
    internal val myTeamViewModel: MyTeamViewModel by viewModels()

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    internal var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * Built on first use in bindMatchDayCarousel and kept by the fragment after its view is gone,
     * so the same adapter is attached again to a new view.
     */
    internal val matchDayCarouselAdapter: MatchDayCarouselAdapter by lazy {
        MatchDayCarouselAdapter(
            object : OnMatchDayCarouselItemClickedCallback {
                override fun onMatchDayCarouselItemClicked(matchDayUiModel: MatchDayUiModel) {
                    myTeamViewModel.selectMatchDay(matchDayUiModel)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Live player-point polling runs only while the game is live and this tab is in front.
        fragmentPollingHelper = FragmentPollingHelper(
            fragment = this,
            isLiveCallback = { myTeamViewModel.store.isGameLive() },
            startPollingCallback = { fantasyViewModel.startLivePlayerPointPolling() },
            stopPollingCallback = { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMatchDayCarousel()
        track.trackScreen(requireActivity(), TrackConstant.VIEW_MY_TEAM.screenName)
        binding.tvLabelPts.text = myTeamViewModel.store.getTranslation("mPts")
        // A new handler for each view, holding that view's binding.
        myTeamViewModel.teamNameAndTotPoints.observe(viewLifecycleOwner, Observer(TeamTitleAndPointsHandler(binding)))
        myTeamViewModel.showLoader.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        myTeamViewModel.message.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The initialize callback is set before the list is observed, so it is already in place when
     * the first list reaches the adapter.
     */
    private fun bindMatchDayCarousel() {
        binding.rvMatchDayCarousel.adapter = matchDayCarouselAdapter
        matchDayCarouselAdapter.setOnInitializeWithDataSetCallback(MatchDayCarouselInitializer(this))
        myTeamViewModel.matchDayUiModels.observe(viewLifecycleOwner, Observer(MatchDayListSubmitHandler(this)))
        myTeamViewModel.gamePlayState.observe(viewLifecycleOwner, Observer(GamePlayStateHandler(this)))
        myTeamViewModel.selectedMatchDay.observe(viewLifecycleOwner, Observer(MatchDaySelectionHandler(this)))
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updateMargin(top = inset.top)
    }

    /**
     * The adapter outlives the view, so it is detached here to keep it from holding on to the
     * destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.rvMatchDayCarousel.adapter = null
        super.onDestroyView()
    }
}
