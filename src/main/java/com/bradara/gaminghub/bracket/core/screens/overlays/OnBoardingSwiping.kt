/*
 * Draws an onboarding overlay inside a Box. It dims the whole area, then centres an animated
 * picture, a line of text and a button that calls close. One infinite transition drives two floats
 * with the same 800 ms eased tween, reversing every cycle, so the picture slides sideways while
 * the pointer image rocks in step with it. As a BoxScope extension it must be called inside a Box,
 * where its scrim and centred column are laid over that Box's other content. Hiding it is left to
 * the caller's close lambda.
 */
package com.bradara.gaminghub.bracket.core.screens.overlays

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
internal fun BoxScope.OnBoardingSwiping(close: () -> Unit) {

    // Both animations share this one transition's clock, so they start together and stay in phase.
    val infiniteTransition = rememberInfiniteTransition(label = "onBoardingAnimation")

    // Length in milliseconds of one leg. With RepeatMode.Reverse, a full back-and-forth takes 1600
    // ms.
    val animationDuration = 800

    // Runs from -24 to 24 and back and is used as dp. The picture therefore slides across 48 dp,
    // centred on its resting place.
    val translation by infiniteTransition.animateFloat(
        initialValue = -24f,
        targetValue = 24f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "translationAnimation"
    )

    // The range is uneven: the pointer tilts between -5 and 30 degrees, a sweep of 35 degrees that
    // leans mostly one way.
    val rotation by infiniteTransition.animateFloat(
        initialValue = -5f,
        targetValue = 30f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "rotationAnimation"
    )

    // Declared before the Column so it is drawn underneath it. It fills the parent Box with black
    // at 70% alpha.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
    )

    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // offset does not change layout size. This bottom padding keeps room for the pointer,
        // which is drawn 68 dp below its laid-out position.
        Box(
            modifier = Modifier
                .padding(bottom = 64.dp),
            contentAlignment = Alignment.BottomCenter
        ) {

            Image(
                modifier = Modifier.offset(x = translation.dp),
                painter = painterResource(R.drawable.gh_bracket_onboarding_img),
                contentDescription = null
            )

            // Rotation is applied after the 68 dp downward shift. The pivot sits at 58% of the
            // image's width and 72% of its height, so it swings around that point rather than its
            // centre.
            Image(
                modifier = Modifier
                    .offset(y = 68.dp)
                    .graphicsLayer(
                        rotationZ = rotation,
                        transformOrigin = TransformOrigin(pivotFractionX = 0.58f, pivotFractionY = 0.72f)
                    ),
                painter = painterResource(R.drawable.gh_bracket_onboarding_pointer),
                contentDescription = null
            )
        }

        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.gh_bracket_onboarding_swiping_text),
            textAlign = TextAlign.Center,
            style = Theme.typography.LM.copy(color = inverseColor())
        )

        // The click only calls close; nothing here keeps visible state.
        ButtonSolid(
            text = R.string.gh_bracket_onboarding_swiping_button,
            onClick = close
        )
    }
}
