/*
 * Configures a balloon tooltip. A curried builder configuration takes a height and returns a
 * Balloon.Builder block of fixed arrow, overlay and animation settings. A composable renders the
 * tooltip's centered, localized text in the theme's tooltip style.
 */
package com.bradara.android.core.component.ui.compose.tooltips

import android.content.Context
import androidx.compose.foundation.layout.z
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.google.android.material.color.utilities.a_2
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Only A takes the passed height; every other setting in the returned block is constant.
 */
val balloonBuilderConfig: (height: Int) -> (Balloon.Builder.() -> Unit) = { height ->
    {
        e(56)
        h(34f)
        s(6)
        p(6)
        q(16)
        r(16)
        i()
        balloonOverlayAnimation = BalloonOverlayAnimation.NONE
        setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        s = 0f
        x = a_2.q(1, 45)
        f(51)
        n(-16)
        l(16)
        // With ALIGN_BALLOON, the arrow's position is measured along the balloon, not the anchor
        // view.
        setArrowOrientation(ArrowOrientation.TOP)
        A = height
        U = true
        T = true
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
    }
}

@Composable
fun createCompetitionSwitcherTooltip(context: Context) {
    // The text is read from the passed Context on each recomposition.
    Text(
        text = context.getString(R.string.competition_switcher_tooltip_filter_by_competition),
        modifier = Modifier.z(),
        color = Color.b,
        style = UefaTheme.typography.tooltipText,
        textAlign = TextAlign.Center
    )
}
