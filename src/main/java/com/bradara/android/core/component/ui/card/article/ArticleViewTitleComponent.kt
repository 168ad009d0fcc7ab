/*
 * Renders an article card's title area: up to three lines of title text with an optional share
 * button, which is a classic Android ImageButton hosted in Compose. The whole column is clickable
 * with a themed ripple, and the caller sets up the button's behaviour by receiving the ImageButton
 * through onBindShareButton.
 */
package com.bradara.android.core.component.ui.card.article

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * onCLick defaults to an empty lambda but can also be passed as null; null is replaced by a no-op
 * below, so the column stays clickable and still shows the ripple either way.
 */
@Composable
fun ArticleViewTitleComponent(
    title: String,
    onCLick: (() -> Unit)? = {},
    showShareButton: Boolean,
    onBindShareButton: (ImageButton) -> Unit,
) {

    // Arrangement.Bottom keeps the row at the bottom when the column is given more height than its
    // content needs.
    Column(
        modifier = Modifier
            .clickable(
                indication = ripple(color = UefaTheme.colors.brand.interaction),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onCLick ?: {}
            ),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the text only the width left over after the share button, so a long
            // title is ellipsized after three lines instead of pushing the button out of the row.
            Text(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.xs2,
                    )
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                color = UefaTheme.colors.neutrals.text04,
                style = UefaTheme.typography.l_130_SystemSemi,
                text = title,
            )

            // When this turns false the AndroidView leaves composition and its ImageButton is
            // discarded; turning it true again runs the factory and creates a fresh button.
            if (showShareButton) {
                // With defStyleAttr set to 0, the four-argument constructor applies
                // ArticleShareButtonStyle directly as the default style resource.
                AndroidView(
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.xs),
                    factory = { context ->
                        ImageButton(
                            context,
                            null,
                            0,
                            R.style.ArticleShareButtonStyle
                        ).apply {
                            this.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    },
                    // Runs after the button is created and again whenever onBindShareButton
                    // changes, so an existing button is rebound to the current lambda.
                    update = { button -> onBindShareButton.invoke(button) }
                )
            }
        }
    }
}
