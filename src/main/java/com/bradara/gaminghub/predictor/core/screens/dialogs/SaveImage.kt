/*
 * Shows a dialog body where the user picks one of three image shapes, then saves the shared image
 * in that shape, asking for storage write permission first on older Android versions. SaveImage
 * unpacks its data into a hash and a tracking callback, tracks each pick, checks permission, and
 * then calls the view model's saveImage. That call reports back through a callback that closes the
 * dialog and shows a toast. When a rationale is due, the same column swaps the shape picker for an
 * explanation with a button that requests permission again. Sample draws each clickable shape
 * preview and blocks taps while the view model is loading.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastType
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.ImageRatio
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.viewmodel.ShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SaveImage(data: Any?, close: () -> Unit, viewModel: ShareViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val competitionId = themeParams().competitionId
    val toast = LocalToastDispatcher.current
    // data must be a SaveImageData, whose first two components become hash and track; any other
    // value, null included, makes this cast throw.
    val (hash, track) = data as SaveImageData

    // Once set, this swaps the column from the shape picker to the permission explanation; nothing
    // in this function sets it back to false.
    var showRationaleDialog by remember { mutableStateOf(false) }
    val writePermissionState = rememberPermissionState(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // Writing to shared storage needs the permission only up to Android 9
    val requiresPermission = remember { Build.VERSION.SDK_INT <= Build.VERSION_CODES.P }

    // Resolved here during composition because stringResource is composable and cannot be called
    // from the save callback.
    val shareSaved = stringResource(R.string.gh_predictor_share_saved)
    val shareOpen = stringResource(R.string.gh_predictor_share_open)
    val shareError = stringResource(R.string.gh_predictor_share_save_error)

    fun saveImage(size: API.ImageSize) {
        // The dialog closes before either toast, on both success and failure.
        viewModel.saveImage(hash, size, competitionId) { success, error ->
            close()
            if (success) {
                toast.show(shareSaved, actionLabel = shareOpen) {
                    // Only a MIME type is set and no data URI, so the saved file itself is not
                    // handed to the viewer.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        type = "image/*"
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    context.startActivity(intent)
                }
            } else {
                // A message from the view model wins; the generic save error is shown only when
                // error is null.
                toast.show(error ?: shareError, type = ToastType.Image)
            }
        }
    }

    fun saveImageAction(size: API.ImageSize, ratio: ImageRatio) {
        // Tracking runs before the permission check, so a pick is counted even when the save is
        // held back for permission.
        track(Event.PickImage, arrayOf(TrackingParam.Ratio to ratio.value))
        // On Android 10 and later requiresPermission is false and the save starts at once.
        // Otherwise a rationale state shows the explanation, and any other non-granted state asks
        // the system directly. Granting does not start a save here, so the user must pick a shape
        // again.
        if (requiresPermission && writePermissionState.status != PermissionStatus.Granted) {
            if (writePermissionState.status.shouldShowRationale) {
                showRationaleDialog = true
            } else {
                writePermissionState.launchPermissionRequest()
            }
        } else {
            saveImage(size)
        }
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showRationaleDialog) {
            Text(
                text = stringResource(R.string.gh_predictor_share_permissions_title),
                style = Theme.typography.LB,
            )

            Spacer(Modifier.size(12.dp))

            Text(
                text = stringResource(R.string.gh_predictor_share_permissions_text),
                style = Theme.typography.MR.copy(color = Theme.colors.base.secondaryText),
            )

            Spacer(Modifier.size(28.dp))

            // Relaunches the same system request that was declined.
            ButtonSolid(
                text = R.string.gh_predictor_share_permissions_button,
                onClick = writePermissionState::launchPermissionRequest,
            )
        } else {
            Text(
                text = stringResource(R.string.gh_predictor_share_save_dialog),
                style = Theme.typography.LB,
            )

            Row(
                modifier = Modifier.padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Weights 16, 9 and 9 split the row width (after 16dp of spacing) into 16/34, 9/34
                // and 9/34. With their ratios, landscape is (16/34)/(16/9) = 9/34 high, portrait
                // 16/34 and square 9/34. Landscape and square therefore match in height, and
                // bottom alignment lines all three up.
                Sample(16f, 16, 9, viewModel.loading) { saveImageAction(API.ImageSize.LANDSCAPE, ImageRatio.Landscape) }
                Sample(9f, 9, 16, viewModel.loading) { saveImageAction(API.ImageSize.PORTRAIT, ImageRatio.Portrait) }
                Sample(9f, 1, 1, viewModel.loading) { saveImageAction(API.ImageSize.SQUARE, ImageRatio.Square) }
            }
        }
    }
}

/**
 * Draws one ratio preview whose width comes from its row weight and whose height comes from the
 * aspect ratio. Clipping comes before clickableThemed so the touch feedback stays inside the
 * rounded corners. The 4dp padding sits inside the border and surrounds the filled inner box.
 * While loading, taps are disabled and the preview is drawn at 0.6 alpha.
 */
@Composable
fun RowScope.Sample(
    weight: Float,
    aspectWidth: Int,
    aspectHeight: Int,
    loading: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickableThemed(enabled = !loading, onClick = onClick)
            .weight(weight, fill = true)
            .aspectRatio(aspectWidth.toFloat() / aspectHeight)
            .border(2.dp, Theme.colors.base.primary, RoundedCornerShape(6.dp))
            .padding(4.dp)
            .alpha(if (loading) 0.6f else 1f),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.base.primary, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Labels the preview with its ratio, for example "16:9" for the landscape sample.
            Text(text = "$aspectWidth:$aspectHeight", style = Theme.typography.LM)

            // Every sample shares the same loading flag, so all three show a spinner over their
            // label at once.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 2.dp,
                    color = Theme.colors.base.white,
                )
            }
        }
    }
}
