/*
 * Draws a clickable player ranking card as a rounded row, with a photo panel on the left and a
 * text column on the right. PlayerRankingCardComponent takes a PlayerCardData and passes its
 * fields to the private composables. Photo gets the image URL, rank label and a background
 * drawable from the UI resources, while Title, Subtitle and ReasonOfRankText get the text. No
 * composable holds state, so each recomposition rebuilds the card from the data passed in, with
 * sizes, colors and type styles read from UefaTheme.
 */
package com.bradara.feature.playerranking.ui.card.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.android.core.component.ui.compose.player.FastRaiserIndicator
import com.bradara.android.core.component.ui.compose.player.RankIndicator
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.uel.R

@Composable
private fun Photo(modifier: Modifier = Modifier, imageUrl: String, label: String, rankIndicator: RankIndicator?, imageResId: Int) {
    // Box draws its children in order, so the player image is at the bottom, the rank indicator
    // sits over it, and the background drawable is drawn last, on top of both.
    Box(modifier = modifier) {
        val context = LocalContext.current
        // One placeholder drawable covers loading, failure and missing data, so the photo slot
        // never shows blank while the URL resolves or if it fails.
        val imageRequest = context.imageRequestBuilder().apply {
            error(R.drawable.placeholder_player_square)
            placeholder(R.drawable.placeholder_player_square)
            fallback(R.drawable.placeholder_player_square)
            data(imageUrl)
        }.build()

        val imageLoader = AvatarImageLoader.getImageLoader(context)

        // fillMaxHeight with aspectRatio 0.9 makes the width 0.9 × height. With the caller's
        // 128.05 dp height that is about 115.2 dp, just inside the 115.46 dp width the caller
        // gives this box.
        Image(
            painter = rememberAsyncImagePainter(imageRequest, imageLoader),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(0.9f),
            contentScale = ContentScale.Crop,
        )
        // The rank badge is pinned to the top-left corner, pushed down by the small spacing so it
        // does not touch the card's top edge.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    top = UefaTheme.sizes.spacing.s,
                ),
        ) {
            RankIndicatorComponent(rankValue = label, indicator = rankIndicator)
        }
        // The 84 dp start padding with end alignment leaves this image at most about 31 dp of the
        // 115.46 dp box width. FillHeight scales it to the full card height within that space.
        Image(
            painter = drawablePainter(imageResId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(start = 84.dp)
                .fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
        )
    }
}

@Composable
internal fun PlayerRankingCardComponent(
    modifier: Modifier = Modifier,
    playerData: PlayerCardData,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the horizontal margins are outside the touch area and
    // only the card itself reacts to clicks.
    Box(
        modifier = modifier
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = 0.dp,
                end = UefaTheme.sizes.spacing.m,
                bottom = 0.dp,
            )
            .clickable(onClick = onClick),
    ) {
        // Clipping before the background makes the card color follow the rounded corners. Clipping
        // also crops the photo and overlay at the corners.
        Row(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
                .fillMaxWidth()
                .height(height = 128.05.dp)
                .background(
                    color = UefaTheme.colors.background.card,
                ),
        ) {
            // The default UI resources must be a CoreUiResources for the cast to succeed.
            // Otherwise the cast throws during composition.
            Photo(
                modifier = Modifier
                    .width(115.46.dp)
                    .fillMaxHeight(),
                imageUrl = playerData.imageUrl,
                label = playerData.rankValue,
                rankIndicator = playerData.rankIndicator,
                imageResId = (LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources).playerRankingCardBackgroundId(),
            )

            // This column is the row's only weighted child, so it takes all the width left after
            // the fixed-width photo. The exact weight value does not change the result.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(weight = 2f, fill = true)
                    .padding(UefaTheme.sizes.spacing.m),
                verticalArrangement = Arrangement.Center,
            ) {
                // The fast raiser badge is shown above the name only when the flag is set.
                // Otherwise the title is the first item in the vertically centered column.
                if (playerData.showFastRaiser) {
                    FastRaiserIndicator()
                }
                Title(title = playerData.shortName)
                // The points value is formatted into a localized string resource before it is
                // handed to Subtitle as plain text.
                val fullSubtitle = stringResource(R.string.core_player_ranking_points, playerData.points)
                Subtitle(
                    clubLogo = playerData.playerClubLogoData,
                    title = playerData.position,
                    subtitle = fullSubtitle,
                )
                // With no reason data the reason line is left out completely, and the centered
                // column gets shorter.
                playerData.reasonOfRank?.let {
                    ReasonOfRankText(data = it)
                }
            }
        }
    }
}

@Composable
private fun ReasonOfRankText(data: PlayerCardData.ReasonOfRankTextData) {
    // The text is built as one styled string: an optional bold prefix, then the stats joined by
    // separators. For example, prefix "Goals" with stats ["3", "2"] gives "Goals: 3 • 2", where
    // only "Goals: " is bold. A null or empty prefix adds nothing visible.
    val reasonsText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontWeight = FontWeight.Bold,
            ),
        ) {
            data.prefixText?.let {
                if (it.isNotEmpty()) {
                    append("$it: ")
                } else {
                    append("")
                }
            } ?: kotlin.run {
                append("")
            }
        }
        // A separator is added after every item except the last, so a single stat has no bullet.
        // An empty list leaves only the prefix.
        data.listStatsInfo.forEachIndexed { index, statInfo ->
            val isLastItem = index == data.listStatsInfo.lastIndex
            withStyle(
                SpanStyle(),
            ) {
                append(statInfo)
            }
            if (!isLastItem) {
                withStyle(
                    SpanStyle(color = UefaTheme.colors.content.separator),
                ) {
                    append(" • ")
                }
            }
        }
    }

    // The reason text is capped at two lines, and anything longer ends with an ellipsis.
    Text(
        text = reasonsText,
        color = UefaTheme.colors.content.tertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = UefaTheme.typography.bodySmall,
    )
}

@Composable
private fun Subtitle(
    clubLogo: ClubLogoData,
    title: String,
    subtitle: String,
) {
    // Logo, position, dot separator and points text sit in one row, each wrapped in a Box so it
    // can be centered vertically against the others.
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            // The logo is sized to the small spacing token, so its size follows the theme's
            // spacing.
            ClubLogoComponent(
                data = clubLogo,
                size = ClubLogoSize.S,
                modifier = Modifier.size(UefaTheme.sizes.spacing.s),
            )
        }
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.xs)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = title,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.label,
            )
        }
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            // Small circular separator between the two texts
            Column(
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .clip(shape = CircleShape)
                    .size(UefaTheme.sizes.spacing.xs3)
                    .background(color = UefaTheme.colors.content.primary),
            ) {
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.xs)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = subtitle,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.teamName,
            )
        }
    }
}

@Composable
private fun Title(title: String) {
    // The short name is kept to a single line so the card's fixed height is not exceeded.
    AutoDownscaleText(
        text = title,
        maxLines = 1,
        textStyle = UefaTheme.typography.cardTitle,
        color = UefaTheme.colors.content.primary,
    )
}
