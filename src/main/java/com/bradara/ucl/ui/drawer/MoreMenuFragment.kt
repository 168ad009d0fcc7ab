package com.bradara.ucl.ui.drawer

import androidx.compose.runtime.Composable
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
    MoreMenuScreen {
      // Lowercased with Locale.ROOT so the code is the same on every device locale; a Turkish
      // locale would otherwise turn "I" into a dotless "ı".
      val competitionName = competitionSwitcher.getCompetition().competitionCode.lowercase(Locale.ROOT)
      // defaultResources must be a CoreUiResources, or the cast throws ClassCastException. The
      // fragment manager is passed as a lambda, read only when invoked.
      ComponentSwitcherDelegate.showSwitcher(
        competitionName,
        coreUiResourceProvider.getDefaultResources() as CoreUiResources
      ) { childFragmentManager }
    }
  }

}
