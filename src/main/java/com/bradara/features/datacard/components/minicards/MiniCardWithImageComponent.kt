/*
 * Draws a fixed 146 dp square card with a title above a local drawable image. It uses the same
 * frame, padding and ripple-free click handling as the injuries card. Taps pass the model back
 * through the onClick parameter.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MiniCardWithImageComponent(
    modifier: Modifier = Modifier,
    model: MiniCardWithImageUiModel,
    onClick: (MiniCardWithImageUiModel) -> Unit
) {
    // Because clickable follows padding, only the area inside the padding responds to taps; clip
    // before background gives the fill rounded corners.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(UefaTheme.colors.background.card)
            .padding(UefaTheme.sizes.spacing.medium)
            // Click handling without a ripple indication
            .composed {
                // composed supplies the composition that remember needs, keeping one interaction
                // source per card across recompositions.
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onClick(model)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = model.title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        // imageId is used as a drawable resource id. fillMaxSize takes whatever space the title
        // and spacer leave, and Crop scales the image to cover it, trimming edges that do not fit.
        Image(
            painter = painterResource(model.imageId),
            contentDescription = model.title,
            modifier = Modifier.fillMaxSize(1f),
            contentScale = ContentScale.Crop
        )
    }
}
