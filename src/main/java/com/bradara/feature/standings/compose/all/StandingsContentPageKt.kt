/*
 * Renders a standings screen as a single vertical lazy list: an optional header line, an optional
 * competition filter row, then one card per group standing in list order. The header and filter
 * rows are added only when their inputs are non-null and non-empty. A filter tap is passed up
 * through callbackSelection, and the row marks selectedText as the current choice. The same
 * navigation object goes to every card.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterComponent
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * Holds no state of its own, so the highlighted filter is whatever selectedText the caller passes
 * on each recomposition.
 */
@Composable
fun StandingsContentPage(
    standingItems: List<GroupStandingUIModel>,
    filters: List<CompetitionFilterModel>?,
    selectedText: String?,
    callbackSelection: (String) -> Unit,
    standingsNavigation: StandingsNavigation,
    header: String?,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        // Bottom system bar inset plus the theme's top and bottom spacing
        contentPadding = WindowInsets.systemBars
            .only(WindowInsetsSides.Bottom)
            .add(
                WindowInsets(
                    top = UefaTheme.sizes.spacing.contentSpacing,
                    bottom = UefaTheme.sizes.spacing.bottomSpacing,
                )
            )
            .asPaddingValues(),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.contentSpacing),
    ) {
        // Skipping the item when the header is null or empty also avoids an extra spacedBy gap at
        // the top of the list.
        if (header.isNullOrEmpty().not()) {
            // Keys must be unique across the column; a String header can never equal the Int index
            // keys used for the cards below.
            item(key = header) {
                // The non-null check above means the empty-string fallback is only there to
                // satisfy the type.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = header ?: "",
                    color = UefaTheme.colors.header.title,
                    style = UefaTheme.typography.body,
                )
            }
        }
        // As with the header, a null or empty filter list adds no row and no spacing.
        if (filters.isNullOrEmpty().not()) {
            // The list itself is the key, so a filter list with different contents gives this row
            // a new key and drops its remembered state.
            item(key = filters) {
                CompetitionFilterComponent(
                    data = filters ?: listOf(),
                    selected = selectedText,
                    onSelect = { callbackSelection(it) },
                )
            }
        }
        // Keys come from the item's position, so each key is unique and a change to an item's
        // content keeps its key and its remembered state.
        itemsIndexed(
            items = standingItems,
            key = { index, _ -> index },
        ) { _, groupStandingUIModel ->
            StandingsCardComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.contentSpacing,
                    end = UefaTheme.sizes.spacing.contentSpacing,
                ),
                standingsItem = groupStandingUIModel,
                standingsNavigation = standingsNavigation,
            )
        }
    }
}
