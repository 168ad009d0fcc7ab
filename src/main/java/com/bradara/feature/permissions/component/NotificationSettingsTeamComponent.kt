/*
 * Draws one team row for notification settings: a 40 dp club logo, the team name over a line
 * showing how many of its notifications are selected, and a trailing arrow, with an optional
 * divider below. NotificationSettingsTeamComponent reads every value from a
 * NotificationSettingsTeamModel and passes the name and the formatted count to DetailsComponent,
 * which lays them out as a title and subtitle. A tap anywhere on the row sends the model's team id
 * back through the model's own callback.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.uel.R

@Composable
fun DetailsComponent(
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String? = null
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = primaryText,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
        )

        // The subtitle is left out when it is null or empty, so no blank line takes up space; the
        // check also smart-casts it to a non-null String for Text.
        if (!secondaryText.isNullOrEmpty()) {
            Text(
                text = secondaryText,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.subtitle
            )
        }
    }
}

@Composable
fun NotificationSettingsTeamComponent(
    modifier: Modifier = Modifier,
    model: NotificationSettingsTeamModel
) {
    Column {
        // The caller's modifier goes on this row and also on the divider further down, so any size
        // or padding passed in affects both.
        Row(
            modifier = modifier
                .padding(vertical = UefaTheme.sizes.spacing.medium)
                .clickable {
                    // Passing teamId back lets one shared callback handle every row.
                    model.onItemClick(model.teamId)
                }
        ) {
            ClubLogoComponent(
                modifier = Modifier.size(40.dp),
                data = model.logo,
                size = ClubLogoSize.M
            )
            // weight(1f) gives the details all the width left between the logo and the arrow. The
            // background comes before the padding, so the colour also fills the padded area.
            DetailsComponent(
                modifier = Modifier
                    .background(UefaTheme.colors.background.secondary)
                    .weight(1f)
                    .padding(horizontal = UefaTheme.sizes.spacing.medium),
                primaryText = model.teamName,
                secondaryText = stringResource(
                    R.string.core_lib_settings_notificatios_count,
                    model.notificationsSelected,
                    model.notificationsTotal
                ),
            )
            // The Box is centred vertically in the row, so the arrow lines up with the middle of
            // the two-line details.
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                // A null contentDescription leaves this arrow out of accessibility output. Because
                // the end padding comes before the size, the arrow takes up the large spacing plus
                // the medium padding in width.
                Image(
                    painter = drawablePainter(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .background(UefaTheme.colors.background.secondary)
                        .padding(end = UefaTheme.sizes.spacing.medium)
                        .width(UefaTheme.sizes.spacing.large)
                        .height(UefaTheme.sizes.spacing.large)
                )
            }
        }

        // Only rows whose model sets addDivider get a divider under them.
        if (model.addDivider) {
            DividerComponent(modifier = modifier)
        }
    }
}
