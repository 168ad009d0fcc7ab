/*
 * Draws the settings toolbar: a fixed title plus one action button whose content and behavior
 * follow the sync state. Loading shows a 24dp progress indicator, and Success shows the state's
 * icon, drawn at full color or dimmed depending on isIconEnabled. Any other state leaves the
 * button empty. Taps call onRighIconPressed only while the state is Success, and the toolbar's
 * navigation click goes to onBackPressed.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.uel.R

/**
 * The state is taken as a State holder rather than a plain value, so each read of syncState.value
 * below sees the latest emission.
 */
@Composable
fun EcSettingsToolbarComponent(
    syncState: State<UIState<EcSettingsSyncUiState>>,
    onBackPressed: () -> Unit,
    onRighIconPressed: () -> Unit,
) {
    // The sync button's enabled flag falls back to true for any non-Success state. That leaves
    // the click check as the only thing that stops taps in those states.
    Toolbar(
        Modifier.background(UefaTheme.colors.background.primary, RectangleShape),
        navigationIcon = {},
        title = stringResource(R.string.core_lib_settings_general_event_companion),
        onNavigationClick = { onBackPressed() },
        actions = { IconButton(
        enabled = (syncState.value as? UIState.Success)?.data?.isIconEnabled ?: true,
        onClick = {
            if (syncState.value is UIState.Success) {
                // The check runs inside the click lambda, so it tests the state at tap time rather
                // than the state seen at composition.
                onRighIconPressed.invoke()
            }
        },
        ) {
            // Binding the value to a local lets the Success branch smart-cast and reach data
            // without another cast.
            when (val syncValue = syncState.value) {
                is UIState.Loading -> LoadingProgress(Modifier.size(24.dp))
                is UIState.Success -> {
                    val iconResId =
                        syncValue.data.iconResId
                    Icon(
                        painter = drawablePainter(data = iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        tint = if ((syncState.value as? UIState.Success)?.data?.isIconEnabled == true) {
                            // Enabled icons use the primary foreground color unchanged.
                            UefaTheme.colors.foreground.primary
                        } else {
                            // Disabled icons keep the same color at 0.2 alpha, so the icon stays
                            // visible but faded while the button is off.
                            UefaTheme.colors.foreground.primary.copy(alpha = 0.2f)
                        },
                    )
                }

                else -> {}
            }
        } },
    )
}
