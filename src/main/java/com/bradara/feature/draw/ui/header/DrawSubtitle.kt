/*
 * Builds the row under the header title: a date text or a live countdown, then an optional bullet
 * with a team count. DrawTextUtil.resolveDrawText turns the header's state and date into that
 * text. When the result is a CountdownText, a remembered millisecond value drops by one second in
 * a self-restarting LaunchedEffect and is handed to TextAndCountdown.
 */
package com.bradara.feature.draw.ui.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.CountdownText
import com.bradara.feature.draw.ui.DrawText
import com.bradara.feature.draw.ui.DrawTextUtil
import com.bradara.feature.draw.ui.TextAndCountdown
import com.bradara.uel.R
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.delay

@Composable
fun DrawSubtitle(modifier: Modifier, headerData: DrawDetailedHeaderData) {
    // The when has no else branch, so its three cases must cover every header type. A finished
    // draw, and a live draw with reduced coverage, get no bullet text.
    val bulletListSubtitle = when (headerData) {
        is LiveDrawDetailedHeader -> headerData.takeIf { !it.isReducedCoverage }?.let {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 1 team and 5 teams can read differently.
            LocalContext.current.resources.getQuantityString(
                R.plurals.draw_teams_left_to_draw,
                headerData.teamsLeftToDraw,
                headerData.teamsLeftToDraw
            )
        }

        is UpcomingDrawDetailedHeader -> LocalContext.current.resources.getQuantityString(
            R.plurals.draw_total_teams_in_draw,
            headerData.totalTeams,
            headerData.totalTeams
        )

        is FinishedDrawDetailedHeader -> null
    }

    val drawText = DrawTextUtil.resolveDrawText(headerData.state, headerData.date)
    // Distance to the draw in milliseconds, taken once on first composition. abs makes a past date
    // positive too: a draw 90 s away gives 90000. The value is keyed on the date, so a new
    // date resets it.
    val liveDrawText = remember(headerData.date) { mutableStateOf(abs(headerData.date.time - Date().time)) }
    if (drawText is CountdownText) {
        // The effect is keyed on the value itself, so each decrement changes the key, cancels the
        // effect and launches it again. That gives one tick per second: 90000 becomes 89000, then
        // 88000. Once the draw text is no longer a countdown, the effect leaves composition and
        // the ticking stops.
        LaunchedEffect(liveDrawText.value) {
            delay(1000L)
            liveDrawText.value = liveDrawText.value - 1000L
        }
    }

    Row(modifier = modifier) {
        when (drawText) {
            is com.bradara.feature.draw.ui.CountdownText -> drawText.preText.resolveComposable().let {
                TextAndCountdown(
                    Modifier.wrapContentSize(),
                    it,
                    liveDrawText.value
                )
            }

            is com.bradara.feature.draw.ui.DrawText -> Text(
                modifier = Modifier.wrapContentSize(),
                text = drawText.displayText.resolveComposable(),
                style = UefaTheme.typography.caption,
                color = UefaTheme.colors.content.primary,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis
            )

            else -> {}
        }
        // The team count follows the date text after a middle-dot separator, in a dimmed secondary
        // colour.
        bulletListSubtitle?.let {
            Text(
                text = " · $it",
                modifier = Modifier.wrapContentSize(),
                style = UefaTheme.typography.caption,
                color = UefaTheme.colors.content.secondary.copy(alpha = 0.7f),
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
