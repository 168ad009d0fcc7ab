/*
 * Hosts the more-menu Compose screen in a Hilt fragment and ties that screen to the current
 * competition. The competition switcher is read once for the starting code and again on each
 * emission, and the code is kept as Compose state. That code keys both the composition and the
 * view model. Its lowercase form is passed on when the menu asks to show the switcher.
 */
package com.bradara.ucl.ui.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.MoreMenuScreen
import com.bradara.ucl.ui.homefeed.ComponentSwitcherDelegate
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
class MoreMenuFragment : Hilt_MoreMenuFragment() {
  
  @Inject
  lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

  
  @Inject
  lateinit var competitionSwitcher: CompetitionSwitcher


  @Composable
  override fun ScreenComponent() {
    // A competition picked in the switcher builds the menu again for that competition (its model
    // reads the competition once), as the screens opened after the switch are.
    val competitionCode by produceState(competitionSwitcher.getCompetition().competitionCode) {
      // The emitted value is ignored and getCompetition() is read again, so the state always holds
      // the switcher's current code.
      val subscription = competitionSwitcher.competitionSubject.subscribe { value = competitionSwitcher.getCompetition().competitionCode }
      // Disposing when the composable leaves the composition stops updates after the screen is
      // gone.
      awaitDispose { subscription.dispose() }
    }
    // Keying hiltViewModel by the code gives each competition its own view model instead of
    // reusing the first one.
    key(competitionCode) { MoreMenuScreen(model = hiltViewModel(key = competitionCode)) {
      val competitionName = competitionCode.lowercase(Locale.ROOT)
      // The fragment manager is passed as a lambda, so childFragmentManager is read only when the
      // switcher is shown.
      ComponentSwitcherDelegate.showSwitcher(
        competitionName,
        coreUiResourceProvider.getDefaultResources() as CoreUiResources
      ) { childFragmentManager }
    } }
  }

}
