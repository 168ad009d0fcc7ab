/*
 * Turns parsed article items into Compose UI: a header with photo, video or gallery media, HTML
 * paragraphs shown in a wrapped TextView, accordions, top tips, CTA buttons, related matches,
 * photos, video previews and infographics. Accordions and top tips wrap each entry of their
 * content in a ParagraphItem and pass it to ArticleParagraphComponent with their own text colour,
 * link colour and underline choice. Click handling goes to ArticleHelper along with the Context
 * read from LocalContext during composition. All spacing, colours and typography come from
 * UefaTheme.
 */
package com.bradara.ucl.ui.article.components

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.core.component.ui.compose.articles.BasicPhoto
import com.bradara.android.core.component.ui.compose.articles.PhotoWithFooterComponent
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.gallery.GalleryCompositionComponent
import com.bradara.android.core.component.ui.extensions.legacyStyleHtml
import com.bradara.android.core.component.ui.htmlformat.UrlStyle
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.themeFromCompetitionId
import com.bradara.android.core.ui.article.InternalLinkMovementMethod
import com.bradara.android.core.ui.matches.components.MatchItemComponent
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.toPx
import com.bradara.ucl.ui.article.data.AccordionItem
import com.bradara.ucl.ui.article.data.ArticleHelper
import com.bradara.ucl.ui.article.data.CTAButtonIten
import com.bradara.ucl.ui.article.data.HeaderItem
import com.bradara.ucl.ui.article.data.InfographicItem
import com.bradara.ucl.ui.article.data.ParagraphItem
import com.bradara.ucl.ui.article.data.PhotoGalleryContent
import com.bradara.ucl.ui.article.data.PhotoMediaContent
import com.bradara.ucl.ui.article.data.PhotoPreviewItem
import com.bradara.ucl.ui.article.data.RelatedMatchItem
import com.bradara.ucl.ui.article.data.TopTipItem
import com.bradara.ucl.ui.article.data.VideoMediaContent
import com.bradara.ucl.ui.article.data.VideoPreviewItem

@Composable
fun ArticleAccordionComponent(item: AccordionItem) {
    val spacing = UefaTheme.sizes.spacing
    val colorsTheme = UefaTheme.colors
    Box(modifier = Modifier.padding(start = spacing.xs, end = spacing.xs, bottom = spacing.m)) {
        // Starts collapsed, and its openStateChanged callback does nothing, so the expanded state
        // is never reported outside the collapsible.
        CollapsibleContentWithTitle(
            title = item.title,
            color = colorsTheme.elevation.background,
            initiallyExpanded = false,
            clickable = true,
            openStateChanged = { }) {
            // Each entry becomes a paragraph with text01 text, brand interaction links and no
            // underline, padded by spacing.m inside the collapsible.
            item.content.forEach {
                ArticleParagraphComponent(
                    modifier = Modifier.padding(horizontal = spacing.m),
                    ParagraphItem(it),
                    colorsTheme.neutrals.text01.toArgb(),
                    colorsTheme.brand.interaction.toArgb(),
                    false
                )
            }
        }
    }
}

@Composable
fun ArticleCTAButtonComponent(item: CTAButtonIten) {
    val spacing = UefaTheme.sizes.spacing
    // LocalContext.current is read here because a composition local can only be read during
    // composition, not inside the onClick lambda; the lambda captures this Context.
    val context = LocalContext.current

    // Fills the available size with spacing.s on both sides; a click passes the current Context
    // and item.content to ArticleHelper.handleCTAButtonClick.
    OutlinePrimaryButton(
        Modifier
            .fillMaxSize()
            .padding(start = spacing.s, end = spacing.s),
        item.caption, onClick = { ArticleHelper.handleCTAButtonClick(context, item.content) })
}

@Composable
fun ArticleHeaderComponent(item: HeaderItem) {
    val spacing = UefaTheme.sizes.spacing
    val colorsTheme = UefaTheme.colors

    // The inner column holds title, date and summary with spacing.s on the sides and spacing.m
    // above and below; the media box follows it with spacing.xs2 below.
    Column(modifier = Modifier.padding(bottom = spacing.m)) {

        Column(modifier = Modifier.padding(spacing.s, spacing.m, spacing.s, spacing.m)) {
            ArticleTitle(item.content)
            Text(
                text = item.date, modifier = Modifier.padding(
                    top = UefaTheme.sizes.spacing.m,
                    bottom = spacing.m
                ), color = colorsTheme.neutrals.text03
            )
            Text(
                text = item.summary,
                color = UefaTheme.colors.neutrals.text01,
                style = UefaTheme.typography.m_150_SystemSemi
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = spacing.xs2)
        ) {
            // Only the three media types below render anything; any other mediaContent leaves the
            // box empty.
            when (val contentItem = item.mediaContent) {
                is PhotoMediaContent -> {
                    // 1.7777778 is 16 divided by 9, so the photo keeps a 16:9 frame whatever its
                    // width.
                    BasicPhoto(
                        modifier = Modifier.aspectRatio(1.7777778f),
                        contentItem.imageUrl
                    )
                }

                is VideoMediaContent -> {
                    val context = LocalContext.current
                    // ArticleHelper.onVideoPreviewClick is called during composition with the
                    // video's fields and the Context, and its return value is passed as onClick;
                    // title and subtitle are null, so only the image and indicator are shown.
                    VideoWithFooterComponent(
                        mainImage = contentItem.imageUrl,
                        imageRes = contentItem.videoIndicatorResId,
                        subtitle = null,
                        title = null,
                        onClick = ArticleHelper.onVideoPreviewClick(
                            contentItem.contentSubType,
                            contentItem.caption,
                            contentItem.publicationDate,
                            contentItem.sponsor,
                            contentItem.resourceId,
                            context
                        )
                    )
                }

                is PhotoGalleryContent -> {
                    val images = contentItem.imageUrlsList
                    // Two or more images give a swipeable gallery whose taps pass the tapped index
                    // and the full list to the helper; exactly one image is shown as a 16:9 photo
                    // of images[0].url; an empty list shows nothing.
                    if (images.size > 1) {
                        val context = LocalContext.current
                        GalleryCompositionComponent(Modifier,
                            images,
                            onImageClick = { index -> ArticleHelper.onGalleryImageClick(context, index, images) })
                    } else if (images.isNotEmpty()) {
                        BasicPhoto(
                            modifier = Modifier.aspectRatio(1.7777778f),
                            images[0].url
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Renders HTML content as styled text. The link style comes from the caller's colour and underline
 * flag, with bold off. Colours are ARGB ints, so callers convert theme colours with toArgb.
 */
@Composable
fun ArticleParagraphComponent(
    modifier: Modifier,
    item: ParagraphItem,
    textColor: Int,
    linkTextColor: Int,
    underlineUrl: Boolean
) {
    val urlStyle = object : UrlStyle {
        override fun textColor(): Int {
            return linkTextColor
        }

        override fun underlineText(): Boolean {
            return underlineUrl
        }

        override fun boldText(): Boolean {
            return false
        }
    }
    // legacyStyleHtml builds the styled text with the Context and the link style; the result is
    // cast to SpannableStringBuilder, so the extension must return that type for this call.
    val spannable = item.content.legacyStyleHtml(
        LocalContext.current,
        urlStyle = urlStyle
    ) as SpannableStringBuilder

    val textViewStyle =
        TextViewStyle.fromTextStyleAsSystem(LocalContext.current, UefaTheme.typography.m_150_System)

    // The theme's line height value is converted to pixels with toPx so it can be compared with
    // the TextView's own pixel metrics.
    val targetLineHeightPx = UefaTheme.typography.m_150_System.lineHeight.value.toPx

    // factory runs only once per view, so the line spacing is set there, after the typeface and size
    // it depends on. update runs again on recomposition and reapplies the text, typeface, size and
    // colours each time.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // Extra spacing so the TextView matches the theme's line height
                typeface = textViewStyle.typeFace
                textSize = textViewStyle.textSize
                // getFontMetricsInt(null) returns the font's recommended line spacing in pixels
                // for the typeface and size just set. With a 24 px target and a default of 19 px,
                // delta is 5, so setLineSpacing adds 5 px per line and keeps the multiplier at 1.
                // A default larger than the target gives a negative delta and tightens the lines.
                val defaultTextViewFontSpacing = paint.getFontMetricsInt(null)
                val delta = targetLineHeightPx - defaultTextViewFontSpacing
                setLineSpacing(delta.toFloat(), 1f)
            }
        },
        update = {
            it.text = spannable
            it.movementMethod = InternalLinkMovementMethod.getInstance()
            it.typeface = textViewStyle.typeFace
            it.textSize = textViewStyle.textSize
            it.setTextColor(textColor)
            it.setLinkTextColor(linkTextColor)
        }
    )
}

@Composable
fun ArticlePhotoComponent(item: PhotoPreviewItem) {
    // The footer is shown as the title and the source as the subtitle.
    PhotoWithFooterComponent(
        mainImage = item.content,
        title = item.footer,
        subtitle = item.source
    )
}

@Composable
fun ArticleRelatedMatchComponent(
    themeProvider: ThemeProvider,
    relatedMacthItem: RelatedMatchItem
) {
    val spacing = UefaTheme.sizes.spacing
    // A semibold heading from the item's content sits above the match row, and the column leaves
    // spacing.xl below.
    Column(modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xl)) {
        Box(
            modifier = Modifier.padding(
                start = spacing.s,
                end = spacing.s,
                bottom = spacing.m
            )
        ) {
            Text(
                relatedMacthItem.content,
                color = UefaTheme.colors.neutrals.text01,
                style = UefaTheme.typography.l_130_SystemSemi
            )
        }
        Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
            // The match row's theme is looked up from the match's competitionId through the
            // provider, so each related match can use its competition's colours; the divider is
            // turned off.
            MatchItemComponent(
                theme = themeProvider.themeFromCompetitionId(relatedMacthItem.matchItem.competitionId),
                item = relatedMacthItem.matchItem,
                shouldDrawDivider = false
            )
        }
    }
}

@Composable
fun ArticleTitle(text: String) {
    // Used for the header's headline, in the xl2 semibold system style with text01 colour.
    Text(
        text = text,
        style = UefaTheme.typography.xl2_110_SystemSemi,
        color = UefaTheme.colors.neutrals.text01
    )
}

@Composable
fun ArticleTopTipComponent(modifier: Modifier, item: TopTipItem) {
    val spacing = UefaTheme.sizes.spacing
    // The caller's modifier is extended to full width with wrapped height on the tertiary01 brand
    // background, which spans both the title and the paragraphs.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.brand.tertiary01)
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = spacing.s,
                vertical = spacing.m
            ),
            text = item.title,
            color = UefaTheme.colors.neutrals.text05,
            style = UefaTheme.typography.l_130_SystemSemi
        )
        item.content.forEach {
            // Text and links both use text05, so links stand out only through the underline
            // switched on by the last argument.
            ArticleParagraphComponent(
                modifier = Modifier.padding(horizontal = spacing.s),
                ParagraphItem(it),
                UefaTheme.colors.neutrals.text05.toArgb(),
                UefaTheme.colors.neutrals.text05.toArgb(),
                true
            )
        }
    }
}

@Composable
fun ArticleVideoPreviewComponent(item: VideoPreviewItem) {
    val context = LocalContext.current
    // The footer is both the visible footer text and the caption passed to onVideoPreviewClick,
    // together with the Context and the item's video fields; as in the header, the helper is
    // called during composition and its result is used as the click handler.
    VideoWithFooterComponent(
        item.content,
        item.videoIndicatorResId,
        item.footer,
        item.source,
        ArticleHelper.onVideoPreviewClick(
            item.contentSubType,
            item.footer,
            item.publicationDate,
            item.sponsor,
            item.resourceId,
            context
        )

    )
}

@Composable
fun InfographicComponent(item: InfographicItem) {
    // No aspect ratio is set here, unlike the header photos, so the infographic's height comes
    // from BasicPhoto and the image itself; it fills the available size with spacing.xs2 below.
    BasicPhoto(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = UefaTheme.sizes.spacing.xs2),
        item.content
    )
}
