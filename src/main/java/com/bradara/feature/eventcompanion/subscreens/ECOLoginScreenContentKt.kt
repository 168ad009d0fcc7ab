/*
 * Renders a full-screen login screen where a cropped image fills the upper area and a text panel
 * with a welcome title and description sits at the bottom. A ConstraintSet binds two layout ids to
 * references, and the composables inside ConstraintLayout receive those constraints through
 * matching layoutId modifiers, so the ids used in the set and in the modifiers must stay in step.
 * The panel's measured height decides how much room is left for the image.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Both texts come from the translations object, and Coil loads the image asynchronously from
 * whatever uiResources.ecoLoginScreenImage() returns.
 */
@Composable
fun ECOLoginScreenContent(
    uiResources: CoreUiResources, translations: ECOSubScreen.LogInScreen.Translations
) {
    val constraints = ConstraintSet {
        val topImage = createRefFor(ECOLoginScreenContentIds.TOP_IMAGE)
        val bottomPanel = createRefFor(ECOLoginScreenContentIds.BOTTOM_PANEL)

        // The panel is pinned to the parent's bottom and both sides with no top link, so it keeps
        // its own wrapped height and fixes where the image ends.
        constrain(bottomPanel) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)

        }

        // The image takes all the space above the bottom panel
        constrain(topImage) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomPanel.top)
            // fillToConstraints makes the image stretch between its linked edges instead of
            // keeping its intrinsic size.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }

    // Children reach their constraints only through layoutId, so a child tagged with an id missing
    // from the set is not positioned by these rules.
    ConstraintLayout(constraintSet = constraints,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary),
        content = {
            Image(painter = rememberAsyncImagePainter(uiResources.ecoLoginScreenImage()),
                contentDescription = null,
                modifier = Modifier.layoutId(ECOLoginScreenContentIds.TOP_IMAGE),
                contentScale = ContentScale.Crop)

            Column(modifier = Modifier
                .layoutId(ECOLoginScreenContentIds.BOTTOM_PANEL)
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m),
                verticalArrangement = Arrangement.Bottom) {
                // The Column's bottom arrangement stacks the title, spacer and description against
                // the panel's bottom edge.
                Text(modifier = Modifier,
                    text = translations.welcomeTitle,
                    style = UefaTheme.typography.bodyBold,
                    color = UefaTheme.colors.text.primary)

                // Sized to the theme's large spacing, this separates the title from the
                // description.
                Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.l))

                Text(modifier = Modifier,
                    text = translations.welcomeDescription,
                    style = UefaTheme.typography.caption,
                    color = UefaTheme.colors.accent.link)
            }
        })
}
