/*
 * Draws a card for one position: a translucent circular badge holding the uppercased short name,
 * with the full name below it, both taken from string resource ids in PositionData.
 * PositionComponent wraps its content column in a Box and, when selected is true, first adds
 * PositionComponentSelectedBackground as a layer underneath. That layer outlines the area with a
 * card-radius border in the checked accent colour and puts a check badge in its top end corner.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Builds the selection overlay with the border and the corner check badge; it draws no position
 * content of its own.
 */
@Composable
fun PositionComponentSelectedBackground(
    modifier: Modifier = Modifier,
) {
    // TopEnd alignment pushes the badge into the corner, where its rounded top end meets the
    // border's rounded corner of the same card radius.
    Box(
        modifier
            .border(
                width = 1.dp,
                color = UefaTheme.colors.accent.checked,
                shape = RoundedCornerShape(UefaTheme.sizes.radius.card)
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Check badge in the top end corner, rounded on its end side only
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = UefaTheme.sizes.radius.card,
                        bottomEnd = 0.dp,
                        bottomStart = UefaTheme.sizes.radius.card,
                    )
                )
                .background(UefaTheme.colors.accent.checked)
                .padding(UefaTheme.sizes.spacing.iconPadding)
                .size(11.dp)
        ) {
            // contentDescription is null, so accessibility services get no label for the check
            // icon.
            Icon(
                Icons.Default.Check,
                contentDescription = null,
                tint = UefaTheme.colors.accent.checkmark
            )
        }
    }
}


/**
 * The selected flag only adds or removes the overlay layer; the column content is laid out the
 * same way in both states.
 */
@Composable
fun PositionComponent(
    modifier: Modifier = Modifier,
    positionData: PositionData,
    selected: Boolean
) {
    Box {
        // Declared before the Column, so the overlay is drawn beneath the text.
        if (selected) PositionComponentSelectedBackground()

        // The caller's modifier is applied to this Column, not to the outer Box.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // A 48 dp circle filled with the badge colour at 0.35 alpha; the short name below
                // is centred over it by the enclosing Box.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(UefaTheme.colors.palette.badgeBackground.copy(0.35f)),
                )
                // uppercase() with no argument applies the default locale's rules.
                Text(
                    text = stringResource(id = positionData.shortName).uppercase(),
                    color = UefaTheme.colors.palette.text,
                    style = UefaTheme.typography.badgeLabel
                )
            }

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.labelGap))

            // The full name takes the column's full width and may wrap onto as many as three
            // lines.
            AutoDownscaleText(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(id = positionData.name),
                maxLines = 3,
                textStyle = UefaTheme.typography.positionName,
                color = UefaTheme.colors.palette.text
            )
        }
    }
}
