/*
 * Renders a scrollable panel with rounded top corners for a team's notification settings, fed by
 * the view model's panel LiveData. It holds a title row with a Done action, an optional subtitle
 * and one switcher row per setting model. The permission model is built once from the view model
 * and the panel's permission data, and every switcher row shares it. Nothing is drawn until the
 * LiveData holds a value with permission data.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.notificationPermissionHelper
import com.bradara.feature.permissions.viewModel.INotificationPanelTeamDataViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.uel.R

@Composable
fun NotificationSettingsTeamPanel(
    viewModel: INotificationPanelTeamDataViewModel,
    onDonePressed: () -> Unit
) {
    // observeAsState recomposes on each LiveData emission; its value is null before the first one,
    // and then the panel renders nothing.
    viewModel.panelLiveData.observeAsState().value?.let { model ->
        model.permissionNotificationData?.let {
            // The same view model is passed on as an INotificationPermissionViewModel, so it must
            // implement that interface too or the cast throws.
            val permissionModel = notificationPermissionHelper(viewModel as INotificationPermissionViewModel, it)

            // clip comes before background so the secondary colour takes the rounded top corners,
            // and padding comes after so it insets the content inside the coloured area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(
                        RoundedCornerShape(
                            topStart = UefaTheme.sizes.spacing.large,
                            topEnd = UefaTheme.sizes.spacing.large
                        )
                    )
                    .background(UefaTheme.colors.background.secondary)
                    .padding(UefaTheme.sizes.spacing.medium),
                contentAlignment = Alignment.TopStart
            ) {

                // Scrolls when the title, subtitle and switcher rows are taller than the space the
                // panel is given.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier
                            .padding(vertical = UefaTheme.sizes.spacing.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight with fill true gives the title all the width left after the Done
                        // text, keeping Done at the row's end; long titles wrap instead of pushing
                        // it out.
                        Text(
                            text = model.title,
                            style = UefaTheme.typography.title,
                            color = colorResource(id = R.color.neutrals_mono_00),
                            modifier = Modifier.weight(1f, true)
                        )
                        // Because clickable precedes padding, the extra-large start padding is
                        // part of the tap target; a tap only calls onDonePressed.
                        Text(
                            text = stringResource(id = R.string.core_lib_settings_notificatios_done),
                            style = UefaTheme.typography.button,
                            color = UefaTheme.colors.accent.link,
                            modifier = Modifier
                                .clickable { onDonePressed() }
                                .padding(start = UefaTheme.sizes.spacing.extraLarge)
                        )
                    }

                    // Without a subtitle the switcher rows follow the title row directly.
                    model.subtitle?.let {
                        Text(
                            text = it,
                            style = UefaTheme.typography.subtitle,
                            color = UefaTheme.colors.text.secondary,
                            modifier = Modifier.padding(
                                bottom = UefaTheme.sizes.spacing.medium
                            )
                        )
                    }

                    // One switcher per entry, in list order, all sharing permissionModel; an empty
                    // list leaves only the title row and the optional subtitle.
                    model.models.forEach { switcherModel ->
                        NotificationSettingsSwitcherComponent(
                            modifier = Modifier,
                            settingsModel = switcherModel,
                            permissionModel = permissionModel
                        )
                    }
                }

            }
        }
    }

}
