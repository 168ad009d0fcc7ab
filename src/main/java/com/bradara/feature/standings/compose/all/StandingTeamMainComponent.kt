/*
 * Builds one vertically centred Row from a StandingsTeamRowDataModel. Rank, favourite marker and
 * live score are each shown only when the model has them, so the set of cells differs from row to
 * row and later items move left when one is absent. The isExpanded flag changes nothing but the
 * name's line limit.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * The team part of a standings row: rank (when the model shows it), logo, name, the favourite
 * team marker and the live score. An expanded row lets the name take two lines.
 */
@Composable
internal fun StandingTeamMainComponent(
    modifier: Modifier = Modifier,
    model: StandingsTeamRowDataModel,
    isExpanded: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (model.displayRank) {
            // When displayRank is true but rank is null, the cell is still drawn, with empty text.
            StandingItemTeamDataComponent(value = model.rank?.toString().orEmpty())
        }
        ClubLogoComponent(
            modifier = Modifier.size(24.dp),
            data = model.clubLogoData,
            size = ClubLogoSize.S
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        // weight(1f, fill = false) lets the name shrink to leave room for the marker and score
        // after it, without stretching; a long name is cut with an ellipsis after one line, or
        // after two when expanded.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = model.teamName,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body,
            maxLines = if (isExpanded) 2 else 1,
            overflow = TextOverflow.Ellipsis
        )
        // The marker's drawable comes from the model's resource id; its null content description
        // makes screen readers skip it.
        if (model.isFavouriteTeam) {
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
            Image(
                modifier = Modifier.size(UefaTheme.sizes.spacing.small),
                painter = painterResource(model.favouriteTeamIndicatiorRes),
                contentDescription = null
            )
        }
        // The score text is shown exactly as the model gives it, after a small spacer; rows
        // without a live score end at the name or marker.
        model.liveScore?.let { liveScore ->
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
            Text(
                text = liveScore.text,
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.body
            )
        }
    }
}
