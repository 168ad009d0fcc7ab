package com.bradara.ucl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class ComposeScreenFragment : Hilt_ComposeScreenFragment(), DismissDialogIfNeeded {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var navigator: Navigator

    override fun dismiss() {}

    fun getNavigator(): Navigator = navigator

    /** Whether the host shows its bottom navigation while this screen is resumed. */
    open fun showsBottomNavigation(): Boolean = true

    override fun onResume() {
        super.onResume()
        NavHelper.mainNav?.let { if (showsBottomNavigation()) it.showBottomNavigation() else it.hideBottomNavigation() }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProvider.theme) {
                    ProvideDependencies(
                        Dependencies(
                            themeProvider = themeProvider,
                            uiResources = uiResources,
                            competitionThemeFactory = competitionThemeFactory,
                            globalNavigationActions = globalNavigationActions
                        )
                    ) {
                        ScreenComponent()
                    }
                }
            }
        }

    @Composable
    abstract fun ScreenComponent()

    open val globalNavigationActions: GlobalNavigationActions =
        GlobalNavigationActions(navigateToUri = { })
}
