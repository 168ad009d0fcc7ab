/*
 * Draws the header at the top of a draw screen from one DrawDetailedHeaderData value. It lays out
 * a full-width column on the primary surface colour, holding an optional live badge, the title and
 * the subtitle row. The concrete header type decides whether the badge appears. The whole data
 * object then goes to DrawSubtitle, which works out the date, countdown and team-count text
 * itself.
 */
package com.bradara.feature.draw.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun DrawDetailedHeader(data: DrawDetailedHeaderData) {
    Column(
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.surface.primary)
            .padding(
                horizontal = UefaTheme.sizes.spacing.large,
                vertical = UefaTheme.sizes.spacing.medium
            )
    ) {
        // Only a live header shows the live-now badge, so upcoming and finished headers start
        // straight with the title.
        if (data is LiveDrawDetailedHeader) {
            LiveNowComponent(
                modifier = Modifier.wrapContentSize(),
                textResId = R.string.core_lib_draw_detailed_header_live_now
            )
        }

        Title(Modifier.fillMaxWidth().wrapContentHeight(), data.title.resolveComposable())
        DrawSubtitle(Modifier.fillMaxWidth().wrapContentHeight(), data)
    }
}

/**
 * Shows the title in the theme's title style and primary content colour, with at most two lines.
 */
@Composable
fun Title(modifier: Modifier, title: String) {
    AutoDownscaleText(
        modifier = modifier,
        textStyle = UefaTheme.typography.title,
        maxLines = 2,
        color = UefaTheme.colors.content.primary,
        text = title
    )
}
