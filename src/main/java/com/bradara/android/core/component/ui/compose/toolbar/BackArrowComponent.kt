package com.bradara.android.core.component.ui.compose.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The back arrow of the toolbar, in the main text colour of the theme.
 */
@Composable
fun BackArrowComponent() {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        tint = UefaTheme.colors.neutrals.text01,
    )
}
