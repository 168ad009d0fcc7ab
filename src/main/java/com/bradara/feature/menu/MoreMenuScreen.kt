/*
 * Renders the more-menu screen: it collects the view model's screen state, applies the theme from
 * a second flow, and shows content, a spinner or an error. Success content draws a background
 * image, a toolbar and a list of category headers and tappable items, and taps reach the view
 * model inside its coroutine scope. The list compares its viewport and content heights to decide
 * whether the SRP view is the last list row or sits at the screen bottom. An observer is attached
 * to the host lifecycle while the screen is composed.
 */
package com.bradara.feature.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UserAvatarComponent
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.ads.components.SRPViewComponent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.density
import com.bradara.feature.menu.ui.SubtitleMoreMenu
import com.bradara.feature.menu.ui.TitleMoreMenu
import com.bradara.uel.R
import unnamed.CategoryMenuItem
import unnamed.MoreMenuItem
import unnamed.NormalMenuItem
import kotlinx.coroutines.launch

@Composable
fun MoreMenuScreen(
    model: MoreMenuViewModel = hiltViewModel(),
    componentSwitcher: @Composable () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below started and keeps
    // the last value for recomposition.
    val screenStateFlow by model.screenState.collectAsStateWithLifecycle()
    val theme = model.screenStateFlow.collectAsStateWithLifecycle().value
    ProvideUefaTheme(theme) {
        // Any state other than success, loading or error renders nothing inside the theme.
        when (val state = screenStateFlow) {
            is UIState.Success -> Content(
                uiState = state.data,
                componentSwitcher = componentSwitcher,
                onItemClicked = { model.coroutineScope.launch { model.onItemClicked(it as NormalMenuItem) } },
                onProfileClicked = model::onProfileClicked,
            )

            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> AppErrorComponent(
                data = AppErrorData(
                    title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
                )
            )

            else -> {
            }
        }
    }
    // Keyed on the lifecycle owner, so a new owner first disposes the old observer; without
    // onDispose the observer would stay registered after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = MoreMenuStartObserver(model)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
private fun Content(
    uiState: MoreMenuUiState,
    componentSwitcher: @Composable () -> Unit,
    onItemClicked: (MoreMenuItem) -> Unit,
    onProfileClicked: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                UefaTheme.colors.background.primary
            )
    ) {
        // Drawn first so the column paints over it; Crop scales the image to cover the whole box
        // without letterboxing.
        Image(
            modifier = Modifier
                .fillMaxSize(),
            painter = rememberAsyncImagePainter(uiState.backgroundImage),
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The navigation slot is whatever composable the caller passed as componentSwitcher,
            // and avatar taps go straight to onProfileClicked.
            Toolbar(
                navigationIcon = componentSwitcher,
                actions = { UserAvatarComponent(profileImageUrl = "", onClicked = onProfileClicked) },
                modifier = Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                )
            )
            Spacer(
                modifier = Modifier.height(UefaTheme.sizes.spacing.m)
            )
            List(
                uiState = uiState,
                onItemClicked = onItemClicked,
            )
        }
    }
}

@Composable
private fun List(
    uiState: MoreMenuUiState,
    onItemClicked: (item: MoreMenuItem) -> Unit,
) {
    // Both heights are raw pixels written by onSizeChanged and start at zero, so on the first
    // frame the delta is zero and the ad starts inside the list.
    var viewportHeightPx by remember { mutableStateOf(0) }
    var contentHeight by remember { mutableStateOf(0) }
    // The ad is pinned to the bottom once the list leaves more than 50dp of free space.
    val attachedToBottom by remember {
        // derivedStateOf reads both size states, so only a flip of the boolean, not every pixel
        // change, recomposes its readers. Example: a 2000 px viewport with 1700 px of content at a
        // density of 3 gives a delta of 300 against a threshold of 150, so the ad moves to the
        // bottom.
        derivedStateOf {
            val delta = viewportHeightPx - contentHeight
            delta > 50 * density
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                viewportHeightPx = it.height
            }
    ) {

        // Without a fill modifier the lazy column wraps its items up to the available height, so
        // contentHeight follows the list until it overflows; then it equals the viewport and the
        // delta stays under the threshold.
        LazyColumn(
            modifier = Modifier
                .onSizeChanged {
                    contentHeight = it.height
                }
        ) {

            // Only NormalMenuItem rows call onItemClicked, which keeps the cast to NormalMenuItem
            // in the screen-level click lambda valid.
            items(uiState.menuItems) { item ->
                when (item) {
                    is CategoryMenuItem -> SubtitleMoreMenu(
                        modifier = Modifier
                            .padding(
                                horizontal = UefaTheme.sizes.spacing.xl
                            ),
                        text = item.title,
                    )

                    is NormalMenuItem -> TitleMoreMenu(
                        title = item.title,
                        imageResource = item.icon,
                        badgeResource = item.rightIcon,
                        showLiveIndicator = item.hasLiveIndicator,
                        onItemClick = {
                            onItemClicked(item)
                        }
                    )
                }
            }
            // Inside the list the ad scrolls with the items as the final row; the item is added
            // even when srpViewConfig is null, and then it emits nothing.
            if (!attachedToBottom) {
                item {
                    uiState.srpViewConfig?.let {
                        SRPViewComponent(srpViewConfig = it)
                    }
                }
            }
        }

        // The weighted spacer takes all height left after the lazy column, pushing the ad to the
        // screen bottom instead of right under the last item.
        if (attachedToBottom) {
            Spacer(
                Modifier
                    .weight(
                        weight = 1f,
                        fill = true
                    )
            )
            uiState.srpViewConfig?.let {
                SRPViewComponent(srpViewConfig = it)
            }
        }
    }


}
