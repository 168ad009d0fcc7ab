package com.bradara.feature.common.components.toolbar

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent
import com.bradara.android.core.component.ui.compose.toolbar.ShareIconComponent

/**
 * The back arrow of a toolbar as a button that calls [onClick].
 */
@Composable
fun UefaToolbarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        BackArrowComponent()
    }
}

/**
 * The share icon of a toolbar as a button that calls [onClick].
 */
@Composable
fun UefaToolbarShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        ShareIconComponent()
    }
}
