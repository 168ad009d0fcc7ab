/*
 * Compose building blocks for a competition switcher: a collapsed pill that shows the current
 * competition's logo, an optional label and a down-arrow, and a list row for picking a
 * competition. ComponentSwitcherContentComponent places CompetitionItemComponent and
 * CompetitionDropDownComponent side by side. CompetitionChooserListItemCompoenent builds its own
 * row from a CompetitionItemModel and reports taps through its callback. In both the pill and the
 * list row, an active flag changes the look, and in the list row it also turns off clicking.
 * Colours, spacing, radii and typography all come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.uel.R

/**
 * Draws a 24dp down-arrow inside a 32dp square; the column fills the square's width so horizontal
 * centring has room to place the arrow in the middle.
 */
@Composable
fun CompetitionDropDownComponent() {
    Row(
        modifier = Modifier.size(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = drawablePainter(R.drawable.ic_arrow_down_rounded),
                contentDescription = null
            )
        }
    }
}

/**
 * Shows a logo in a circle-clipped row 32dp high, followed by the label only when one is given;
 * start padding is the theme's large spacing plus its small spacing added together.
 */
@Composable
fun CompetitionItemComponent(painter: Painter, label: String? = null) {
    Column(
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(start = UefaTheme.sizes.spacing.large + UefaTheme.sizes.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .wrapContentWidth(Alignment.Start, true)
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.height(27.75.dp)
            )
        }
        // apply makes the label the receiver, so this below is the label text; when label is null
        // neither the spacer nor the text is composed.
        label?.apply {
            Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))

            AutoFitTextView(
                text = this,
                textColor = UefaTheme.colors.content.primary.toArgb(),
                textStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.label)
            )
        }
    }
}


/**
 * Collapsed switcher: a 40dp-high row with medium rounded corners, filled with the theme's
 * selected background when active and transparent otherwise, so an inactive pill shows only its
 * contents.
 */
@Composable
fun ComponentSwitcherContentComponent(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String? = null,
    active: Boolean = true
) {
    val backgroundColor = if (active) {
        UefaTheme.colors.background.selected
    } else {
        Color.Transparent
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.medium))
            .height(40.dp)
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An iconRes of 0 skips both logo and label, leaving just the arrow, so painterResource is
        // never asked to load resource id 0.
        if (iconRes != 0) CompetitionItemComponent(painterResource(iconRes), label)
        CompetitionDropDownComponent()
    }
}

/**
 * One selectable competition row, full width and 60dp tall; tapping passes the row's own model to
 * onClicked, and clicking is disabled on the active row so picking the current competition does
 * nothing.
 */
@Composable
fun CompetitionChooserListItemCompoenent(
    modifier: Modifier = Modifier,
    model: CompetitionItemModel,
    active: Boolean,
    onClicked: (model: CompetitionItemModel) -> Unit,
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(enabled = !active, onClick = { onClicked.invoke(model)   })
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Active rows start with a 3dp accent bar and compact spacing, inactive rows with only
            // tiny spacing, so the logo's start position differs between the two states.
            if (active) {
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .fillMaxHeight()
                        .background(UefaTheme.colors.content.accent)
                )
                Spacer(Modifier.width(UefaTheme.sizes.spacing.compact))
            } else {
                Spacer(Modifier.width(UefaTheme.sizes.spacing.tiny))
            }
            Image(
                painter = drawablePainter(model.iconRes),
                contentDescription = null,
                modifier = Modifier.height(34.68.dp)
            )

            Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = model.title,
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.title,
                )
                // The subtitle appears only under the active row's title, so active rows show two
                // lines of text and others one.
                if (active) {
                    Text(
                        text = stringResource(id = R.string.competition_switcher_list_item_active_subtitle),
                        color = UefaTheme.colors.content.secondary,
                        style = UefaTheme.typography.subtitle
                    )
                }
            }

            // Because earlier children are measured first, fillMaxWidth here takes only the width
            // left after the title column; the 24dp check icon is centred in that leftover area,
            // minus tiny end padding, not pinned to the row's end.
            if (active) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(end = UefaTheme.sizes.spacing.tiny)
                        .align(Alignment.CenterVertically)
                ) {
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        painter = drawablePainter(data = R.drawable.ic_round_check_circle_24),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
