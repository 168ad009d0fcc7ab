/*
 * Builds the video header at the top of a video screen as a full-size black Box.
 * VideoHeaderComponent picks one of two layouts from the model's unlock flag. The unlocked layout
 * draws the thumbnail, then the live player on top of it, and shows the toolbar and title only
 * while the view model's state asks for player controls. The locked layout draws a shaded
 * thumbnail, a toolbar that stays visible, the title and a login chip. Both layouts put their
 * toolbar through ToolbarVideoComponent, which fades it in and out.
 */
package com.bradara.android.videoplayer.ui.compose

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Public entry point: only isUnlocked decides which layout is composed, and playerManager and
 * getViewModel are used only on the unlocked path.
 */
@Composable
fun VideoHeaderComponent(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    playerManager: VideoPlayerManager,
    videoHeaderModel: VideoHeaderModel,
    getViewModel: () -> IVideoHeaderViewModel,
    toolbarHeight: Float,
    rightIcon: @Composable () -> Unit = {},
    onBackPressed: () -> Unit,
    onRightIconPressed: () -> Unit = {},
    onRightIconClicked: () -> Unit = {},
) {
    if (videoHeaderModel.isUnlocked.not()) {
        // In the locked layout, onRightIconPressed becomes the toolbar's action callback and
        // onRightIconClicked becomes the login chip's callback.
        LockedVideoPlayerComponent(
            modifier = modifier,
            videoHeaderModel = videoHeaderModel,
            toolbarHeight = toolbarHeight,
            rightIcon = rightIcon,
            onBackPressed = onBackPressed,
            onRightIconClicked = onRightIconPressed,
            onLoginClicked = onRightIconClicked,
        )
    } else {
        // The unlocked layout receives no onRightIconClicked, so that callback has no effect while
        // the model is unlocked.
        UnlockedVideoPlayerComponent(
            modifier,
            videoHeaderModel,
            getViewModel = getViewModel,
            playerManager = playerManager,
            onBackPressed = onBackPressed,
            toolbarHeight = toolbarHeight,
            rightIcon = rightIcon,
            onRightIconPressed = onRightIconPressed,
        )
    }
}

/**
 * Assumes the caller has already checked that the model is unlocked; the player, the toolbar and
 * the title all follow one state flow from the view model.
 */
@Composable
private fun UnlockedVideoPlayerComponent(
    modifier: Modifier,
    model: VideoHeaderModel,
    getViewModel: () -> IVideoHeaderViewModel,
    playerManager: VideoPlayerManager,
    onBackPressed: () -> Unit,
    toolbarHeight: Float,
    rightIcon: @Composable () -> Unit,
    onRightIconPressed: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Keyed on model, so getViewModel runs on the first composition and again only when a new,
        // unequal VideoHeaderModel arrives; other recompositions reuse the same instance.
        val viewModel: IVideoHeaderViewModel = remember(model) {
            getViewModel()
        }
        // Collects only while the lifecycle is at least STARTED, so player state is not gathered
        // for a screen in the background.
        val state = viewModel.state.collectAsStateWithLifecycle()

        // Composed first, so it sits under the player in the Box as a backdrop until video frames
        // cover it.
        Image(
            painter = rememberAsyncImagePainter(model = model.videoThumbnail),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
        )

        // Width fills the Box and height comes from the wide-screen aspect ratio, so the player
        // fills only the top strip of the black Box.
        VideoViewWithControls(
            modifier = modifier
                .wrapContentHeight()
                .withAspectRatio(
                    aspectRatio = AspectRatio.WIDE_SCREEN,
                ),
            data = state.value,
            videoPlayerManager = playerManager,
        )

        // While the state has no videoPlayerStateModel, the toolbar is hidden, the same as when
        // controls are off.
        ToolbarVideoComponent(
            modifier = Modifier
                .align(Alignment.TopCenter),
            containerColor = Color.Black,
            visible = state.value.videoPlayerStateModel?.displayPlayerControls ?: false,
            toolbarHeight = toolbarHeight,
            rightIcon = rightIcon,
            onBackPressed = {
                // Keep the player's state before navigating back
                playerManager.wasPlaying = playerManager.isPlaying()
                onBackPressed()
            },
            onRightIconPressed = onRightIconPressed,
        )
        // The null check lets videoTitle be passed to Text below as a non-null String.
        if (model.shouldDisplayTitle && model.videoTitle != null) {
            AnimatedVisibility(
                visible = state.value.videoPlayerStateModel?.displayPlayerControls ?: false,
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easing,
                    ),
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easing,
                    ),
                ),
            ) {
                // The extra 26.dp on the bottom lifts the title above the bottom of the Box, on
                // top of the usual small spacing.
                Text(
                    text = model.videoTitle,
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.large,
                        top = UefaTheme.sizes.spacing.small,
                        end = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.small + 26.dp,
                    ),
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.title,
                )
            }
        }
    }
}

/**
 * Public, so it can also be called directly; the login chip at the end still checks isUnlocked for
 * such callers.
 */
@Composable
fun LockedVideoPlayerComponent(
    @SuppressLint("ModifierParameter") modifier: Modifier,
    videoHeaderModel: VideoHeaderModel,
    toolbarHeight: Float,
    rightIcon: @Composable () -> Unit = {},
    onBackPressed: () -> Unit,
    onRightIconClicked: () -> Unit,
    onLoginClicked: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter,
    ) {
        // With no thumbnail nothing is drawn here, and only the black background shows behind the
        // toolbar and chip.
        videoHeaderModel.videoThumbnail?.let {
            Image(
                painter = rememberAsyncImagePainter(model = videoHeaderModel.videoThumbnail),
                contentDescription = "",
                modifier = modifier
                    .wrapContentHeight()
                    .withAspectRatio(
                        aspectRatio = AspectRatio.WIDE_SCREEN,
                    )
                    .drawWithCache {
                        // drawContent runs first, so both gradients are painted over the image and
                        // not under it.
                        onDrawWithContent {
                            drawContent()

                            // Darkens the bottom: clear down to 60% of the height, then up to 0.6
                            // alpha black at the bottom edge.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    0.6f to Color.Black.copy(alpha = 0f),
                                    1f to Color.Black.copy(alpha = 0.6f),
                                ),
                            )

                            // Shades the top under the toolbar: 0.3 alpha black at the top edge
                            // fading to 0.1 at 40% of the height, which then stays at 0.1 to the
                            // bottom because the gradient clamps. At the bottom edge the two
                            // layers stack as 0.6 and 0.1 alpha.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    0.0f to Color.Black.copy(alpha = 0.3f),
                                    0.4f to Color.Black.copy(alpha = 0.1f),
                                ),
                            )
                        }
                    },
            )
        }
        // Fixed at visible = true, as the locked layout has no player state that could hide the
        // toolbar.
        ToolbarVideoComponent(
            modifier = Modifier
                .align(Alignment.TopCenter),
            containerColor = Color.Black,
            visible = true,
            toolbarHeight = toolbarHeight,
            rightIcon = rightIcon,
            onBackPressed = onBackPressed,
            onRightIconPressed = onRightIconClicked,
        )
        if (videoHeaderModel.shouldDisplayTitle && videoHeaderModel.videoTitle != null) {
            // visible is always true here, so the title is shown from the start and the fade-out
            // spec is never used.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easing,
                    ),
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easing,
                    ),
                ),
            ) {
                Text(
                    text = videoHeaderModel.videoTitle,
                    modifier = Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.large,
                        vertical = UefaTheme.sizes.spacing.small,
                    ),
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.title,
                )
            }
        }
        // Always true when reached from VideoHeaderComponent, which routes only locked models
        // here.
        if (videoHeaderModel.isUnlocked.not()) {
            PrimaryButton(
                modifier = Modifier
                    .padding(
                        top = UefaTheme.sizes.dimens.medium,
                    )
                    .align(Alignment.Center),
                text = stringResource(id = R.string.core_lib_login_button_highlights),
                shape = ButtonShape.CHIP,
                icon = R.drawable.ic_play_small,
                onClick = onLoginClicked,
            )
        }
    }
}

/**
 * Fades the toolbar in and out over 300 ms: the back arrow on the left, rightIcon as its action.
 */
@Composable
fun ToolbarVideoComponent(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    containerColor: Color,
    visible: Boolean,
    toolbarHeight: Float,
    rightIcon: @Composable () -> Unit,
    onBackPressed: () -> Unit,
    onRightIconPressed: () -> Unit,
) {
    // The same 300 ms fade spec with the shared easing is used for both enter and exit.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 300,
                easing = easing,
            ),
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 300,
                easing = easing,
            ),
        ),
    ) {
        // statusBarsPadding is applied before height, so the status bar inset is added on top of
        // toolbarHeight. For example, a toolbarHeight of 56 with a 24 dp inset gives an 80 dp tall
        // toolbar. The Float is read as dp.
        Toolbar(
            modifier = Modifier
                .statusBarsPadding()
                .height(toolbarHeight.dp),
            backgroundColor = containerColor,
            onNavigationClick = onBackPressed,
            actions = { IconButton(onClick = onRightIconPressed) { rightIcon() } },
        )
    }
}
