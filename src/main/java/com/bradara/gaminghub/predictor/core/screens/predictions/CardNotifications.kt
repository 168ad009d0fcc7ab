/*
 * Renders a feed card that asks the user to turn on notifications, and renders nothing when the
 * data says they are already on or the position is negative. The button may first record a screen
 * view, then passes the game id to Framework.enableNotifications and calls onChecked from that
 * call's completion, so the caller re-reads the state only after the hub has answered. A close
 * icon is drawn over the card's top-right corner and reports the dismissal to the caller.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.Icon
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.Card
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Kept as a composable lambda so the card has a single value for its close icon content, tinted
 * with the theme's text03 neutral colour.
 */
internal val cardNotificationsCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_ic_close),
        contentDescription = "",
        tint = Theme.colors.neutral.text03,
    )
}

/**
 * The feed card asking to turn on the game's notifications. It stays hidden once they are on; the
 * button asks the hub to enable them and then has the state checked again (onChecked), the close
 * icon dismisses the card for good (onDismiss). index is the card's position in the feed.
 */
@Composable
fun CardNotifications(
    data: NotificationsData?,
    onDismiss: () -> Unit,
    onChecked: () -> Unit,
    screen: Screen?,
    index: Int,
) {
    // Null data does not hide the card; only an explicit isEnabled of true does, so the card also
    // shows while the notification state is unknown.
    if (data?.isEnabled == true || index < 0) return
    val context: Context = LocalContext.current
    val params = themeParams()
    Card(backgroundColor = Theme.colors.custom().bgCardNotifications) {
        // The Box lets the close button sit on top of the whole Row instead of taking space in it.
        Box {
            Row {
                // weight(1f, true) gives the text column all the width the image leaves, and
                // SpaceBetween pushes the button to the bottom of the column.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f, true),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.gh_predictor_card_notifications_title),
                        modifier = Modifier.padding(bottom = 12.dp),
                        style = Theme.typography.SM
                    )
                    ButtonBorder(R.string.gh_predictor_card_notifications_button, small = true) {
                        // Tracking runs only when a screen was passed, and it records
                        // Screen.Notifications rather than the passed screen.
                        screen?.let { trackScreen(context, params, Screen.Notifications) }
                        // onChecked runs from the completion callback, not right after the tap, so
                        // the state check sees the result of the enable request.
                        Framework.enableNotifications(params.gameId) { onChecked() }
                    }
                }
                Image(
                    painter = painterResource(themeDrawables().imgCardNotifications),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, end = 16.dp)
                )
            }
            // Declared after the Row so it draws on top, aligned to the card's top-right corner.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                cardNotificationsCloseIcon()
            }
        }
    }
}
