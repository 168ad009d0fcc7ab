/*
 * Renders a circular outlined button, sized by the theme, that shows an add icon and calls onClick
 * when pressed.
 */
package com.bradara.android.core.component.ui.compose.buttons.add

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun AddButtonComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The theme's outline color is read once and used for both the 1dp border and the icon tint,
    // so the two always match.
    val borderColor = UefaTheme.colors.palette.outlineColor
    // A transparent background leaves only the circular border and the icon visible.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier.size(size = UefaTheme.sizes.dimens.addButtonSize),
        shape = CircleShape,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
    ) {
        Icon(
            painter = drawablePainter(R.drawable.ic_add),
            contentDescription = "",
            tint = borderColor,
        )
    }
}
