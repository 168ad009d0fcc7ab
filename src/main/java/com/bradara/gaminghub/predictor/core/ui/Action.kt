/*
 * Toolbar actions for the predictor screens: a plain icon button, a home action, and an overflow
 * menu. The home action opens the host menu inside the gaming app and otherwise closes the
 * framework. The overflow menu keeps its open flag in remembered state and reads navigation,
 * bottom-sheet and theme params from composition locals. Each item closes the menu, then
 * navigates, opens a host screen or shows a bottom sheet. The rules item calls openRules, which
 * records a screen event and opens an article only when the view model has a rules tag.
 */
package com.bradara.gaminghub.predictor.core.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.screens.BottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.Screens
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
fun Action(@DrawableRes icon: Int, onClick: () -> Unit) {
    IconButton(onClick) {
        Icon(painterResource(icon), "", tint = inverseColor())
    }
}

@Composable
fun ActionHome() {
    // Inside the gaming app the action opens the host menu; anywhere else it works as a back
    // button that closes the framework.
    if (Framework.isGamingApp()) {
        Action(R.drawable.gh_predictor_ic_menu) {
            Framework.openMenu()
        }
    } else {
        Action(R.drawable.gh_predictor_ic_nav_back) {
            Framework.close()
        }
    }
}

@Composable
fun ActionMenu(viewModel: MainViewModel) {
    val navi = LocalNavDispatcher.current
    val bottomSheet = LocalBottomSheetDispatcher.current
    val context = LocalContext.current
    val params = themeParams()
    // Remembered across recompositions; the overflow button sets it to true, and dismissal or any
    // item click sets it back to false.
    var expanded by remember {
        mutableStateOf(false)
    }
    // The Box anchors the DropdownMenu to the overflow button, so the menu opens next to it.
    Box {
        Action(R.drawable.gh_predictor_ic_overflow) {
            expanded = true
        }
        // The dropdown takes its shape from the app theme's shapes
        MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = Theme.shapes.s)) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
                modifier = Modifier.background(Theme.colors.neutral.text04, RectangleShape)
            ) {
                // The Leagues entry is left out while the current route is already Leagues.
                if (navi.currentRoute() != Screens.Leagues.route)
                    ActionMenuItem(R.string.gh_predictor_menu_leagues) {
                        // Every item clears expanded before running its action, so the menu is
                        // closed whatever the action then does.
                        expanded = false
                        navi.navigate(Screens.Leagues.route)
                    }
                // Achievements is offered only inside the gaming app, and it opens a host screen
                // keyed by the theme's gameId.
                if (Framework.isGamingApp()) {
                    ActionMenuItem(R.string.gh_predictor_menu_achievements) {
                        expanded = false
                        Framework.openScreen(params.gameId, "host/achievements")
                    }
                }
                ActionMenuItem(R.string.gh_predictor_menu_scoring_system) {
                    expanded = false
                    bottomSheet.show(BottomSheets.ScoringSystem)
                }
                ActionMenuItem(R.string.gh_predictor_menu_rules) {
                    expanded = false
                    openRules(context, navi, viewModel, params)
                }
                // Notifications are offered only to logged-in users.
                if (Framework.isLoggedIn()) {
                    ActionMenuItem(R.string.gh_predictor_menu_notifications) {
                        expanded = false
                        bottomSheet.show(BottomSheets.Notifications)
                    }
                }
            }
        }
    }
}

/**
 * One menu row with a string-resource title in the theme's SR typography and text05 colour; the
 * caller's onClick goes straight to the item.
 */
@Composable
fun ActionMenuItem(
    @StringRes title: Int,
    onClick: () -> Unit
) {
    DropdownMenuItem(onClick = onClick) {
        Text(
            stringResource(title),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text05)
        )
    }
}

/**
 * Not composable, because it runs from a click lambda; the context and theme params are captured
 * during composition and passed in.
 */
fun openRules(
    context: Context,
    navigation: NavDispatcher,
    viewModel: MainViewModel,
    localParams: Params
) {
    // The event is tracked before the null check, so Rules is recorded even when rulesTag is null
    // and no navigation follows.
    trackScreen(context, localParams, Screen.Rules)
    viewModel.rulesTag?.let {
        // The tag is passed as the "id" argument of the Article route.
        navigation.navigate(
            Screens.Article.withArgs("id" to it)
        )
    }
}
