package com.bradara.ucl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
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
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var profileOpener: ProfileOpener

    override fun dismiss() {}

    /** The navigator that moves between the host's screens (back, root screen shown). */
    fun findNavController(): Navigator = screenNavigator

    /** The same navigator, under the property name most screens read. */
    val navigator: Navigator
        @JvmName("navigator") get() = screenNavigator

    /** What a screen asks of the host it runs in: to be closed, and to show its bars once made. */
    interface ScreenHost {
        fun closeScreen()
        fun onScreenCreated()
    }

    private val screenHost = object : ScreenHost {
        override fun closeScreen() = screenNavigator.popBackStack()

        override fun onScreenCreated() {
            NavHelper.mainNav?.let { if (showsBottomNavigation() && !isFullScreen) it.showBottomNavigation() else it.hideBottomNavigation() }
            (activity as? AppCompatActivity)?.supportActionBar?.let { if (showsToolbar()) it.show() else it.hide() }
        }
    }

    /** The host of this screen; usable while the fragment is attached. */
    fun requireScreenHost(): ScreenHost = screenHost

    /** Whether the host shows its bottom navigation while this screen is resumed. */
    open fun showsBottomNavigation(): Boolean = true

    /** Whether the host shows its toolbar while this screen is resumed. */
    open fun showsToolbar(): Boolean = true

    /** A full-screen screen hides the host's bottom navigation whatever showsBottomNavigation says. */
    open val isFullScreen: Boolean = false

    override fun onResume() {
        super.onResume()
        NavHelper.mainNav?.let { if (showsBottomNavigation() && !isFullScreen) it.showBottomNavigation() else it.hideBottomNavigation() }
        (activity as? AppCompatActivity)?.supportActionBar?.let { if (showsToolbar()) it.show() else it.hide() }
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
