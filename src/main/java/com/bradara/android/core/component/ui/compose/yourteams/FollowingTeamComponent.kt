/*
 * Renders one followed club as a tappable 48dp club logo stacked above a centered title of up to
 * two lines, laid out with ConstraintLayout. Tapping the logo passes the whole item back through
 * onTeamLogoClick. When showRemoveButton is true, a small close button is pinned to the top-end
 * corner and forwards taps to onRemoveClick. Colors, typography and spacing all come from
 * UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonComponent
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun FollowingTeamComponent(
    modifier: Modifier = Modifier,
    showRemoveButton: Boolean,
    team: YourTeamsClubItem,
    onRemoveClick: () -> Unit,
    onTeamLogoClick: (team: YourTeamsClubItem) -> Unit
) {

    // The caller's modifier is applied to the whole layout, and the theme's component top padding
    // is added after it.
    ConstraintLayout(
        content = {
            val (logo, title, close) = createRefs()
            ClubLogoComponent(
                modifier = Modifier
                    .size(48.dp)
                    .constrainAs(ref = logo) {
                        // Linking both start and end to the parent centers the logo horizontally.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        // The logo's bottom links to the title's top and the title's top links
                        // back to the logo's bottom. This forms a vertical chain, so the logo and
                        // title are centered together as one group.
                        bottom.linkTo(title.top)
                    }
                    .clickable(
                        onClick = { onTeamLogoClick(team) },
                    ),
                data = team.logoData,
                size = ClubLogoSize.M,
            )
            Text(
                text = team.title,
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.titleTop)
                    .constrainAs(ref = title) {
                        top.linkTo(logo.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        // The title's bottom links to the parent, which closes the chain; its
                        // title top padding adds a gap below the logo.
                        bottom.linkTo(parent.bottom)
                    },
                color = UefaTheme.colors.palette.teamTitle,
                style = UefaTheme.typography.teamTitle,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
            )
            if (showRemoveButton) {
                // This child is placed last, so it draws over the logo when the two overlap.
                CloseButtonComponent(
                    modifier = Modifier
                        .constrainAs(ref = close) {
                            // Only the top and end are constrained, so the button stays in the
                            // top-end corner whatever the logo and title sizes are.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    backgroundColor = UefaTheme.colors.palette.closeButtonBackground,
                    iconColor = UefaTheme.colors.palette.closeButtonIcon,
                    size = CloseButtonSize.S,
                    onClick = onRemoveClick,
                    scale = 1.5f,
                    alignment = Alignment.TopEnd
                )
            }
        },
        modifier = modifier
            .padding(top = UefaTheme.sizes.spacing.componentTop),
    )
}
