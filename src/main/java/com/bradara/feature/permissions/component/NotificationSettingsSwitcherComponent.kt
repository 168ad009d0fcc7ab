/*
 * Draws one settings row with an optional icon, a title filling the remaining width and a switch,
 * on a rounded background that uses the highlighted color when the model asks for it. Toggling
 * goes through permissionModel first. While permission is reported as not granted, a tap either
 * asks for permission or calls the denied-twice callback, and the switch does not change.
 * Otherwise the local switch state and settingsModel.onCheckedChange both get the new value.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.uel.R

@Composable
fun NotificationSettingsSwitcherComponent(
    modifier: Modifier = Modifier,
    settingsModel: NotificationSettingsSwitcherModel,
    permissionModel: NotificationPermissionModel?,
) {
    // Created once, then overwritten with settingsModel.checked on every recomposition, so the
    // model stays the source of truth. The write in the toggle handler only shows the new position
    // until the next recomposition reads the model again.
    val updatedPermissionGranted = remember { mutableStateOf(settingsModel.checked) }
    updatedPermissionGranted.value = settingsModel.checked
    val color = if (settingsModel.isHighlightedRow) {
        UefaTheme.colors.background.highlighted
    } else {
        UefaTheme.colors.background.regular
    }
    Row(
        modifier = modifier
            .wrapContentHeight()
            .clip(
                shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium),
            )
            .background(color)
            .padding(horizontal = UefaTheme.sizes.spacing.medium, vertical = UefaTheme.sizes.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null or negative icon ID skips the image. For example, icon = -1 makes the title start
        // right at the row's medium padding.
        settingsModel.icon?.takeIf { it >= 0 }?.also {
            Image(
                painter = it.drawablePainter(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = UefaTheme.sizes.spacing.medium)
                    .size(UefaTheme.sizes.spacing.extraLarge)
                    .align(Alignment.CenterVertically),
            )
        }
        Text(
            text = if (settingsModel.title != -1) stringResource(id = settingsModel.title) else "",
            modifier = Modifier
                .background(color, RectangleShape)
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body,
        )
        Switch(
            checked = updatedPermissionGranted.value,
            onCheckedChange = {
                if (permissionModel?.permissionGranted?.value == false) {
                    // In the blocked case neither the local state nor settings callback changes;
                    // shouldShowPermissionRequest() decides between asking again and the
                    // denied-twice callback.
                    if (permissionModel.shouldShowPermissionRequest()) {
                        permissionModel.permissionRequest.invoke()
                    } else {
                        permissionModel.onAndroidNotificationPermissionDeniedTwice.invoke()
                    }
                } else {
                    // Set before the callback so the switch moves at once; the callback receives
                    // preferencesKey and the new checked value.
                    updatedPermissionGranted.value = it
                    settingsModel.onCheckedChange.invoke(settingsModel.preferencesKey, it)
                }
            },
            modifier = Modifier.scale(1.25f),
            enabled = settingsModel.isEnabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = UefaTheme.colors.accent.primary,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(
                    id = R.color.neutrals_mono_00_40,
                ),
            ),
        )
    }
}
