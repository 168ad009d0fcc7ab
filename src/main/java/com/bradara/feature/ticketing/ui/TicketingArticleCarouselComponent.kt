/*
 * Renders a horizontally scrolling carousel of ticketing article cards whose size and text style
 * depend on the article type. The composable first picks a set of layout values from the type and
 * the current theme. When the model has items, it draws an optional title and then a LazyRow of
 * cards. Each card loads its image asynchronously, darkens it with a diagonal multiply gradient,
 * lays the title over the bottom-left corner, and sends clicks to either the link callback or the
 * item callback.
 */
package com.bradara.feature.ticketing.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.TicketingArticleCarouselUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleParams
import com.bradara.feature.ticketing.ui.models.TicketingArticleType

@Composable
fun TicketingArticleCarouselComponent(
    ticketingArticleType: TicketingArticleType,
    carouselData: TicketingArticleCarouselUIModel,
    onItemClick: (itemId: String?) -> Unit,
    onLinkClicked: (context: Context, link: String, type: String) -> Unit,
) {
    // This theme supplies the spacing, typography and corner radius for the params and cards,
    // while background and text colours come from UefaTheme, so the two sources are used side by
    // side.
    val theme = LocalDependenciesProvider.current.themeProvider.theme
    val context = LocalContext.current

    // Keyed on ticketingArticleType and the theme, so a later change to either rebuilds these
    // params.
    val params = remember(ticketingArticleType, theme) {
        // The when is used as a value, so it must cover every TicketingArticleType; adding a new
        // type will not compile until it has its own branch here.
        when (ticketingArticleType) {
            // Cards are 160 by 102 dp with body text and tighter spacing; the other branch is 320
            // by 177 dp with heading text, about twice as wide.
            TicketingArticleType.GOOD_TO_KNOW -> TicketingArticleParams(
                width = 160,
                height = 102,
                titleSpacing = theme.sizes.spacing.mSpacing,
                textPadding = theme.sizes.spacing.s,
                textStyle = theme.typography.body,
                itemSpacing = theme.sizes.spacing.xs,
            )

            TicketingArticleType.HOW_CAN_I_GET_TICKETS -> TicketingArticleParams(
                width = 320,
                height = 177,
                titleSpacing = theme.sizes.spacing.lSpacing,
                textPadding = theme.sizes.spacing.mSpacing,
                textStyle = theme.typography.heading,
                itemSpacing = theme.sizes.spacing.mSpacing,
            )
        }
    }

    // An empty item list draws nothing at all, not even the title, background or padding.
    if (carouselData.items.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(UefaTheme.colors.background.primary)
                .padding(horizontal = UefaTheme.sizes.spacing.mSpacing, vertical = UefaTheme.sizes.spacing.lSpacing),
        ) {
            // The title is a string resource id; when it is null, both the text and the spacer
            // under it are skipped, so the row starts right below the column padding.
            carouselData.title?.let { title ->
                Text(
                    text = stringResource(id = title),
                    color = UefaTheme.colors.textSecondary,
                    style = UefaTheme.typography.title,
                )
                Spacer(modifier = Modifier.height(params.titleSpacing))
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(params.itemSpacing),
            ) {
                items(carouselData.items) { module ->
                    Box(
                        modifier = Modifier
                            .size(params.width.dp, params.height.dp)
                            .clickable {
                                // A non-null link always takes priority, so the item id is only
                                // reported for cards without a link; the type argument is always
                                // passed as an empty string.
                                if (module.link != null) {
                                    onLinkClicked(context, module.link, "")
                                } else {
                                    onItemClick(module.id)
                                }
                            },
                    ) {
                        Image(
                            painter = rememberAsyncImagePainter(model = module.imageUrl),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(theme.sizes.cornerRadius.radius))
                                .drawWithCache {
                                    // Runs inside drawWithCache, so the brush is rebuilt only when
                                    // the drawing size changes. It fades from almost clear black
                                    // at the top-left to 40 percent black at the bottom-right, and
                                    // its end offset is in pixels. For example, a 320 by 177 dp
                                    // card at density 2 ends at (640, 354).
                                    val gradient = Brush.linearGradient(
                                        colors = listOf(Color.Black.copy(alpha = 0.01f), Color.Black.copy(alpha = 0.4f)),
                                        start = Offset.Zero,
                                        end = Offset(size.width, size.height),
                                    )
                                    onDrawWithContent {
                                        // The image is drawn first and the rectangle second, so
                                        // the multiply blend darkens the loaded picture; reversing
                                        // the order would paint the image over the gradient.
                                        drawContent()
                                        drawRect(gradient, blendMode = BlendMode.Multiply)
                                    }
                                },
                            contentScale = ContentScale.Crop,
                        )
                        // Declared after the Image inside the Box, so the title is drawn on top of
                        // the darkened picture at the bottom-start corner.
                        Text(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(params.textPadding),
                            text = module.title,
                            color = UefaTheme.colors.textPrimary,
                            style = params.textStyle,
                        )
                    }
                }
            }
        }
    }
}
