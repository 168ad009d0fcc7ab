/*
 * Shows a centred placeholder for a player with no stats. It stacks the caller's drawable above a
 * fixed localized message, with a theme spacer between them, in a full-width column.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * imageRes is a drawable resource id passed straight to drawablePainter. The message text is fixed
 * and cannot be changed by the caller.
 */
@Composable
fun NoStatsAvailable(imageRes: Int) {
    Box {
        // The height wraps its content, so Arrangement.Center has no spare height to share out.
        // The 50.dp vertical padding alone sets the gap above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services skip the image, so only the
            // text is announced. ContentScale.Fit keeps the drawable's aspect ratio inside the
            // 100.dp square.
            Image(
                painter = drawablePainter(imageRes),
                contentDescription = null,
                modifier = Modifier.size(100.dp, 100.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

            Text(
                text = stringResource(id = R.string.core_lib_player_stat_no_stats_available),
                modifier = Modifier.wrapContentSize(),
                color = UefaTheme.colors.neutrals.text01,
                style = UefaTheme.typography.m_110_SystemSemi,
            )
        }
    }
}
