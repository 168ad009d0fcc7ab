/*
 * Shows the overflow-menu icon as a clickable button that calls onClicked on each tap. It uses the
 * same size and tint as the back icon.
 */
package com.bradara.feature.hospitality.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun HospitalityMoreOptionsComponent(
    onClicked: () -> Unit,
) {
    IconButton(onClick = onClicked) {
        Icon(
            painter = rememberAsyncImagePainter(R.drawable.navigation_menu_overflow),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.icon.primary
        )
    }
}
