/*
 * Shows a goal alert as a tappable banner whose visibility lives in a MutableState the caller
 * owns. The caller shows it by setting the state to true. The timer and a tap both hide it by
 * setting the state to false. Each field of the data fills one part of the row: the logo, the
 * title and the optional score line.
 */
package com.bradara.android.core.component.ui.compose.matchnofication

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.delay

/**
 * Slides the goal alert in from the top while [visible] is true and hides it after the medium
 * snackbar time. A tap hides it and calls [onClick].
 */
@Composable
fun GoalInAppNotificationComponent(
    data: GoalInAppNotificationData,
    visible: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    // Keyed on data, so a new alert restarts the countdown. If the component leaves composition
    // before the delay ends, the effect is cancelled and visible keeps its value.
    LaunchedEffect(data) {
        delay(SnackbarDuration.MEDIUM.value)
        visible.value = false
    }
    // Each slide lambda gets the banner's full height, so -it moves the banner in from one height
    // above its slot and back out there.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.m)
                .clip(RoundedCornerShape(8.dp))
                .background(UefaTheme.colors.elevation.elevation01)
                .clickable {
                    // The banner is hidden before onClick runs, so its exit animation starts
                    // whatever the caller does next.
                    visible.value = false
                    onClick()
                }
                .padding(UefaTheme.sizes.spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is decorative and has no content description; the title carries the
            // meaning.
            AsyncImage(model = data.icon, contentDescription = null, modifier = Modifier.size(32.dp))
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            Column {
                Text(
                    text = data.title.resolveComposable(),
                    color = UefaTheme.colors.neutrals.text01,
                    style = UefaTheme.typography.l_130_SystemBold,
                )
                // With a null body the title stands alone in the column.
                data.body?.let {
                    Text(text = it, color = UefaTheme.colors.neutrals.text02)
                }
            }
        }
    }
}
