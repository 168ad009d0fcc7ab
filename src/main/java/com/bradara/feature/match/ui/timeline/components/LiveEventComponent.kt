/*
 * Draws the timeline entry for a match in progress: a full-size row on the primary background
 * whose only child is LiveNowComponent with a fixed string resource. It takes no parameters, so
 * every composition renders the same label.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
internal fun LiveEventComponent() {
    // The row fills the available space and pins the label to its top-start corner.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label shows whenever this entry is composed; hiding it means leaving the entry out.
        LiveNowComponent(textResId = R.string.core_lib_match_live_event_live_now)
    }
}
