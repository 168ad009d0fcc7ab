package com.bradara.android.core.component.ui.compose.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The toolbar's navigation icon: the back arrow in the main text colour of the theme.
 */
@Composable
fun ToolbarIcon() {
    BackArrowComponent()
}

/**
 * The navigation icon of a screen toolbar (the back arrow).
 */
@Composable
fun ToolbarNavigationIcon() {
    BackArrowComponent()
}

/**
 * The toolbar's action icon: share, in the main text colour of the theme.
 */
@Composable
fun ToolbarActionIcon() {
    ShareIconComponent()
}

/**
 * The share icon of a toolbar, in the main text colour of the theme.
 */
@Composable
fun ShareIconComponent() {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = null,
        tint = UefaTheme.colors.neutrals.text01,
    )
}

/**
 * The menu icon shown as a toolbar action, in the main text colour of the theme.
 */
@Composable
fun ToolbarMenuIcon() {
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = null,
        tint = UefaTheme.colors.neutrals.text01,
    )
}

/**
 * A back button icon drawn from the given drawable, tinted in the main text colour of the theme.
 */
@Composable
fun ToolbarBackButton(@DrawableRes drawableRes: Int) {
    Icon(
        painter = painterResource(drawableRes),
        contentDescription = null,
        tint = UefaTheme.colors.neutrals.text01,
    )
}

/**
 * A toolbar with only a navigation icon that calls [onBackClick].
 */
@Composable
fun UefaToolbar(
    navigationIcon: @Composable () -> Unit = { BackArrowComponent() },
    onBackClick: () -> Unit = {},
) {
    Toolbar(
        navigationIcon = navigationIcon,
        onNavigationClick = onBackClick,
    )
}

/**
 * A toolbar with a title and a navigation icon that calls [onBack].
 */
@Composable
fun AppToolbar(
    title: String,
    navigationIcon: @Composable () -> Unit = { BackArrowComponent() },
    onBack: () -> Unit = {},
) {
    Toolbar(
        title = title,
        navigationIcon = navigationIcon,
        onNavigationClick = onBack,
    )
}

/**
 * The back-arrow toolbar with an optional title faded by [alpha], the given background and
 * elevation and the [action] icons at the end.
 */
@Composable
fun ToolbarComponent(
    title: String? = null,
    alpha: Float = 1f,
    background: Color = Color.Transparent,
    elevation: Dp = 0.dp,
    action: @Composable RowScope.() -> Unit = {},
    onBackButtonPressed: () -> Unit = {},
) {
    Toolbar(
        modifier = Modifier.alpha(alpha),
        title = title,
        onNavigationClick = onBackButtonPressed,
        actions = action,
        backgroundColor = background,
        elevation = elevation,
    )
}

/**
 * A header image with the back-arrow toolbar over it; the [shareIcon] action calls
 * [onShareButtonPressed] and stands after the other [action] icons.
 */
@Composable
fun ToolbarWithImage(
    @DrawableRes headerImage: Int,
    action: @Composable RowScope.() -> Unit = {},
    onBackButtonPressed: () -> Unit = {},
    shareIcon: @Composable () -> Unit = { ShareIconComponent() },
    onShareButtonPressed: () -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(headerImage),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )
        Toolbar(
            onNavigationClick = onBackButtonPressed,
            actions = {
                action()
                IconButton(onClick = onShareButtonPressed) { shareIcon() }
            },
        )
    }
}
