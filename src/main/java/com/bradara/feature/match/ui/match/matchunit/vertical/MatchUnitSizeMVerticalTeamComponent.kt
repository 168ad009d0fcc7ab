/*
 * Lays out one team line of a vertical match unit: a club logo, a gap and the team title in a row,
 * centred vertically. The runtime type of the team data decides which logo is drawn. The title
 * text, its line limit, font size and colour come straight from the caller.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.UnknownTeamData

/**
 * Takes any BaseMatchUnitTeamData subtype. Only the logo depends on the subtype, and every case
 * reads the title from the base type.
 */
@Composable
fun MatchUnitSizeMVerticalTeamComponent(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitTeamData,
    maxLines: Int,
    fontSize: TextUnit,
    color: Color = UefaTheme.colors.text.primary,
) {
    // The caller's modifier comes first and regular vertical padding is appended after it, so any
    // size the caller sets includes that padding.
    Row(
        modifier = modifier.padding(vertical = UefaTheme.sizes.dimens.regular),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // This modifier is built once so that both logo branches draw at the same clubLogo size.
        val clubIconModifier = Modifier.size(UefaTheme.sizes.dimens.clubLogo)
        // UnknownTeamData draws the ClubLogoData.EMPTY placeholder, so the row keeps its logo
        // slot. Any subtype other than these two draws no logo, so its title sits further left by
        // the logo width.
        when (data) {
            is UnknownTeamData -> ClubLogoComponent(clubIconModifier, ClubLogoData.EMPTY, ClubLogoSize.M)
            is MatchUnitTeamData -> ClubLogoComponent(clubIconModifier, data.clubData, ClubLogoSize.M)
            else -> Unit
        }
        // With the column's start padding below, the gap between logo and title is medium plus
        // regular.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.dimens.medium))
        Column(
            modifier = Modifier.padding(start = UefaTheme.sizes.dimens.regular),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            // The title follows the color parameter, which defaults to the primary text colour.
            AutoDownscaleText(
                modifier = Modifier.wrapContentWidth(),
                text = data.title,
                textAlign = TextAlign.Start,
                textStyle = UefaTheme.typography.teamName.copy(fontSize = fontSize),
                maxLines = maxLines,
                color = color,
            )
        }
    }
}
