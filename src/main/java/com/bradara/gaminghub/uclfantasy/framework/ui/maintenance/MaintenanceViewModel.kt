/*
 * Builds the state for a maintenance screen from a MaintenanceBundle held in the SavedStateHandle
 * under "maintenance_bundle", choosing texts, buttons, layout style and toolbar title by bundle
 * mode ("game", "section" or "coming_soon") and by whether the host is UCL or GH. On creation it
 * first writes a full UiState for the bundle's mode. It then collects game-day data from
 * PreferenceManager and, only in section mode, patches the menu items into that existing state.
 * Views read uiState and mode, and the uiState stays null when no bundle is present or its mode
 * matches none of the three branches.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies the saved navigation state, the Store for config and translations, the menu helper
 * and preferences.
 */
@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val menuItemHelper: MenuItemHelper,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * Starts as null and stays null until a mode branch in setupMaintenance writes a UiState, so
     * observers must handle the null case.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)
    val uiState = _uiState.asStateFlow()
    /**
     * Read-only view of the resolved mode, which falls back to "game" when no bundle was passed
     * even though no UiState is built in that case.
     */
    val mode: String get() = _mode
    private var _mode = ""


    /**
     * setupMaintenance must run first: it sets _mode, which setupMenuItems checks, and it creates
     * the UiState that the menu update copies.
     */
    init {
        setupMaintenance()
        setupMenuItems()
    }

    private fun setupMaintenance() {
        val maintenanceBundle = savedStateHandle.get<MaintenanceBundle>("maintenance_bundle")
        // The fallback is used only for the exposed mode; the when below still requires a non-null
        // bundle.
        _mode = maintenanceBundle?.mode ?: "game"
        Logger.i(maintenanceBundle.toString())

        // A missing config yields an empty image URL rather than null.
        val imageUrl = store.config?.maintenanceImageUrl ?: ""

        if (maintenanceBundle != null) {
            when (maintenanceBundle.mode) {
                "game" -> setGameModeMaintenance(maintenanceBundle, imageUrl)
                "section" -> setSectionModeMaintenance(maintenanceBundle, imageUrl)
                "coming_soon" -> setComingSoonModeMaintenance(imageUrl)
            }
        }
    }

    private fun setupMenuItems() {
        // Each emission of game-day data re-reads the bundle and rebuilds the menu, so the menu
        // follows changes to the stored day while viewModelScope is active.
        preferenceManager.getGameDaysData().onEach { day ->
            val maintenanceBundle = savedStateHandle.get<MaintenanceBundle>("maintenance_bundle")
                ?: return@onEach

            // Only section mode gets menu items; for other modes the emission is ignored.
            if (_mode == "section") {
                val screen = when (maintenanceBundle.tag) {
                    "MatchDetailComposeFragment" -> MenuItemHelper.Screens.MatchDetails
                    "TransferSummaryFragment" -> MenuItemHelper.Screens.TransferSummary
                    "TransferTeamFragment" -> MenuItemHelper.Screens.MakeTransfer
                    "LeaderBoardFragment" -> MenuItemHelper.Screens.Leaderboard
                    "OverviewFragment" -> MenuItemHelper.Screens.Overview
                    "SubstituteTeamFragment" -> MenuItemHelper.Screens.MakeSubs
                    "LeaguesFragment" -> MenuItemHelper.Screens.Leagues
                    "OtherUserTeamFragment" -> MenuItemHelper.Screens.OtherUserTeam
                    "HomeMatchesFragment" -> MenuItemHelper.Screens.Matches
                    else -> null
                }

                // An unmapped tag such as "MyTeamFragment" gives a null screen and therefore an
                // empty menu. Team-name editability, whether the stored user has isTeamExists ==
                // 1, and store.isEot are passed to the helper; a null day counts as not editable.
                val menuItems = screen?.let {
                    menuItemHelper.getMenuItems(
                        screen,
                        day?.isTeamNameEditable() == true,
                        preferenceManager.getUser().first()?.isTeamExists == 1,
                        store.isEot
                    )
                } ?: emptyList()

                // The menu is only merged into an existing state; if uiState is still null the
                // copy yields null and nothing is shown.
                _uiState.update { currentUiState ->
                    currentUiState?.copy(menuItems = menuItems)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state, ignoring any previous value.
     */
    private fun setGameModeMaintenance(
        maintenanceBundle: MaintenanceBundle,
        imageUrl: String,
    ) = _uiState.update {
        // showUpdateButton picks the "_ua" keys and the host picks the "_ucl" or "_gh" suffix,
        // e.g. a UCL host with showUpdateButton true uses "maintenance_game_title_ua_ucl". Each
        // key is paired with English text in a trailing lambda. GH hosts get layout style 1 and
        // UCL hosts get null.
        UiState(
            maintenanceImageUrl = imageUrl,
            mainHeading = if (maintenanceBundle.showUpdateButton)
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_game_title_ua_ucl" else "maintenance_game_title_ua_gh") { "Update your app to keep playing" }
            else
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_game_title_ucl" else "maintenance_game_title_gh") { "Fantasy Football isn’t available right now" },
            desc = if (maintenanceBundle.showUpdateButton)
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_game_desc_ua_ucl" else "maintenance_game_desc_ua_gh") { "You’re using an old version that no longer works." }
            else
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_game_desc_ucl" else"maintenance_game_desc_gh") { "Please try again later." },
            primaryButtonText = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
            primaryButtonUrl = maintenanceBundle.tryOnWebUrl,
            primaryButtonVisible = maintenanceBundle.tryOnWeb,
            secondaryButtonText = store.getTranslation("maintenance_update_button") { "Update app" },
            secondaryButtonVisible = maintenanceBundle.showUpdateButton,
            layoutStyle = if (FantasyGamingHubConstant.isGHHost()) 1 else null,
            toolbarTitle = ""
        )
    }

    /**
     * Same heading and description key selection as game mode but with "section" keys; layout
     * style and toolbar title depend on the screen tag.
     */
    private fun setSectionModeMaintenance(
        maintenanceBundle: MaintenanceBundle,
        imageUrl: String,
    ) = _uiState.update {
        // Only the Overview screen turns on showMenuItems, although setupMenuItems still fills
        // menu items for every mapped tag.
        UiState(
            maintenanceImageUrl = imageUrl,
            mainHeading = if (maintenanceBundle.showUpdateButton)
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_section_title_ua_ucl" else "maintenance_section_title_ua_gh") { "Update your app to play Fantasy Football" }
            else
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_section_title_ucl" else "maintenance_section_title_gh") { "This page is temporarily unavailable" },
            desc = if (maintenanceBundle.showUpdateButton)
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_section_desc_ua_ucl" else "maintenance_section_desc_ua_gh")  { "You’re using an old version that no longer works." }
            else
                store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_section_desc_ucl" else "maintenance_section_desc_gh") { "Please try again later." },
            primaryButtonText = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
            primaryButtonVisible = maintenanceBundle.tryOnWeb,
            primaryButtonUrl = maintenanceBundle.tryOnWebUrl,
            secondaryButtonText = store.getTranslation("maintenance_update_button") { "Update app" },
            secondaryButtonVisible = maintenanceBundle.showUpdateButton,
            layoutStyle = getNavigationButton(maintenanceBundle.tag, maintenanceBundle.mode),
            showMenuItems = maintenanceBundle.tag == "OverviewFragment",
            toolbarTitle = getToolbarTitle(maintenanceBundle.tag)
        )
    }

    /**
     * Ignores the bundle apart from its mode: the try-on-web button is always hidden and the "See
     * all games" button shows only on GH hosts.
     */
    private fun setComingSoonModeMaintenance(imageUrl: String)  = _uiState.update {
        UiState(
            maintenanceImageUrl = imageUrl,
            mainHeading = store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_coming_soon_title_ucl" else "maintenance_coming_soon_title_gh") { "Fantasy Football will be back soon" },
            desc = store.getTranslation(if (FantasyGamingHubConstant.isUCLHost()) "maintenance_coming_soon_desc_ucl" else "maintenance_coming_soon_desc_gh") { "We’re working on improvements for the upcoming season." },
            secondaryButtonText = store.getTranslation("maintenance_see_all_games_button") { "See all games" },
            secondaryButtonVisible = FantasyGamingHubConstant.isGHHost(),
            primaryButtonVisible = false,
            layoutStyle = if (FantasyGamingHubConstant.isGHHost()) 1 else null,
            toolbarTitle = ""
        )
    }

    /**
     * Maps a screen tag to a translated toolbar title; unlisted tags and several listed ones give
     * an empty title.
     */
    private fun getToolbarTitle(tag: String) : String {
        Logger.i(tag)
        return when(tag) {
            "OtherUserTeamFragment" -> ""
            "OverviewFragment" -> store.getTranslation("fantasyfootball")
            "MatchDetailComposeFragment" -> ""
            "MyLeaderboardDetailsFragment" -> ""
            "LeaguesFragment" -> store.getTranslation("leagues")
            "HomeMatchesFragment" -> store.getTranslation("matches")
            "MyTeamFragment" -> ""
            "TransferSummaryFragment" -> store.getTranslation("transfer")
            "LeagueSettingsFragment" -> store.getTranslation("lgSettingHeading")
            "TransferTeamFragment" -> store.getTranslation("transfer")
            "SubstituteTeamFragment" -> store.getTranslation("pickReplacement")
            "MyTransferFragment" -> ""
            else -> ""
        }
    }

    // Chooses the navigation button style for the current host, screen tag and maintenance mode
    private fun getNavigationButton(tag: String?, mode: String) : Int? {
        // UCL host: every tag except "OverviewFragment" gives style 2, and Overview gives null,
        // whatever the mode.
        return if (FantasyGamingHubConstant.isUCLHost()) {
            if (tag != "OverviewFragment") {
                2
            } else null
        } else if (mode == "game") {
            1
        } else if (mode == "section") {
            // Example: "LeaguesFragment" gives 1, "TransferTeamFragment" gives 2, and a null tag
            // is not in the list, so it gives 2. Other modes give null.
            if (tag in listOf("LeaguesFragment", "MyTeamFragment", "HomeMatchesFragment", "OverviewFragment")) 1 else 2
        } else null
    }
}
