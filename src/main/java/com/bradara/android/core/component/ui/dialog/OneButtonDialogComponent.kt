/*
 * Builds a one-button dialog from a card holding a title, description and primary button, with a
 * circular brand-colored backdrop and logo drawn over the card's top center. The outer composable
 * stacks these layers in a Box. The card composable leaves space at its top so the circle
 * straddles the card's top edge without covering the text. The button click is passed straight to
 * the caller's callback.
 */
package com.bradara.android.core.component.ui.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * Composable representing a dialog with a single button for user interaction.
 *
 * This composable displays a dialog with a logo, a title, a description, and a single button.
 *
 * @param title The title text to be displayed at the top of the dialog.
 * @param description The description text to be displayed below the title.
 * @param buttonText The text content of the button.
 * @param logoId The resource ID of the logo image to be displayed at the top.
 * @param onButtonClick Callback function to be invoked when the button is clicked.
 */
@Composable
fun OneButtonDialogComponent(
    title: String,
    description: String,
    buttonText: String,
    @DrawableRes logoId: Int,
    onButtonClick: () -> Unit,
) {
    // Box draws its children in declaration order, so the card is painted first and the backdrop
    // and logo over it; reordering them would hide the logo behind the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent),
    ) {
        // The card leaves 60dp of transparent space above itself, exactly half of the 120dp
        // circle, so the circle's upper half sits above the card and its lower half overlaps it.
        OneButtonDialogContentComponent(
            title = title,
            description = description,
            buttonText = buttonText,
            onButtonClick = onButtonClick,
        )
        // Circular backdrop behind the logo
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(UefaTheme.colors.brand.primary01)
                .align(Alignment.TopCenter),
        )

        // Sized and aligned the same as the backdrop, so the logo lands exactly on the circle.
        Image(
            painter = drawablePainter(logoId),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Card body of the dialog; used alone, its top 60dp stays empty and transparent with nothing drawn
 * over it.
 */
@Composable
fun OneButtonDialogContentComponent(
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    val theme = UefaTheme
    // Modifier order matters here: the first top padding lies outside the clip and background,
    // leaving the transparent strip; the clip rounds only the top corners, with radius spacing.m;
    // the second 60dp padding lies inside the background and pushes the content down. For example,
    // 60dp outside plus 60dp inside is 120dp, so the title starts at the circle's lower edge.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 60.dp,
            )
            .clip(
                shape = RoundedCornerShape(
                    topStart = theme.sizes.spacing.m,
                    topEnd = theme.sizes.spacing.m,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .clipToBounds()
            .background(theme.colors.elevation.elevation02)
            .padding(top = 60.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The title has a small top gap and a tighter bottom gap, so it sits close to the
            // description.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = theme.sizes.spacing.m,
                        top = theme.sizes.spacing.s,
                        end = theme.sizes.spacing.m,
                        bottom = theme.sizes.spacing.xs,
                    ),
                color = theme.colors.neutrals.text01,
                style = theme.typography.l_110_CompetitionBold,
            )
            Text(
                text = description,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = theme.sizes.spacing.m,
                        top = 0.dp,
                        end = theme.sizes.spacing.m,
                        bottom = theme.sizes.spacing.m,
                    ),
                color = theme.colors.neutrals.text01,
                style = theme.typography.m_130_CompetitionRegular,
            )

            // Fills the card width minus spacing.m on each side; the larger xl bottom padding
            // leaves the widest margin below the button, at the card's square-cornered bottom
            // edge.
            PrimaryButton(
                text = buttonText,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = theme.sizes.spacing.m,
                        top = 0.dp,
                        end = theme.sizes.spacing.m,
                        bottom = theme.sizes.spacing.xl,
                    ),
                onClick = onButtonClick,
            )
        }
    }
}
