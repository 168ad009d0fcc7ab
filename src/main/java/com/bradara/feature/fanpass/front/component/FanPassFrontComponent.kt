/*
 * Draws the front of a fan pass as a top-centred stack: a left tape image, a badge, a right tape
 * image and an optional line of text. Themed resources for the competition supply the tape
 * drawables and are also handed to the badge. A non-null readyTrigger sets a remembered flag once.
 * That flag drives one transition whose alpha, rotation and vertical-offset values are applied to
 * each tape and to the badge through graphics layers. Both tapes share one rotation and one offset
 * animation, so they always move together, while the badge has its own pair.
 */
package com.bradara.feature.fanpass.front.component

import android.content.Context
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.front.component.animation.alphaAnimation
import com.bradara.feature.fanpass.front.component.animation.rotationAnimation
import com.bradara.feature.fanpass.front.component.animation.animateTranslateY
import com.bradara.feature.fanpass.front.component.animation.shimmerEasing
import com.bradara.feature.fanpass.front.component.animation.transformOrigin as fanPassTransformOrigin

@Composable
fun FanPassFrontComponent(
    competitionId: String,
    padding: Float,
    subtitle: String?,
    badgeTitle: String,
    badgeDetail: String?,
    readyTrigger: String?,
    onInfoClick: (String) -> Unit,
    isReady: Boolean,
    fanPassNotReadyYetMessage: String,
    walletLabel: String?,
    walletEnabled: Boolean,
    onWalletClick: (Context) -> Unit
) {
    // Both providers come from the composition local, so this composable needs an enclosing
    // LocalDependenciesProvider.
    val themeProvider = LocalDependenciesProvider.current.themeProvider
    val uiResources = LocalDependenciesProvider.current.uiResources
    // Themed UI resources of the competition, resolved again only when the competition changes
    val resources = remember(competitionId) {
        // The identifier lookup gets the competition with both extra arguments null, and the
        // result is cast to CoreUiResources, so any other type throws ClassCastException here.
        uiResources.loadFromList(
            themeProvider.themeIdentifierProvider.identifierForCompetition(competitionId, null, null)
        ) as CoreUiResources
    }

    // Once set to true, the flag stays true for the life of this composition, even if readyTrigger
    // later returns to null.
    val shouldAnimate = remember { mutableStateOf(false) }
    // Writing state during composition causes a recomposition, and the guard keeps that write from
    // repeating on later passes.
    if (readyTrigger != null && !shouldAnimate.value) {
        shouldAnimate.value = true
    }

    // The 84dp start offset becomes pixels for the current density, for example 168px at density
    // 2.0, because graphicsLayer translation is in pixels.
    val startYPosition = with(LocalDensity.current) { 84.dp.toPx() }
    // The child animations run from their false-state values to their true-state values when the
    // flag flips.
    val transition = updateTransition(shouldAnimate.value, "FanPass")

    val alphaVariant = transition.alphaAnimation()
    val rotationVariantBadge = transition.rotationAnimation(20f, "RotationBadge", shimmerEasing)
    val rotationVariantTapes = transition.rotationAnimation(7f, "RotationTape", shimmerEasing)
    val yTranslationVariantBadge = transition.animateTranslateY(startYPosition, "yTranslationBadge")
    val yTranslationVariantTapes = transition.animateTranslateY(startYPosition, "yTranslationTape")

    // The same side inset is given to both tapes and the badge, so their horizontal bounds line
    // up.
    val sidePadding = 58f
    val tapeWidth = UefaTheme.sizes.spacing.large

    Box(contentAlignment = Alignment.TopCenter) {
        // A null drawable from the resources means this tape is not drawn at all.
        val leftTapePainter = remember(resources) { resources.leftTapeDrawableRes() }
        leftTapePainter?.let {
            Image(
                painter = rememberAsyncImagePainter(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = sidePadding.dp)
                    .height(padding.dp + tapeWidth)
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Reading animated values inside the layer block updates the layer each
                        // frame without recomposing the Image.
                        alpha = alphaVariant.value
                        transformOrigin = fanPassTransformOrigin
                        rotationZ = rotationVariantTapes.value
                        translationY = yTranslationVariantTapes.value
                    },
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.None,
            )
        }

        // Box draws its children in order, so the badge covers the left tape and the right tape is
        // drawn over the badge.
        FanPassFrontBadgeComponent(
            modifier = Modifier
                .padding(start = sidePadding.dp, top = padding.dp, end = sidePadding.dp)
                .graphicsLayer {
                    alpha = alphaVariant.value
                    transformOrigin = fanPassTransformOrigin
                    rotationZ = rotationVariantBadge.value
                    translationY = yTranslationVariantBadge.value
                },
            startAnimation = shouldAnimate,
            coreUiResources = resources,
            competitionId = competitionId,
            badgeTitle = badgeTitle,
            subtitle = badgeDetail,
            qrUrl = readyTrigger,
            onInfoClick = onInfoClick,
            walletEnabled = isReady,
            fanPassNotReadyYetMessage = fanPassNotReadyYetMessage,
            qrToken = walletLabel,
            showWallet = walletEnabled,
            onWalletClick = onWalletClick
        )

        val rightTapePainter = remember(resources) { resources.rightTapeDrawableRes() }
        rightTapePainter?.let {
            Image(
                painter = rememberAsyncImagePainter(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = sidePadding.dp)
                    .height(padding.dp + tapeWidth)
                    .fillMaxWidth()
                    .graphicsLayer {
                        alpha = alphaVariant.value
                        transformOrigin = fanPassTransformOrigin
                        rotationZ = rotationVariantTapes.value
                        translationY = yTranslationVariantTapes.value
                    },
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.None,
            )
        }

        // The top inset is half the padding minus medium spacing, for example 80 / 2 - 16 = 24dp.
        // A padding below twice the medium spacing gives a negative value, which Compose padding
        // rejects.
        subtitle?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.medium,
                        top = (padding / 2).dp - UefaTheme.sizes.spacing.medium,
                        end = UefaTheme.sizes.spacing.medium,
                        bottom = 0.dp,
                    ),
                text = subtitle,
                color = UefaTheme.colors.text.primary,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.body,
            )
        }
    }
}
