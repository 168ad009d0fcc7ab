package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Tint comes from the active theme's neutral text03 colour, so the icon follows theme changes
 * without its own colour.
 */
internal val bottomSheetCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_bracket_ic_close),
        contentDescription = "",
        tint = Theme.colors.neutral.text03
    )
}
