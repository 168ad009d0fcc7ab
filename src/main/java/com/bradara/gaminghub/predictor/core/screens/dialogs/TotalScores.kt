/*
 * Shows the scores breakdown sheet as one LazyColumn. It holds a title, the summary row when the
 * view model has one, the rules group, a list heading, one ScoresRow per loaded paging item, and
 * the rules link that closes the sheet. The paged data comes from the view model's getData for the
 * current api and is collected as LazyPagingItems. Summary and rules are read directly from the
 * view model.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.RulesLink
import com.bradara.gaminghub.predictor.core.viewmodel.TotalScoresItem
import com.bradara.gaminghub.predictor.core.viewmodel.TotalScoresViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The scores breakdown sheet: the user's overall position and points, the scoring rules, and one
 * row per points entry, loaded page by page through [TotalScoresViewModel].
 */
@Composable
fun TotalScores(
    viewModel: TotalScoresViewModel = viewModel(),
    onDismiss: () -> Unit
) {
    val api = LocalRepositories.current.api
    // The pager is built once per api, so recomposition does not restart paging.
    val items = remember(api) { viewModel.getData(api) }.collectAsLazyPagingItems()
    val summary = viewModel.summary

    LazyColumn(
        modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)
    ) {
        item {
            Text(
                text = stringResource(R.string.gh_predictor_scores_breakdown_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.LM
            )
        }
        // Summary and rules come with the first page, so they appear once it has loaded.
        summary?.let {
            item {
                Row(
                    modifier = Modifier.padding(16.dp, 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.gh_predictor_scores_breakdown_position),
                        modifier = Modifier.weight(1f),
                        style = Theme.typography.SR
                    )
                    // Shows position, overall user count and points; for example position 12 of
                    // 340 users with 57 points reads "12 / 340 · 57".
                    Text(
                        text = "${it.position} / ${it.usersOverall} · ${it.points}",
                        style = Theme.typography.SB
                    )
                }
            }
        }
        item {
            // rules is copied into a plain list before it is passed to Group.
            Group(R.string.gh_predictor_scores_breakdown_rules, viewModel.rules.toList())
        }
        item {
            Text(
                text = stringResource(R.string.gh_predictor_scores_breakdown_list_title),
                modifier = Modifier.padding(16.dp, 22.dp, 16.dp, 6.dp),
                style = Theme.typography.MB
            )
        }
        // items[index] is null for a placeholder that has not loaded yet, and such a slot draws
        // nothing; reading by index also lets paging fetch further pages.
        items(count = items.itemCount) { index ->
            items[index]?.let { ScoresRow(it) }
        }
        item {
            // onDismiss is the link's click handler, so tapping it closes this sheet.
            RulesLink(Modifier.padding(start = 16.dp, top = 22.dp, end = 16.dp), onClick = onDismiss)
        }
    }
}

/**
 * One entry: its date on top in XSR, then a row with its name filling the width and its points at
 * the right edge.
 */
@Composable
private fun ScoresRow(row: TotalScoresItem) {
    Column(
        modifier = Modifier.padding(16.dp, 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = row.date,
            style = Theme.typography.XSR
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = row.item.name,
                modifier = Modifier.weight(1f),
                style = Theme.typography.SR
            )
            // points is turned into a string with toString, so it shows as a plain unformatted
            // number.
            Text(
                text = row.item.points.toString(),
                style = Theme.typography.SB
            )
        }
    }
}
