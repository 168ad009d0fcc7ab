package com.bradara.gaminghub.uclfantasy.framework.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.MaintenanceHelper
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHomeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.LeaguesFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceBundle
import com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The game's home: the tab screens (overview, matches, my team, leagues) shown one at a time in
 * its container, switched by the bottom bar or by a tab asking through [HomeViewModel]. A tab
 * whose section is under maintenance shows the maintenance page under the tab's tag instead.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class HomeFragment : Hilt_HomeFragment<UclfantasyFragmentHomeBinding>(UclfantasyFragmentHomeBinding::inflate) {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var maintenanceHelper: MaintenanceHelper

    /** Kept in this fragment's store, where the tab screens look it up. */
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBottomNavigation()
        // A recreated view finds the shown tab again in the child fragment manager.
        val shown = childFragmentManager.findFragmentById(binding.flHomeContainer.id)?.tag
        if (shown == null) {
            showTab(TABS.first(), null)
        } else {
            checkTab(shown)
        }
        homeViewModel.selectTab.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { tab ->
                when (tab) {
                    is HomeTab.Home -> showTab(TAG_OVERVIEW, null)
                    is HomeTab.MyTeam -> showTab(TAG_MY_TEAM, tab.bundle)
                    is HomeTab.Leagues -> showTab(TAG_LEAGUES, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from another tab returns to the overview; back from the overview leaves the game.
        handleBackPress {
            if (childFragmentManager.findFragmentById(binding.flHomeContainer.id)?.tag != TAG_OVERVIEW) {
                showTab(TAG_OVERVIEW, null)
            } else {
                fantasyPopup("SplashFragment", true)
            }
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.bottomNavigation.setPadding(0, 0, 0, inset.bottom)
    }

    private fun setUpBottomNavigation() {
        binding.bottomNavigation.menu.apply {
            clear()
            add(Menu.NONE, itemId(TAG_OVERVIEW), 0, store.getTranslation("home") { "Home" })
            add(Menu.NONE, itemId(TAG_MATCHES), 1, store.getTranslation("matches") { "Matches" })
            add(Menu.NONE, itemId(TAG_MY_TEAM), 2, store.getTranslation("myTeam") { "My Team" })
            add(Menu.NONE, itemId(TAG_LEAGUES), 3, store.getTranslation("leagues") { "Leagues" })
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(TABS[item.itemId - 1], null)
            true
        }
    }

    /** A tab's menu item id: its place in the bar, from 1 (0 is no id). */
    private fun itemId(tag: String): Int = TABS.indexOf(tag) + 1

    private fun checkTab(tag: String) {
        binding.bottomNavigation.menu.findItem(itemId(tag))?.isChecked = true
    }

    /**
     * Replaces the shown tab, under its tag, with [tag]'s screen, or with the maintenance page when
     * that section is under maintenance for this game version.
     */
    private fun showTab(tag: String, bundle: Bundle?) {
        if (childFragmentManager.isStateSaved || !isAdded) return
        val appVersion = resources.getString(R.string.game_version)
        val fragment: Fragment = if (maintenanceHelper.isSectionLevelMaintenanceEnabled(tag, appVersion)) {
            val sectionMaintenance = maintenanceHelper.getSectionLevelMaintenance(tag)
            MaintenanceFragment.newInstance(
                MaintenanceBundle(
                    levelType = "section",
                    affectedVersion = sectionMaintenance?.affectedVersion ?: "",
                    isTryOnWeb = sectionMaintenance?.tryOnWeb ?: false,
                    tryOnWebUrl = store.config?.tryOnWebUrl ?: "",
                    showUpdateButton = sectionMaintenance?.showUpdateButton ?: false,
                    sectionTag = tag
                )
            )
        } else {
            when (tag) {
                TAG_MATCHES -> MatchesFragment()
                TAG_MY_TEAM -> MyTeamFragment().apply { arguments = bundle }
                TAG_LEAGUES -> LeaguesFragment()
                else -> OverviewFragment()
            }
        }
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(binding.flHomeContainer.id, fragment, tag)
            .commit()
        checkTab(tag)
    }

    companion object {
        const val TAG_OVERVIEW = "OverviewFragment"
        const val TAG_MATCHES = "HomeMatchesFragment"
        const val TAG_MY_TEAM = "MyTeamFragment"
        const val TAG_LEAGUES = "LeaguesFragment"

        /** In the bottom bar's order. */
        private val TABS = listOf(TAG_OVERVIEW, TAG_MATCHES, TAG_MY_TEAM, TAG_LEAGUES)
    }
}
