/*
 * Draws a selectable team tile with the club logo above the team name. When the tile is selected,
 * a highlight frame with a check badge is drawn behind it. When it is disabled, the tile is dimmed
 * and ignores taps. TeamComponentForName wraps a plain name and logo in an anonymous TeamData and
 * passes it to TeamComponent. TeamComponent calls TeamComponentSelectedBackground for the frame.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamComponent(
    modifier: Modifier = Modifier,
    team: TeamData,
    selected: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // A Box draws its children in declaration order, so the selection frame sits beneath the logo
    // and name.
    Box {
        // Selection frame drawn behind the team content
        if (selected) {
            TeamComponentSelectedBackground()
        }

        // The caller's modifier applies to this Column, not the outer Box. Because padding comes
        // before clickable, the top spacing lies outside the tappable area.
        Column(
            modifier = modifier
                .padding(start = 0.dp, top = UefaTheme.sizes.spacing.large, end = 0.dp, bottom = 0.dp)
                .alpha(if (!enabled) 0.4f else 1f)
                .clickable(enabled = enabled) { onClick?.invoke() }
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The logo is always 48dp at size M, whatever team is passed.
            ClubLogoComponent(modifier = Modifier.size(48.dp), data = team.logoData, size = ClubLogoSize.M)

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))

            // Text
            AutoDownscaleText(
                modifier = Modifier.fillMaxWidth(1f),
                text = team.name.orEmpty(),
                maxLines = 3,
                textStyle = UefaTheme.typography.label,
                color = UefaTheme.colors.text.primary,
            )
        }
    }
}

@Composable
fun TeamComponentForName(
    modifier: Modifier = Modifier,
    name: String,
    data: ClubLogoData,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The name is copied to a local first because, inside the object below, name refers to the
    // overridden property, so its getter would call itself.
    val teamName = name
    TeamComponent(
        modifier = modifier,
        team = object : TeamData {
            override val name: String
                get() = teamName
            override val logoData: ClubLogoData
                get() = data
            // Every tile built here reports the same teamId, so that value cannot tell these teams
            // apart.
            override val teamId: String
                get() = "id"
        },
        selected = selected,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Fills the available space with a highlight border and pins the check badge to the top-end
 * corner.
 */
@Composable
fun TeamComponentSelectedBackground(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .border(1.dp, UefaTheme.colors.base.highlight, RoundedCornerShape(UefaTheme.sizes.radius.small))
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Check badge in the top-end corner of the frame
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(0.dp, UefaTheme.sizes.radius.small, 0.dp, UefaTheme.sizes.radius.small))
                .background(UefaTheme.colors.base.highlight)
                .padding(UefaTheme.sizes.spacing.tiny)
                .size(11.dp)
        ) {
            Icon(
                modifier = Modifier,
                imageVector = Icons.Filled.Check,
                contentDescription = "",
                tint = UefaTheme.colors.base.onHighlight
            )
        }
    }
}
