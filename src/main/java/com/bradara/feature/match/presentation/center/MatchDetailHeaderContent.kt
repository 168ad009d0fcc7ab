/*
 * Renders the collapsing match header inside a collapsing toolbar scope by calling
 * matchHeaderComponent with the current UI state and callbacks. It shares three state holders with
 * its caller. The header writes its reported total height back into headerHeight. Once the header
 * is measured, it sets the headerMeasured flag and rebuilds appBarConfig with the measured height.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.match.ui.match.center.matchHeaderComponent
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

internal class MatchDetailHeaderContent(
    val scaffoldState: CollapsingToolbarScaffoldState,
    val headerHeight: MutableState<Int>,
    val tabIndex: Int,
    val uiState: MatchDetailUiState,
    val content: (String, PlayerDetailParams) -> Unit,
    val onRefresh: () -> Unit,
    val onBackClick: () -> Unit,
    val onShareClick: () -> Unit,
    val headerMeasured: MutableState<Boolean>,
    val appBarConfig: MutableState<AppBarConfig>,
    val onTabChanged: (Int) -> Unit,
    val onScrollChanged: (Float) -> Unit,
    val onPlayerClick: (MatchWrapper) -> Unit,
) : @Composable CollapsingToolbarScope.() -> Unit {

    @Composable
    override fun invoke(scope: CollapsingToolbarScope) {
        // Reading these state values during composition subscribes this composable, so a new
        // header height or app bar config recomposes it with the fresh values.
        val currentHeaderHeight = headerHeight.value
        val toolbarHeight = appBarConfig.value.c
        val tabsHeight = appBarConfig.value.e
        // Marks the header as measured and stores the measured height in the app bar config
        val onHeaderMeasured = remember(headerMeasured, appBarConfig) {
            { measuredToolbarHeight: Dp ->
                headerMeasured.value = true
                // The config is rebuilt from its current value and the measured height, then
                // written back, which recomposes every reader of appBarConfig, including this one.
                appBarConfig.value = AppBarConfig.withCollapsedAppbarHeight(appBarConfig.value, measuredToolbarHeight)
            }
        }
        // The key is the state object rather than its value, so the callback stays the same
        // instance across recompositions and only stores the reported total height.
        val onHeaderSelected = remember(headerHeight) {
            { totalHeight: Int ->
                headerHeight.value = totalHeight
            }
        }

        // The background click reads matchWrapper from this instance's uiState when it fires;
        // tabIndex is passed as engine, and the share callback is passed as onImageClick.
        scope.matchHeaderComponent(
            scaffoldState = scaffoldState,
            currentHeaderHeight = currentHeaderHeight,
            toolbarHeight = toolbarHeight,
            tabsHeight = tabsHeight,
            engine = tabIndex,
            matchHeaderModel = uiState.matchHeader,
            content = content,
            onRetry = onRefresh,
            onBackgroundClick = { onPlayerClick(uiState.matchWrapper) },
            onClickBackArrow = onBackClick,
            onImageClick = onShareClick,
            onHeaderMeasured = onHeaderMeasured,
            onTabChanged = onTabChanged,
            onHeaderSelected = onHeaderSelected,
            onScrollChanged = onScrollChanged
        )
    }
}
