/*
 * Draws a circular win/loss badge whose fill, border and icon colours are chosen from the flags of
 * a StatusType. Status reads the palette from Theme and passes it to StatusInternal, which does
 * all the drawing. The preview feeds StatusInternal fixed colours so every type can be seen
 * without a theme. Border width and icon size are scaled by the requested size relative to
 * DEFAULT_SIZE, so they grow in step with the circle.
 */
package com.bradara.gaminghub.bracket.core.ui

import com.bradara.gaminghub.bracket.core.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Reference diameter in dp; size / DEFAULT_SIZE is the scale factor, so the border is 1dp at 24dp
 * and about 1.67dp at 40dp.
 */
const val DEFAULT_SIZE = 24

/**
 * Icon side at the reference size; at 40dp the won icon becomes 12 × 40/24 = 20dp and the lost
 * icon 10 × 40/24 ≈ 16.7dp.
 */
const val CORRECT_SIZE = 12

const val WRONG_SIZE = 10

/**
 * An Unspecified colorBackground falls back to black at 30% alpha. That fill only shows for
 * Correct and Wrong, because every other type draws a solid or transparent circle.
 */
@Composable
fun Status(
    size: Dp = DEFAULT_SIZE.dp,
    colorBackground: Color = Color.Companion.Unspecified,
    type: StatusType = StatusType.Correct,
) = StatusInternal(
    size = size,
    type = type,
    colorBase = Theme.colors.base.interactionHighContrast,
    colorBackground =
        colorBackground.takeIf { it != Color.Companion.Unspecified }
            ?: Color.Companion.Black.copy(alpha = .3f),
    colorThemed = Theme.colors.base.primary01,
    colorCorrect = Theme.colors.support.support01,
    colorWrong = Theme.colors.support.support04,
)

@Composable
private fun StatusInternal(
    size: Dp,
    type: StatusType,
    colorBase: Color,
    colorBackground: Color,
    colorThemed: Color,
    colorCorrect: Color,
    colorWrong: Color,
) {
    // This result colour is used wherever a type is tinted.
    val colorStatus = if (type.isCorrect) colorCorrect else colorWrong
    // CorrectSimple and WrongSimple carry the same flags as Correct and Wrong, so only this
    // identity check tells them apart; it drops their background fill.
    val isSimple = type in arrayOf(StatusType.CorrectSimple, StatusType.WrongSimple)
    Box(
        modifier =
            Modifier.Companion
                .size(size = size)
                .background(
                    // Solid types are filled; tinted and simple ones stay transparent
                    color =
                        when {
                            // Solid tinted types are filled with the result colour, and other
                            // solid types with colorBase.
                            type.isSolid -> if (type.isTinted) colorStatus else colorBase
                            type.isTinted || isSimple -> Color.Companion.Transparent
                            else -> colorBackground
                        },
                    shape = CircleShape,
                )
                .border(
                    width = (size / DEFAULT_SIZE),
                    color = if (type.isTinted) colorStatus else colorBase,
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Companion.Center,
    ) {
        Icon(
            painter =
                painterResource(
                    id =
                        if (type.isCorrect) {
                            // Correct types show the won icon and all others the lost icon, sized
                            // by CORRECT_SIZE or WRONG_SIZE to match.
                            com.bradara.gaminghub.bracket.core.R.drawable.gh_bracket_ic_status_won
                        } else {
                            com.bradara.gaminghub.bracket.core.R.drawable.gh_bracket_ic_status_lost
                        }
                ),
            contentDescription = null,
            modifier =
                Modifier.Companion.size(
                    size = (if (type.isCorrect) CORRECT_SIZE else WRONG_SIZE) * (size / DEFAULT_SIZE)
                ),
            tint =
                when {
                    // Only WrongTinted reaches this branch, giving a result-coloured icon on a
                    // transparent circle.
                    type.isTinted && !type.isSolid -> colorStatus
                    // Solid non-tinted types use colorThemed so the icon stands out on their
                    // colorBase fill; every other type, solid tinted included, draws the icon in
                    // colorBase.
                    type.isSolid && !type.isTinted -> colorThemed
                    else -> colorBase
                },
        )
    }
}

@Composable
@Preview
fun StatusPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            Modifier.background(color = Color.Companion.DarkGray, shape = RectangleShape)
                .padding(8.dp),
    ) {
        // One larger item checks the scaling, then each type is shown at the default size.
        StatusPreviewItem(40.dp)
        StatusType.entries.map { type -> StatusPreviewItem(type = type) }
    }
}

@Composable
private fun StatusPreviewItem(size: Dp = DEFAULT_SIZE.dp, type: StatusType = StatusType.Correct) =
    StatusInternal(
        size = size,
        type = type,
        colorBase = Color.Companion.White,
        colorBackground = Color.Companion.Black.copy(alpha = 0.3f),
        colorThemed = Color.Companion.Blue,
        colorCorrect = Color.Companion.Green,
        colorWrong = Color.Companion.Red,
    )
