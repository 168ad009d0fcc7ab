/*
 * Shows a dialog listing the scoring rules, split into a scoreline group and a bonus group,
 * followed by a link. ScoringSystem takes the db and api repositories from LocalRepositories. It
 * watches two rule groups from db as Compose state and calls the view model's request once with
 * both repositories. Each list goes to Group, which draws a heading and one Item per rule. Item
 * shows a rule's name, points label and optional description.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.Rule
import com.bradara.gaminghub.predictor.core.ui.RulesLink
import com.bradara.gaminghub.predictor.core.viewmodel.ScoringSystemViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Group(
    @StringRes label: Int,
    items: List<Rule>
) {
    // With no rules the heading is skipped too, so an empty group leaves no blank header or gap.
    if (items.isNotEmpty()) {
        Text(
            text = stringResource(label),
            modifier = Modifier
                .padding(16.dp, 22.dp, 16.dp, 6.dp),
            style = Theme.typography.MB
        )
        items
            .forEach { Item(it) }
    }
}

@Composable
fun Item(rule: Rule) {
    Column(
        modifier = Modifier
            .padding(16.dp, 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = rule.name,
                modifier = Modifier
                    .weight(1f),
                style = Theme.typography.SR,
            )
            Text(
                text = rule.pointsLabel,
                style = Theme.typography.SB
            )
        }
        // A null description drops this line, so the item shows only name and points.
        rule.description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(end = 80.dp),
                style = Theme.typography.XSR.copy(color = Theme.colors.base.secondaryText)
            )
        }
    }
}

@Composable
fun ScoringSystem(
    viewModel: ScoringSystemViewModel = hiltViewModel(),
    close: () -> Unit
) {
    // Destructures the provided repositories in order: first db, then api.
    val (db, api) = LocalRepositories.current

    // Both lists start empty, so neither group renders until its flow first emits.
    val general by db.rules().getGroup(Rule.Group.GENERAL.value).collectAsState(emptyList())
    val bonus by db.rules().getGroup(Rule.Group.BONUS.value).collectAsState(emptyList())

    // Keyed on Unit, this runs once when the dialog enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.request(db, api)
    }

    Column(
        modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.gh_predictor_rules_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            textAlign = TextAlign.Center,
            style = Theme.typography.LM
        )

        Group(R.string.gh_predictor_rules_scoreline, general)
        Group(R.string.gh_predictor_rules_bonus, bonus)

        // Clicking the link calls close.
        RulesLink(Modifier.padding(start = 16.dp, top = 22.dp, end = 16.dp), onClick = close)
    }
}
