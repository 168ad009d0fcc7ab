/*
 * Fragment showing one match's info card, themed for the match's competition. onCreate reads the
 * required arguments and seeds the match from the polling service; onViewCreated picks the theme,
 * inflates the card stub and sets the loading state. Refreshes either ask the polling service to
 * push the known match again or load it once, and from each resume on, polling updates for this
 * match id rebind the card.
 */
package com.bradara.android.core.ui.matchdetail

import com.bradara.android.core.ui.base.BaseRefreshableFragment
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.databinding.FragmentMatchInfoBinding
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardViewHolder
import com.bradara.feature.core.navigation.MatchInfoFragmentArgs
import androidx.compose.ui.graphics.toArgb
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableFragment::class)
@FragmentWithArgs
class MatchInfoFragment : Hilt_MatchInfoFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read by hand from the arguments bundle in onCreate; the other lifecycle methods use it, so
     * it must be set first.
     */
    @Arg
    lateinit var args: MatchInfoFragmentArgs

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var matchService: MatchService

    @Inject
    lateinit var matchPollingService: MatchPollingService

    /**
     * Null until a match is found in the polling service or loaded; it decides both the loadData
     * path and whether loading is shown.
     */
    var matchWrapper: MatchWrapper? = null
    /**
     * Cleared with the view, so results arriving afterwards skip binding.
     */
    internal var cardViewHolder: MatchInfoCardViewHolder? = null
    private var binding: FragmentMatchInfoBinding? = null

    // The one-off load outlives a pause, which clears disposables, and is released with the view.
    private val loadDisposables = CompositeDisposable()

    override fun loadData() {
        val matchWrapper = matchWrapper
        if (matchWrapper != null) {
            // With a match already known, the polling service is asked to notify all observers,
            // and the card is rebound through the onResume subscription.
            matchPollingService.updateMatchNotifyAll(matchWrapper)
        } else {
            // Without a match, one load is made; success stores the wrapper, binds any card and
            // reports data loaded, while an error reports a load error.
            loadDisposables.add(matchService.loadMatch(requireContext(), args.matchId)
                .subscribe({
                    this.matchWrapper = it
                    cardViewHolder?.bindViewModel(MatchInfoViewModel(it))
                    onDataLoaded()
                }) {
                    onDataLoadError()
                })
        }
    }

    override fun onRefresh() {
        loadData()
        val handler = Handler()
        // Ends the refresh spinner after 300 ms whether or not the load has finished.
        handler.postDelayed({ updateViewState() }, 300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!bundle.containsKey("args")) {
            throw IllegalStateException("required argument args is not set")
        }
        args = bundle.getParcelable<MatchInfoFragmentArgs>("args")!!
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }
        showToolbar = false
        // Keeps a match set earlier, otherwise takes the one the polling service holds.
        if (matchWrapper == null) {
            matchWrapper = matchPollingService.getMatch(args.matchId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatchInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cardViewHolder = null
        // Drops the one-off load so its callback cannot bind a card for a destroyed view; the
        // inflate listener is detached because it holds this fragment.
        loadDisposables.clear()
        binding?.let {
            it.viewStub.setOnInflateListener(null)
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribed on every resume because pausing clears disposables; updates for another
        // match id, or arriving before a card exists, are ignored.
        disposables.add(matchPollingService.observeMatch(args.matchId)
            .subscribe { match ->
                if (cardViewHolder != null && match?.match?.id == args.matchId) {
                    cardViewHolder?.bindViewModel(MatchInfoViewModel(match))
                }
            }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val awayTeamId = args.awayTeamId
        val competitionId = args.competitionId
        val invitedCompetition = settingsHelper.getInvitedCompetition(
            args.homeTeamId,
            awayTeamId,
            competitionId
        )
        // An invited competition found for the two teams overrides the argument's competition for
        // theming.
        val themeId = invitedCompetition?.competitionId ?: args.competitionId
        val phase = ThemeCompetitionPhase.fromName(args.phaseName)
        val theme = competitionThemeFactory.create(themeId, args.seasonYear, phase)
        binding?.apply {
            swipeRefreshLayout.setOnRefreshListener(this@MatchInfoFragment)
            viewStub.apply {
                setOnInflateListener(MatchCardInflateListener(this@MatchInfoFragment, theme, 0))
                // A stub that still has a parent has not inflated yet; once inflated it leaves the
                // hierarchy and is then only made visible.
                if (parent != null) {
                    layoutResource = R.layout.card_match_info
                    inflate()
                } else {
                    visibility = View.VISIBLE
                }
            }
        } ?: return
        // Only reached when the binding exists, since the return above skips theming and state
        // otherwise.
        applyThemeColor(theme.theme.colors.brand.primary01.toArgb())
        updateViewState()
    }

    /** Ends a pull-to-refresh, and shows the card once a match is there or else loads it. */
    private fun updateViewState() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        if (matchWrapper != null) hideLoading() else showLoading()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
