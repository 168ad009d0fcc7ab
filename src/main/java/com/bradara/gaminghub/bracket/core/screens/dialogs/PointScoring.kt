/*
 * Shows a scoring explanation dialog whose rows depend on the current season. Group, knockout and
 * bonus rows appear only when the season reports those flags as true, while the late row is always
 * shown. Each row is drawn by PointScoringItem as a divider, then a title with a points label,
 * then an explanatory text. Opening the dialog records a screen view once, and the rules link
 * closes this dialog before opening the rules.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.screens.openRules
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun PointScoring(viewModel: MainViewModel = hiltViewModel(), close: () -> Unit) {
    val db = LocalRepositories.current.component1()
    val dispatcher = LocalNavDispatcher.current
    val context = LocalContext.current
    val params = themeParams()
    // Starts as null, so before the first emission only the late row renders, because the == true
    // checks below treat null as hidden.
    val season by db.season().getSeason().collectAsState(null)

    // Keyed on Unit, so the screen view is tracked once when the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        trackScreen(context, params, Screen.DialogScoring)
    }

    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(text = stringResource(R.string.gh_bracket_scoring_title), style = Theme.typography.LB)
        if (season?.phasesEnabled?.group == true) {
            PointScoringItem(R.string.gh_bracket_scoring_group, R.string.gh_bracket_scoring_group_text)
        }
        if (season?.phasesEnabled?.knockout == true) {
            PointScoringItem(R.string.gh_bracket_scoring_knockout, R.string.gh_bracket_scoring_knockout_text)
        }
        if (season?.bonusPointsEnabled == true) {
            PointScoringItem(R.string.gh_bracket_scoring_contenders, R.string.gh_bracket_scoring_contenders_text, "+1")
        }
        // Always shown with "0" points and with highlight set, so its value gets the support
        // colour.
        PointScoringItem(R.string.gh_bracket_scoring_late, R.string.gh_bracket_scoring_late_text, "0", highlight = true)
        Divider(modifier = Modifier.padding(top = 16.dp), color = Theme.colors.neutral.border)
        // The first vertical padding sits outside the clickable area and the second inside it, so
        // the touch area reaches 8 dp above and below the text.
        Text(
            text = stringResource(R.string.gh_bracket_scoring_rules),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text01),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clickableThemed {
                    // The dialog is closed first, then the rules are opened with this dialog's
                    // dispatcher, view model and theme params.
                    close()
                    openRules(context, dispatcher, viewModel, params)
                }
                .padding(vertical = 8.dp)
        )
    }
}

@Composable
private fun PointScoringItem(@StringRes title: Int, @StringRes text: Int, points: String = "3", highlight: Boolean = false) {
    // Each item draws its own leading divider, so the caller needs no dividers between items.
    Divider(modifier = Modifier.padding(vertical = 16.dp), color = Theme.colors.neutral.border)
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(title), style = Theme.typography.LB)
        // The points string fills the gh_bracket_pts format, for example the default "3".
        // Color.Unspecified keeps the style's own colour when the item is not highlighted.
        Text(
            text = stringResource(R.string.gh_bracket_pts, points),
            style = Theme.typography.MB.copy(color = if (highlight) Theme.colors.support.support04 else Color.Unspecified)
        )
    }
    Text(
        text = stringResource(text),
        style = Theme.typography.SR.copy(color = Theme.colors.base.secondaryText)
    )
}
