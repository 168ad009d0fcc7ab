/*
 * Supplies composable lambdas for the player prediction dialog: a circular outlined close glyph
 * and a spacer sized by the system bars. The spacer's receiver type means it can only be used as
 * lazy grid item content. Both pieces take their colours or sizes from the shared Theme and the
 * window, not from any arguments.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

object SecondaryPredictionPlayerContent {
    /**
     * Modifier order sets the size. The border is drawn at the outer bounds, then 6 dp of padding
     * sits inside it around an 8 dp icon, giving a 20 dp circle. RoundedCornerShape(50) means 50
     * percent, so the border is fully round. A null contentDescription gives accessibility
     * services no label for it.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier
                .border(
                    1.dp,
                    Theme.colors.base.interactionCompl,
                    shape = RoundedCornerShape(50)
                )
                .padding(6.dp)
                .size(8.dp),
            painter = painterResource(id = R.drawable.gh_predictor_ic_close),
            contentDescription = null,
            tint = Theme.colors.base.interactionCompl
        )
    }

    /**
     * The Spacer has no size of its own. Its extent comes only from the system bar insets, so it
     * collapses to nothing where there are none.
     */
    internal val systemBarsSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
    }
}
