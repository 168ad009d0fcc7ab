/*
 * Shows the hospitality hub screen. loadData checks the passed user data, loads the hub items
 * through HospitalityService, and setRecyclerViewData keeps the first MatchWrapper and builds a
 * SpectatorAdapter themed for that match's competition. While the fragment is resumed, it polls
 * that match and swaps each update into the adapter, marks the match as the one on screen for
 * HeadsUpNotificationService, and shifts the header background as the list scrolls. Load and
 * polling subscriptions go into compositeDisposable, which onDestroyView clears, while the
 * login-status subscription reruns the MoreOrLessGame setup for as long as the fragment exists.
 * The menu action drops the stored user data and opens registration.
 */
package com.bradara.ucl.ui.hospitality.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.service.HeadsUpNotificationService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.ToolbarSpaceItemDecoration
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.android.core.util.layoutmanager.LinearLayoutManagerWithAccurateOffset
import com.bradara.idp.Idp
import com.bradara.ucl.R
import com.bradara.ucl.data.hospitality.HospitalityService
import com.bradara.ucl.databinding.HospitalityHubFragmentBinding
import com.bradara.ucl.helper.ThirdPartyEnvironments
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.push.UclPushwooshHelper
import com.bradara.ucl.ui.hospitality.HospitalityDeepLinkType
import com.bradara.ucl.ui.hospitality.HospitalityTrackingHelper
import com.bradara.ucl.ui.hospitality.HospitalityUserData
import com.bradara.ucl.ui.hospitality.login.HospitalityRegistrationFragmentBuilder
import com.bradara.ucl.ui.hospitality.v2.adapter.SpectatorAdapter
import com.bradara.uclmoreorless.MoreOrLessGame

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class HospitalityHubFragment : Hilt_HospitalityHubFragment() {
    /**
     * Supplies the match, team, stadium, pass and kick-off values for loadData; if any of them is
     * null, loadData returns without loading anything.
     */
    @Arg lateinit var userData: HospitalityUserData
    @Arg(required = false) var deepLinkType: HospitalityDeepLinkType? = null

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    private var binding: HospitalityHubFragmentBinding? = null

    /**
     * The match on screen, taken from the last successful load; while it is null, onMatchUpdated
     * ignores every update and onResume starts no polling.
     */
    private var matchWrapper: MatchWrapper? = null
    private var adapter: SpectatorAdapter? = null
    // Lives from onCreate to onDestroy, not in compositeDisposable (cleared on pause), so a login
    // made from the game's screen, while this fragment is paused, still reaches the game.
    private var loginStatusDisposable: Disposable? = null

    /**
     * The uid is passed only when the user is logged in, but the nickname is always read from the
     * shared user. The callback lets the game open the login page, and the resulting login status
     * change runs this setup again.
     */
    private fun initMoreOrLessGame() {
        val moreOrLessEnvironment = ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.MORE_OR_LESS_GAME)
        val uid = if (IdpHelper.isUserLoggedIn()) Idp.getSharedInstance().gigyaId else null
        val nickname = Idp.getSharedInstance().user?.nickname
        MoreOrLessGame.setup(uid, nickname, moreOrLessEnvironment) {
            IdpHelper.presentLogin(requireActivity(), LoginManagerProvider.LoginPageType.LOGIN)
        }
    }

    private fun loadHospitalityRegistrationFragment() {
        baseActivity.addContentFragment(HospitalityRegistrationFragmentBuilder().build(), false)
    }

    /**
     * Updates for other match ids, or updates that arrive before the first load, are dropped. For
     * example, with items [header, match 7, card] and an update for match 7, index 1 is replaced
     * and only that row is redrawn.
     */
    private fun onMatchUpdated(match: MatchWrapper?) {
        if (!isAdded || match == null || matchWrapper == null) return

        if (match.id == matchWrapper?.id) {
            // Update the stored match
            matchWrapper = match

            // Find MatchWrapper in data set and update the adapter
            val mutableItems = adapter?.items?.toMutableList() ?: return
            // Only the first MatchWrapper is replaced, since setRecyclerViewData keeps only the
            // first one as matchWrapper.
            val index = mutableItems.indexOfFirst { it is MatchWrapper }
            if (index > -1) {
                mutableItems[index] = match
                adapter?.setItems(mutableItems)
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * If the data holds no MatchWrapper, this returns before any adapter is built, so the list
     * keeps the adapter it already had and no match is stored.
     */
    private fun setRecyclerViewData(data: List<Any>) {
        val matches: List<MatchWrapper> = data.filterIsInstance<MatchWrapper>()
        val match = matches.firstOrNull() ?: return
        matchWrapper = match

        val competitionTheme = competitionThemeFactory.create(match.competitionId)
        // Each load builds a fresh adapter instead of updating the old one, because the theme
        // depends on the loaded match's competition.
        val items = SpectatorAdapter(competitionTheme).apply {
            // Filter: remove sponsor bar if it has no logoUrl
            setItems(data.filter { item -> !(item is SponsorBarViewModel && item.logoUrl.isEmpty()) })
        }
        adapter = items

        recyclerView?.adapter = items
        // Marks this match as the one on screen; onPause clears the mark and onResume sets it
        // again.
        HeadsUpNotificationService.currentlyVisibleMatchDetailId = match.id
    }

    /**
     * Runs from onViewCreated and does nothing when there is no context, so no decorations or
     * layout manager are set in that case.
     */
    private fun setupRecyclerView() {
        context?.let {
            recyclerView?.addItemDecoration(SpectatorItemDecoration(it))
            recyclerView?.addItemDecoration(ToolbarSpaceItemDecoration(this@HospitalityHubFragment, true))
            recyclerView?.layoutManager = LinearLayoutManagerWithAccurateOffset(context, true)
        }
    }

    private fun trackScreen() {
        HospitalityTrackingHelper.trackOverviewScreen(activity, matchWrapper, userData.sponsor?.trackingName)
    }

    private fun unregisterNotifications() {
        UclPushwooshHelper.unregisterHospitalityMatch(context)
    }

    override fun hasBottomNavigation(): Boolean = false

    /**
     * Any missing field or context makes this return early, and in that case neither
     * onLoadingCompleted nor onLoadingFailed is called.
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        val matchId = userData.matchId
        val homeTeam = userData.hometeamId
        val stadiumId = userData.stadiumId
        val passId = userData.passId
        val matchKickOffDate = userData.matchKickOffDate
        val ctx = context

        if (matchId == null || stadiumId == null || passId == null
            || homeTeam == null || matchKickOffDate == null || ctx == null) {
            return
        }

        // On success the header background is shown with the new items; on error it is hidden
        // before the failure is reported.
        val disposable = HospitalityService.loadHub(ctx, matchId, homeTeam, stadiumId,
                userData.sponsor, passId, matchKickOffDate)
            .subscribe({ data ->
                setRecyclerViewData(data)
                setTopGradientAvailable()
                binding?.headerBg?.visibility = View.VISIBLE
                onLoadingCompleted()
            }, {
                binding?.headerBg?.visibility = View.GONE
                onLoadingFailed()
            })
        // Kept in compositeDisposable so onDestroyView can dispose a request that is still
        // running, whose callbacks would otherwise touch the binding after it is nulled.
        compositeDisposable.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        initMoreOrLessGame()
        loginStatusDisposable = IdpHelper.loginStatusObservable().subscribe { initMoreOrLessGame() }
    }

    override fun onDestroy() {
        // Disposed here rather than in onDestroyView so login changes keep reaching the game while
        // no view exists.
        loginStatusDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_hospitality, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = HospitalityHubFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the binding is dropped so that no load or polling callback writes to the
        // header after the view is gone.
        compositeDisposable.clear()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clears the stored pass data and the hospitality push registration before opening
        // registration, so the old pass stops feeding the hub; the item is then still passed to
        // super.
        if (item.itemId == R.id.action_use_different_pass) {
            HospitalityService.clearUserData()
            unregisterNotifications()
            loadHospitalityRegistrationFragment()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Clear the currently visible match
        HeadsUpNotificationService.currentlyVisibleMatchDetailId = null
        // Removes the header scroll listener that onResume adds, so listeners do not pile up over
        // repeated pause and resume cycles.
        recyclerView?.clearOnScrollListeners()
    }

    override fun onResume() {
        super.onResume()

        setTitle(getString(R.string.menu_hospitality))
        trackScreen()

        // Polling and the visible-match mark need a loaded match, so a resume before the first
        // load starts neither.
        matchWrapper?.let { match ->
            HeadsUpNotificationService.currentlyVisibleMatchDetailId = match.id
            compositeDisposable.add(MatchPollingService.subscribeSingleMatch(match.id).subscribe { onMatchUpdated(it) })
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The header background follows the list content; for example, after 120 px of
                // scrolling its translationY is -120.
                val offset = recyclerView.computeVerticalScrollOffset().toFloat()
                binding?.headerBg?.translationY = -offset
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background image is picked from the current theme's resources each time a view is
        // created.
        binding?.backgroundImage?.setImageResource(uiResources.forCurrentTheme().hospitalityHubFragmentBackbroundId())
        setupRecyclerView()
        loadInitialData()
    }

}
