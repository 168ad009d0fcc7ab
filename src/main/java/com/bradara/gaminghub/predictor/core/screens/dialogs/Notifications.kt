/*
 * Shows a notification settings dialog for the current game, with one switch per channel, and
 * fetches the channels from Framework when the passed data has none. Toggling a channel updates
 * the row at once, sends the change in a coroutine and reverts the row if the call reports
 * failure. When notifications are not granted, a tap first asks Framework to enable them and only
 * switches the channel on if that succeeds. The spinner shows only while the initial fetch is
 * pending.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.theme.themeStrings
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
internal fun Notifications(data: Any?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val params = themeParams()
    // A safe cast: any data that is not NotificationData gives null, so the state starts as not
    // granted with an empty list, and the effect below then fetches.
    val notificationsData = data as? NotificationData
    var isGranted by remember { mutableStateOf(notificationsData?.data?.isEnabled ?: false) }
    val channels = remember {
        mutableStateListOf<NotificationChannel>().apply {
            addAll(notificationsData?.data?.channels ?: emptyList())
        }
    }
    // Loading starts only when no channels were passed in, matching the early return in the effect
    // below.
    var isLoading by remember { mutableStateOf(channels.isEmpty()) }

    // Finds the row by id because the list holds copies, and ignores a channel that is not in the
    // list. The index is captured before the launch, so the revert writes to the same position
    // after the suspend call.
    val setChannel = { channel: NotificationChannel, isEnabled: Boolean ->
        val index = channels.indexOfFirst { it.id == channel.id }

        if (index >= 0) {
            channels[index] = channel.copy(isEnabled = isEnabled)

            scope.launch {
                val isSuccess = Framework.setNotificationChannel(params.gameId, channel.id, isEnabled)

                if (isSuccess.not()) {
                    // Writes the opposite of the requested value. For example, a failed request
                    // for true puts back a copy with isEnabled false.
                    channels[index] = channel.copy(isEnabled = isEnabled.not())
                }
            }
        }
    }
    val onClick = { channel: NotificationChannel, isEnabled: Boolean ->
        if (isGranted) {
            setChannel(channel, isEnabled)
        } else {
            // The callback gets the grant result, and isGranted is stored before the check below
            // so later taps take the direct path.
            Framework.enableNotifications(params.gameId) {
                isGranted = it

                // Only need to set the channel if the switcher isn't enabled
                if (isGranted && channel.isEnabled.not()) {
                    setChannel(channel, true)
                }
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition. The screen is tracked each time,
    // but the fetch is skipped when channels were supplied.
    LaunchedEffect(Unit) {
        trackScreen(context, params, Screen.Notifications)

        if (channels.isNotEmpty()) {
            return@LaunchedEffect
        }

        // One result gives both the channel list and the overall enabled flag, so both are applied
        // together before loading ends.
        val result = Framework.areNotificationsEnabled(params.gameId)

        channels.addAll(result.channels)
        isGranted = result.isEnabled
        isLoading = false
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.gh_predictor_notifications),
            style = Theme.typography.LM,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(themeStrings().gameName),
            modifier = Modifier.padding(top = 2.dp, bottom = 24.dp),
            style = Theme.typography.MR.copy(color = Theme.colors.neutral.ui06),
            textAlign = TextAlign.Center
        )
        if (isLoading) {
            Box(
                modifier = Modifier.padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Theme.colors.base.interaction,
                    strokeWidth = 2.dp
                )
            }
        }
        channels.forEach {
            Divider(color = Theme.colors.neutral.ui01)

            Row(
                modifier = Modifier.clickableThemed { onClick(it, !it.isEnabled || !isGranted) }.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.title,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.MR
                )

                Switch(
                    checked = it.isEnabled && isGranted,
                    onCheckedChange = { checked -> onClick(it, checked) },
                    colors = SwitchDefaults.colors(
                        Theme.colors.base.interaction,
                        Theme.colors.base.interaction,
                        0f,
                        Color.White,
                        Theme.colors.neutral.ui03
                    )
                )
            }
        }
    }
}
