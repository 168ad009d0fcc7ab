package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.ActionHome
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

/**
 * copy keeps the headerTitle typography and replaces only its colour with inverseColor().
 */
internal val tutorialTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.gh_bracket_title),
        style = Theme.typography.headerTitle.copy(color = inverseColor())
    )
}

internal val tutorialActionHome: @Composable () -> Unit = {
    ActionHome()
}

/**
 * No tint is given, so Icon uses the surrounding content colour.
 */
internal val tutorialArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_bracket_ic_arrow),
        contentDescription = ""
    )
}
