/*
 * Draws a wide-screen, clickable card announcing a competition winner: a cropped background image,
 * then a confetti layer, then the team logo and texts, stacked in that order so later layers draw
 * over earlier ones. Two visibility flags start false and are flipped by launched effects right
 * after the card enters composition. This makes the logo fade in and the texts slide up instead of
 * simply appearing. Konfetti builds two remembered bursts from the theme's four accent colors and
 * hands them to KonfettiView, which fills the whole card. A click reports the competition id, the
 * title and the placeholder flag to the caller.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/**
 * The caller's modifier is extended to full width and a wide-screen aspect ratio, so the card's
 * height follows its width; onClick receives the model's isPlaceholder as its isOnGoing argument.
 */
@Composable
fun CompetitionWinnerCardComponent(
    modifier: Modifier = Modifier,
    model: CompetitionWinnerUiModel,
    onClick: (
        competitionId: String,
        competitionName: String,
        isOnGoing: Boolean?,
    ) -> Unit,
) {
    val innerModifier: Modifier = modifier.fillMaxWidth()

    // Used as the card background, so this color shows wherever the background image does not
    // cover, including while the image is still loading.
    val shadowColor: Color = UefaTheme.colors.surface.cardShadow

    // Starting false is needed because AnimatedVisibility plays its enter animation only on a
    // change from hidden to visible; a flag that began true would show the logo with no fade.
    val logoVisible = remember { mutableStateOf(false) }
    // Reveals the logo once the card has entered the composition.
    LaunchedEffect(Unit) {
        logoVisible.value = true
    }

    val textsVisible = remember { mutableStateOf(false) }
    // Reveals the texts once the card has entered the composition.
    LaunchedEffect(Unit) {
        textsVisible.value = true
    }

    Card(
        modifier = innerModifier
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .clickable {
                // A placeholder card stands for a competition still going on, with no winner yet.
                onClick(model.competitionId, model.title, model.isPlaceholder)
            },
        shape = RoundedCornerShape(UefaTheme.sizes.shape.cornerRadius),
        backgroundColor = shadowColor,
    ) {
        // Coil loads the image asynchronously from the id, and Crop scales it to cover its bounds
        // while keeping its aspect ratio, trimming what overflows.
        Image(
            painter = rememberAsyncImagePainter(model = model.backgroundImageId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Placed after the image and before the column, so confetti falls over the background but
        // behind the logo and texts.
        Konfetti()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(
                visible = logoVisible.value,
                enter = fadeIn(animationSpec = tween(
                    durationMillis = 1000,
                    easing = FastOutSlowInEasing
                ))
            ) {
                ClubLogoComponent(
                    modifier = Modifier.size(80.dp),
                    data = model.teamLogoModel,
                    size = ClubLogoSize.M,
                )
            }

            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 55.dp)
                    .padding(top = UefaTheme.sizes.spacing.top)
                    .padding(horizontal = UefaTheme.sizes.spacing.horizontal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This tween gives no duration, so the default of 300 ms applies; initialOffsetY
                // returning the full height makes the texts start one whole height below their
                // final place.
                AnimatedVisibility(
                    visible = textsVisible.value,
                    enter = slideInVertically(
                        animationSpec = tween(
                            easing = FastOutSlowInEasing
                        ),
                        initialOffsetY = { it }
                    )
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = model.teamDisplayName,
                            color = UefaTheme.colors.content.text,
                            style = UefaTheme.typography.teamName
                        )

                        Text(
                            text = model.title,
                            color = UefaTheme.colors.content.text,
                            style = UefaTheme.typography.title
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun Konfetti() {
    val colorPrimary: Color = UefaTheme.colors.accent.first
    val colorSecondary: Color = UefaTheme.colors.accent.second
    val colorTertiary: Color = UefaTheme.colors.accent.third
    val colorQuaternary: Color = UefaTheme.colors.accent.fourth

    // KonfettiView takes colors as ARGB ints rather than Compose Color values, so each accent is
    // converted here.
    val colorsInt: List<Int> = listOf(
        colorPrimary.toArgb(),
        colorSecondary.toArgb(),
        colorTertiary.toArgb(),
        colorQuaternary.toArgb()
    )

    // Remembered without keys, so the two bursts and the colors they captured are fixed at first
    // composition and not rebuilt on recomposition.
    val parties: List<Party> = remember {
        // An outward burst from the horizontal center, a third of the way down. Angle 0 with
        // spread 360 covers every direction, and speeds range from 0 to 25. After a 2000 ms delay,
        // at most 125 particles are emitted within 250 ms, each living 1000 ms.
        val partyStart = Party(
            angle = 0,
            spread = 360,
            speed = 0f,
            maxSpeed = 25f,
            size = listOf(Size(9, 6f), Size(12, 6f)),
            colors = colorsInt,
            shapes = listOf(Shape.Square, Shape.Circle),
            timeToLive = 1000L,
            position = Position.Relative(0.5, 0.33),
            delay = 2000,
            emitter = EmitterConfig(Emitter(250L, TimeUnit.MILLISECONDS)).max(125)
        )

        // A rain from a line just above the top edge, spanning the full width. After a 1000 ms
        // delay it emits 187 particles per second for 4000 ms, about 748 slow particles in all,
        // each living 2000 ms.
        val partyEnd = Party(
            speed = 1f,
            maxSpeed = 5f,
            size = listOf(Size(9, 6f), Size(12, 6f)),
            colors = colorsInt,
            shapes = listOf(Shape.Square, Shape.Circle),
            timeToLive = 2000L,
            position = Position.Relative(0.0, -0.1).between(
                Position.Relative(1.0, -0.1)
            ),
            delay = 1000,
            emitter = EmitterConfig(Emitter(4000L, TimeUnit.MILLISECONDS)).perSecond(187)
        )

        listOf(partyStart, partyEnd)
    }

    KonfettiView(
        modifier = Modifier.fillMaxSize(),
        parties = parties
    )
}
