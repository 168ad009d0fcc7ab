package com.bradara.android.core.component.ui.compose.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The screen toolbar: a navigation icon (the back arrow unless another is given; none when null)
 * that calls [onNavigationClick], an optional one-line title (with an optional one-line subtitle
 * below it, both faded by [titleAlpha]) and the action icons at the end.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subTitle: String? = null,
    titleAlpha: Float = 1f,
    navigationIcon: (@Composable () -> Unit)? = { BackArrowComponent() },
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Transparent,
    elevation: Dp = 0.dp,
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Column(modifier = Modifier.alpha(titleAlpha)) {
                title?.let {
                    Text(
                        text = it,
                        color = UefaTheme.colors.neutrals.text01,
                        style = UefaTheme.typography.l_130_SystemBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                subTitle?.let {
                    Text(
                        text = it,
                        color = UefaTheme.colors.neutrals.text02,
                        style = UefaTheme.typography.s_130_System,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        navigationIcon = navigationIcon?.let { icon ->
            { IconButton(onClick = onNavigationClick) { icon() } }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = UefaTheme.colors.neutrals.text01,
        elevation = elevation,
    )
}

/**
 * A toolbar whose back arrow calls [onAction] and whose only action is the given [actionUIModel]
 * (e.g. a "skip" label), which calls [onButtonClick] when clicked; a divider below it when
 * [showDivider].
 */
@Composable
fun ActionToolbar(
    showDivider: Boolean,
    onAction: () -> Unit,
    actionUIModel: @Composable () -> Unit,
    onButtonClick: () -> Unit,
) {
    Column {
        Toolbar(
            onNavigationClick = onAction,
            actions = {
                Box(modifier = Modifier.clickable(onClick = onButtonClick)) { actionUIModel() }
            },
        )
        if (showDivider) {
            Divider(
                color = UefaTheme.colors.neutrals.ui01,
                thickness = 1.dp,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
