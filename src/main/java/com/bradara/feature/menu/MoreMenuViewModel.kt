/*
 * Builds the more-menu screen state by pairing the app-sponsor banner config with the
 * competition's navigation groups. The sponsor config is computed once, while the property is
 * initialised, and wrapped in a single-value flow. That flow is combined with the provider's group
 * stream, and each group emission is flattened into category headers and normal rows. The result
 * is shared in viewModelScope while collected, kept running 5 seconds after the last collector
 * leaves, and starts with an empty menu. The click and lifecycle extension functions read the
 * internal members.
 */
package com.bradara.feature.menu

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import unnamed.CategoryMenuItem
import unnamed.NormalMenuItem

@HiltViewModel
class MoreMenuViewModel @Inject constructor(
    resorucesProvider: UefaUiResourcesProvider<CoreUiResources>,
    competitionSwitcher: CompetitionSwitcher,
    themeProvider: ThemeProvider,
    internal val application: Application,
    internal val sponsorService: SponsorsService,
    internal val navigationItemProvider: NavigationItemProvider,
    private val audioStreamAvailabilityProvider: AudioStreamAvailabilityProvider,
    @JvmField val coroutineScope: CoroutineScope,
    private val profileOpener: Lazy<ProfileOpener>,
    internal val rsRepository: RSRepository
) : ViewModel() {
    /**
     * Read once when the view model is created, so every later use in this instance sees the same
     * competition and id.
     */
    internal val competition = competitionSwitcher.getCompetition()
    internal val competitionId = competition.competitionId
    /**
     * The competition resources are cast to CoreUiResources, so any other resources type throws
     * ClassCastException during construction.
     */
    @DrawableRes
    private val backgroundImage =
        (resorucesProvider.getCompetitionResources(competitionId = competitionId) as CoreUiResources).moreMenuFragmentBackgroundId()
    internal val screenStateFlow = MutableStateFlow(themeProvider.theme)

    /**
     * combine waits for both sources, and the sponsor side emits exactly once, so every later
     * group emission rebuilds the rows with the same sponsor config. Only a list of exactly one
     * sponsor selects SMALL: two sponsors, and also an empty list, take the BIG branch.
     */
    val screenState: StateFlow<UIState<MoreMenuUiState>> =
        flowOf(
            sponsorService.getSponsorsByTag(Sponsor.Tag.APP_SPONSOR).let { sponsors ->
                // A single app sponsor gets the small SRP banner, several get the big one
                SRPViewConfig.fromSponsors(
                    sponsors,
                    if (sponsors.size == 1) SRPViewConfig.SRPSize.SMALL else SRPViewConfig.SRPSize.BIG,
                    SRPViewConfig.PresentedByOrientation.HORIZONTAL
                )
            }
        )
            .combine(navigationItemProvider.getMoreMenuNavigationItems(audioStreamAvailabilityProvider.isAvailable)) { viewConfig, itemGroups ->
                val menuItems = itemGroups.flatMap { itemGroup ->
                    buildList {
                        val (menuGroup, navigationItems) = itemGroup
                        // A header needs show to be true, so a null flag hides it, and at least
                        // one item. Items dropped below still count here, so a group whose items
                        // all lack a typed entry keeps its header with no rows under it.
                        if (menuGroup.show == true && navigationItems.isNotEmpty()) {
                            add(CategoryMenuItem(title = menuGroup.titleForLang()))
                        }

                        navigationItems.forEach { navigationItem ->
                            val rsEntry = navigationItem.menuEntry
                            // Items with no remote-settings entry, or whose entry has no type,
                            // produce no row. The entry is stored on the row so that a click can
                            // later find its delegate by equality.
                            val normalMenuItem = if (rsEntry != null && rsEntry.type != null) {
                                with(navigationItem) {
                                    // A missing title becomes an empty string, and the selected
                                    // flag drives the live indicator.
                                    NormalMenuItem(
                                        title = title ?: "",
                                        icon = activeImageResourceId,
                                        rsEntry = rsEntry,
                                        hasLiveIndicator = selected,
                                        rightIcon = overlayIconResource
                                    )
                                }
                            } else {
                                null
                            }

                            normalMenuItem?.let { add(it) }
                        }
                    }
                }
                // Every emission is a Success, so this flow never yields a loading or error state.
                UIState.Success(
                    data = MoreMenuUiState(
                        backgroundImage = backgroundImage,
                        menuItems = menuItems,
                        srpViewConfig = viewConfig
                    )
                )
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = UIState.Success(data = MoreMenuUiState(backgroundImage, emptyList(), null))
            )

    /** Opens the profile of the competition the menu shows. */
    fun onProfileClicked() = profileOpener.get().openProfile(competitionId)
}
