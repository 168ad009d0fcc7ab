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
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class ComposeScreenFragment : Hilt_ComposeScreenFragment(), DismissDialogIfNeeded {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    override fun dismiss() {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProvider.getTheme()) {
                    ProvideDependencies(
                        Dependencies(
                            themeProvider = themeProvider,
                            uefaUiResourcesProvider = uiResources,
                            competitionThemeFactory = competitionThemeFactory,
                            navigationActions = globalNavigationActions
                        )
                    ) {
                        Content()
                    }
                }
            }
        }

    @Composable
    abstract fun Content()

    open val globalNavigationActions: GlobalNavigationActions =
        GlobalNavigationActions(navigateToUri = { })
}
