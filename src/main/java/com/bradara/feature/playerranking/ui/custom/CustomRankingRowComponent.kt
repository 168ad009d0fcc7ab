/*
 * Wraps a titled, horizontally scrolling row of caller-supplied cards in a theme chosen by
 * competition id. The theme is provided first, so every UefaTheme read inside the block
 * (background, text colour, spacing) takes that competition's values. The caller fills the row
 * through a LazyListScope lambda, which lets it add any item composables, such as the favourite
 * card.
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The cards lambda is called inside LazyRow's content block, so the item and items calls it makes
 * become the row's lazily composed entries.
 */
@Composable
internal fun CustomRankingRowComponent(
    modifier: Modifier = Modifier,
    competitionId: String,
    cards: LazyListScope.() -> Unit,
) {
    // Only the competition id is passed to the factory, with both other arguments null. Its
    // panenka theme then applies to all content in this block.
    ProvideUefaTheme(
        theme = LocalDependenciesProvider.current.competitionThemeFactory.create(competitionId, null, null).panenka,
    ) {
        Column(
            modifier = modifier
                .background(color = UefaTheme.colors.background.primary),
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.player_ranking_custom_ranking_row_title),
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.large),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headlineMedium,
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Horizontal content padding uses the same large spacing as the title's start padding,
            // so the first card lines up with the title yet can still scroll to the screen edge.
            // spacedBy puts the small gap only between cards, not before the first or after the
            // last.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.large),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.small),
                content = { cards() },
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
