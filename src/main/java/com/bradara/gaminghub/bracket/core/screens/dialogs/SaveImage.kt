/*
 * Shows a dialog for saving a share image in one of three sizes. SaveImage reads a SaveImageData
 * from the incoming data and renders three DownloadImage tiles. Tapping a tile tracks the pick,
 * checks storage write permission on older Android versions, then calls ShareViewModel.saveImage.
 * The view model's callback closes the dialog and shows a toast: on success it offers an action
 * that opens an image viewer, on failure it shows an error. The view model's loading flag dims and
 * disables every tile while a save runs.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import android.Manifest
import android.content.Intent
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.ToastType
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.bracket.core.util.Event
import com.bradara.gaminghub.bracket.core.util.ImageRatio
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.TrackingParam
import com.bradara.gaminghub.bracket.core.util.trackEvent
import com.bradara.gaminghub.bracket.core.viewmodel.ShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * A tile that takes a share of the row width through weight. While loading it is not clickable,
 * drawn at 60% opacity and covered by a centred spinner.
 */
@Composable
fun RowScope.DownloadImage(
    @DrawableRes
    image: Int,
    weight: Float,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // The border is drawn before the padding, so the 1.5dp inset keeps the image inside the border
    // line. Weight splits the width left over after the fixed spacers. For example, with 300dp
    // left and weights 1, 0.5 and 0.5, the tiles get 150dp, 75dp and 75dp.
    Box(
        Modifier.clickableThemed(enabled = !loading, onClick = onClick)
            .border(1.5.dp, Theme.colors.neutral.border, RectangleShape)
            .padding(1.5.dp)
            .weight(weight, fill = true)
            .alpha(if (loading) 0.6f else 1f),
        contentAlignment = Alignment.Center,
    ) {
        // The image has an empty content description. FillWidth scales it to the tile's width
        // inside a second 1.5dp inset.
        Image(
            painterResource(image),
            "",
            modifier = Modifier.fillMaxSize(1f).padding(1.5.dp),
            contentScale = ContentScale.FillWidth,
        )

        if (loading) {
            CircularProgressIndicator(
                Modifier.size(32.dp), color = Theme.colors.base.primary, strokeWidth = 2.dp,
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun SaveImage(
    data: Any?,
    close: () -> Unit,
    viewModel: ShareViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val localParams = themeParams()
    val toast = LocalToastDispatcher.current
    val image = (data as? SaveImageData)
    // Without data of this type carrying a hash, the dialog closes during composition and nothing
    // else is drawn.
    if (image?.hash == null) return close()

    val showPermissionError = remember { mutableStateOf(false) }
    val permission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // Storage write permission is only required up to Android 9
    val permissionNotNeeded = remember {
        // Remembered so the check runs once per composition lifetime. P is API 28, so any newer
        // version skips the permission flow.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    }
    val savedImageLabel = stringResource(R.string.gh_bracket_share_saved)
    val savedImageAction = stringResource(R.string.gh_bracket_share_open)
    val saveError = stringResource(R.string.gh_bracket_share_save_error)

    // Closes the dialog before showing either toast. On failure the returned path is shown as the
    // message when it is non-null, otherwise the generic save error.
    val saveImage = { size: API.ImageSize ->
        viewModel.saveImage(image.hash, image.ts, size, localParams.competitionId) { success, path ->
            close()
            if (success) {
                toast.show(savedImageLabel, actionLabel = savedImageAction) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.type = "image/*"
                    // The flag is needed because the activity is started from a composition
                    // context rather than an activity task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                toast.show(path ?: saveError, type = ToastType.Image)
            }
        }
    }

    // The pick is tracked before any permission check, so a tap is recorded even when no save
    // follows.
    val saveImageAction = saveImageAction@{ size: API.ImageSize, ratio: ImageRatio ->
        trackEvent(context, localParams, Screen.View, Event.PickImage, TrackingParam.Ratio to ratio.value)
        if (!permissionNotNeeded) {
            // When the permission is missing, the tap only shows the explanation or launches the
            // system request, then returns. The user has to tap a tile again after granting.
            if (!permission.status.isGranted) {
                if (permission.status.shouldShowRationale) {
                    showPermissionError.value = true
                } else {
                    permission.launchPermissionRequest()
                }
                return@saveImageAction
            }
        }
        saveImage(size)
    }

    Column(
        Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Once set, this flag is never reset here, so the explanation stays visible. Its button
        // only repeats the permission request.
        if (showPermissionError.value) {
            Text(
                stringResource(R.string.gh_bracket_share_permissions_title),
                style = Theme.typography.LB
            )
            Spacer(Modifier.size(12.dp))
            Text(
                stringResource(R.string.gh_bracket_share_permissions_text),
                style = Theme.typography.MR.copy(Theme.colors.base.secondaryText)
            )
            Spacer(Modifier.size(28.dp))
            ButtonSolid(
                R.string.gh_bracket_button_positive,
                onClick = { permission.launchPermissionRequest() }
            )
        } else {
            Text(
                stringResource(R.string.gh_bracket_share_save_dialog),
                style = Theme.typography.LB,
            )
            Row(
                Modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // Each tile reads the same loading flag, so one save in progress blocks all three
                // choices.
                DownloadImage(themeDrawables().shareLandscape, 1f, viewModel.loading) {
                    saveImageAction(API.ImageSize.LANDSCAPE, ImageRatio.Landscape)
                }
                Spacer(Modifier.size(16.dp))
                DownloadImage(themeDrawables().sharePortrait, .5f, viewModel.loading) {
                    saveImageAction(API.ImageSize.PORTRAIT, ImageRatio.Portrait)
                }
                Spacer(Modifier.size(16.dp))
                DownloadImage(themeDrawables().shareSquare, .5f, viewModel.loading) {
                    saveImageAction(API.ImageSize.SQUARE, ImageRatio.Square)
                }
            }
        }
    }
}
