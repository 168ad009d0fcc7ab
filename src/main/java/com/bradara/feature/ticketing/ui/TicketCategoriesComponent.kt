/*
 * Renders a full-width promotional card with a cropped background image and, on top of it, a
 * centred column holding a title, a description, a fixed-size illustration and an outlined button.
 * Both images come in as drawable resource ids and are loaded through Coil's async painter, so
 * they may appear after the first frame. The only interaction is the button, which calls
 * onButtonClick; with the default empty lambda a tap does nothing.
 */
package com.bradara.feature.ticketing.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * imageRes is the illustration inside the column and secondImageRes is the background; both have a
 * null content description, so accessibility services skip them.
 */
@Composable
fun TicketCategories(
    title: String,
    description: String,
    buttonText: String,
    @DrawableRes imageRes: Int,
    @DrawableRes secondImageRes: Int,
    onButtonClick: () -> Unit = {},
) {
    // Height wraps content, so the Column sets the card height; the background image fills it.
    ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight()) {
        // Only the background needs a reference; the Column gets no constraints, so
        // ConstraintLayout places it at the parent's top-start.
        val (image) = createRefs()

        // Background image stretched over the whole layout
        Image(
            modifier = Modifier.constrainAs(image) {
                // Linking all four sides with fillToConstraints stretches the image over the
                // parent. It is emitted before the Column, so it draws underneath it.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = rememberAsyncImagePainter(model = secondImageRes),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // The vertical padding adds to the wrapped height, so it also enlarges the area the
        // background covers.
        val horizontalPadding = UefaTheme.sizes.spacing.medium
        val verticalPadding = UefaTheme.sizes.spacing.large

        // CenterHorizontally only visibly moves the fixed-width image, because the texts and the
        // button fill the width.
        Column(
            modifier = Modifier.padding(
                start = horizontalPadding,
                end = horizontalPadding,
                top = verticalPadding,
                bottom = verticalPadding
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = UefaTheme.typography.heading,
                color = UefaTheme.colors.text.primary
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                style = UefaTheme.typography.body,
                color = UefaTheme.colors.text.secondary
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraLarge))
            // ContentScale.Fit keeps the drawable's aspect ratio inside the fixed 222 by 166 dp
            // box, leaving empty bands instead of cropping like the background does.
            Image(
                modifier = Modifier
                    .width(222.dp)
                    .height(166.dp),
                painter = rememberAsyncImagePainter(model = imageRes),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraLarge))
            // The button spans the padded column width and draws its border in the brand colour.
            OutlinePrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                borderColor = UefaTheme.colors.brand.primary,
                onClick = onButtonClick
            )
        }
    }
}
