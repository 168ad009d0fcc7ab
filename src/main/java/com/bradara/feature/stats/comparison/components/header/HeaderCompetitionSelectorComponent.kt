/*
 * Renders the competition dropdown for one side of the comparison, inside a rounded box with a
 * translucent background. When no selector data is present, it keeps the same space empty instead.
 * Each selection is reported together with this component's item position, so a single handler can
 * serve both sides.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition

@Composable
fun HeaderCompetitionSelectorComponent(
    modifier: Modifier,
    itemPosition: StatsComparisonItemPosition,
    selector: CompetitionSwitcherData?,
    enabled: Boolean,
    onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit
) {
    // A null selector means there are no competitions to offer for this item.
    if (selector != null) {
        Box(
            modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
                .background(UefaTheme.colors.palette.selectorBackground.copy(alpha = 0.3f))
                .padding(horizontal = UefaTheme.sizes.spacing.medium)
        ) {
            // The menu opens one large spacing step below its anchor. The lambda adds itemPosition
            // to the chosen item before passing it on, and the enabled flag is passed straight
            // through.
            CompetitionDropdownSelector(
                availableCompetitons = selector.items,
                selectedCompetition = selector.selectedItem,
                offset = DpOffset(0.dp, UefaTheme.sizes.spacing.large),
                enabled = enabled,
                onCompetitionSelected = { onCompetitionSelected(itemPosition, it) }
            )
        }
    } else {
        // Giving the Spacer the caller's modifier keeps the selector's layout footprint, so
        // neighbouring content does not shift when there is no data.
        Spacer(modifier)
    }
}
