/*
 * Draws a small rounded badge that places a live-status dot beside a localized live-reporting
 * label, both centered in one row. The caller's modifier comes first in the chain, so its size or
 * placement applies before the clip, background and horizontal padding added here.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicatorComponent
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * Holds no state; every color, spacing and text style is read from UefaTheme, so the badge follows
 * the current theme.
 */
@Composable
fun MatchUnitLiveUpdatesIndicatorComponent(modifier: Modifier = Modifier) {
    // Clip comes before background so the fill takes the 2.dp rounded corners; swapping them would
    // paint square corners.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(2.dp))
                .background(UefaTheme.colors.neutrals.text05)
                .padding(horizontal = UefaTheme.spaces.xs2, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // requiredSize keeps the dot at 6.dp even when the row passes down smaller or larger
        // constraints.
        LiveIndicatorComponent(modifier = Modifier.requiredSize(6.dp))
        // The start padding sets the gap between dot and label, and the 1.dp bottom padding lifts
        // the text slightly relative to the vertically centered dot.
        Text(
            text = stringResource(R.string.core_lib_live_reporting),
            modifier =
                Modifier
                    .wrapContentSize()
                    .padding(
                        start = UefaTheme.spaces.xs2,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 1.dp,
                    ),
            color = UefaTheme.colors.support.support05,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs2_110_SystemSemi,
        )
    }
}
