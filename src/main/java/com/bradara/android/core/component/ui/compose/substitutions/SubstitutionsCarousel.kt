/*
 * Renders a titled, horizontally swipeable carousel of substitution cards, with one pager page for
 * each entry in the given list. SubstitutionsCarouselComponent passes each page's logo, team id,
 * minute text and actor pair to CardComponent, which stacks two PlayerRowComponent rows. Each row
 * draws its own SubstitutionIconComponent triangle. One Boolean sets both the row's name color and
 * its triangle: false gives the out color and a downward triangle, true gives the in color and an
 * upward one. The optional click callback is passed unchanged to every row.
 */
package com.bradara.android.core.component.ui.compose.substitutions

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Draws a filled 15 by 11 dp triangle. It points up in the in color when isUp is true, and points
 * down in the out color otherwise.
 */
@Composable
fun SubstitutionIconComponent(isUp: Boolean) {
    val color = if (isUp) UefaTheme.colors.substitutionIn else UefaTheme.colors.substitutionOut
    Box(
        modifier = Modifier.size(15.dp, 11.dp)
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The up triangle has its apex at the top middle and its base along the bottom edge;
            // the down triangle is the mirror image. On the 15 by 11 box the up vertices are (7.5,
            // 0), (15, 11) and (0, 11), scaled to pixels. close() joins the last vertex back to
            // the first.
            val path = Path().apply {
                if (isUp) {
                    moveTo(size.width / 2f, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                } else {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2f, size.height)
                }
                close()
            }
            // Triangle with rounded corners: corner radius is a fifth of the larger side
            drawIntoCanvas { canvas ->
                canvas.drawOutline(
                    outline = Outline.Generic(path),
                    paint = Paint().apply {
                        this.color = color
                        // Here the larger side is the 15 dp width, so the radius comes to 3 dp in
                        // pixels.
                        pathEffect = PathEffect.cornerPathEffect(size.maxDimension / 5)
                    }
                )
            }
        }
    }
}

/**
 * A null onActorClick still leaves each row clickable, but a tap then does nothing.
 */
@Composable
fun SubstitutionsCarouselComponent(
    pages: List<SubstitutionCarouselPageData>,
    onActorClick: ((playerId: String, teamId: String) -> Unit)?,
) {
    Column(
        modifier = Modifier
            .background(color = UefaTheme.colors.pageBackground, shape = RectangleShape)
            .padding(vertical = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.core_lib_substitution_carousel_title),
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.textPrimary,
            style = UefaTheme.typography.sectionTitle,
        )
        // With a single page, the end inset equals the start inset. With more pages, the pager
        // gets the wider spacing.l inset at its end.
        val endPadding = if (pages.size == 1) UefaTheme.sizes.spacing.m else UefaTheme.sizes.spacing.l
        // The pager always opens on the first page, and the remembered state keeps the current
        // page across recompositions.
        val pagerState = rememberPagerState(initialPage = 0)
        HorizontalPager(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = UefaTheme.sizes.spacing.m),
            state = pagerState,
            count = pages.size,
            contentPadding = PaddingValues(
                start = UefaTheme.sizes.spacing.m,
                end = endPadding,
            ),
            verticalAlignment = Alignment.Top,
            flingBehavior = ScrollableDefaults.flingBehavior(),
        ) { index ->
            val item = pages[index]
            // Every card except the last gets end padding of spacing.m, which puts a gap between
            // adjacent cards. With three pages, indices 0 and 1 get spacing.m and index 2 gets 0.
            val bottomPadding = if (index == pages.lastIndex) 0.dp else UefaTheme.sizes.spacing.m
            // The page's teamId is passed as teamName, and the rows return it as the callback's
            // second argument. The cast treats the substitution's first element as the upper row
            // and its second as the lower row.
            CardComponent(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = bottomPadding),
                clubLogo = item.teamLogo,
                teamName = item.teamId,
                subtitle = item.minuteText,
                pair = item.substitution as Pair<SubstitutionActorData, SubstitutionActorData>,
                onActorClick = onActorClick)
        }
    }
}

/**
 * Lays out a header row holding the subtitle and optional logo. Below it come the first actor row,
 * a small spacing.xs gap, and the second actor row.
 */
@Composable
fun CardComponent(
    modifier: Modifier,
    clubLogo: ClubLogoData?,
    teamName: String,
    subtitle: String,
    pair: Pair<SubstitutionActorData, SubstitutionActorData>,
    onActorClick: ((playerId: String, teamId: String) -> Unit)?,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(UefaTheme.sizes.cardCorner),
        backgroundColor = UefaTheme.colors.cardBackground,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1 and fill true, the subtitle takes all the width the logo leaves,
                // which pushes the logo to the end. Alpha 0.6 dims the text.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .alpha(0.6f)
                        .weight(1f, true),
                    color = UefaTheme.colors.textPrimary,
                    style = UefaTheme.typography.cardTitle,
                )
                // When there is no logo, the subtitle fills the whole header row.
                if (clubLogo != null) {
                    ClubLogoComponent(Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp), clubLogo, ClubLogoSize.S)
                }
            }
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
            // The first actor is drawn with isAway false, giving the out color and a downward
            // triangle. The second is drawn with true, giving the in color and an upward triangle.
            PlayerRowComponent(
                actor = pair.first,
                isAway = false,
                teamName = teamName,
                onActorClick = onActorClick
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            PlayerRowComponent(
                actor = pair.second,
                isAway = true,
                teamName = teamName,
                onActorClick = onActorClick
            )
        }
    }
}

/**
 * Draws a 48 dp high pill that holds the avatar, the name, an optional subtitle and, at the end,
 * the triangle icon.
 */
@Composable
fun PlayerRowComponent(
    actor: SubstitutionActorData,
    isAway: Boolean,
    teamName: String,
    onActorClick: ((playerId: String, teamId: String) -> Unit)?,
) {
    val color = if (isAway) UefaTheme.colors.substitutionIn else UefaTheme.colors.substitutionOut
    val shape = CircleShape
    // Clipping to the circle shape before clickable keeps the press indication inside the pill.
    // The tap reports the actor id with the team value this row received.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .clip(shape)
        .clickable { onActorClick?.invoke(actor.id, teamName) },
    ) {
        // The row is clipped again so that its background color fills only the pill shape.
        Row(modifier = Modifier
            .fillMaxSize()
            .clip(shape)
            .background(UefaTheme.colors.rowBackground),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 41 dp avatar centered in a 48 dp box leaves a 3.5 dp margin on every side.
            Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                // A null photoUrl is passed to the avatar as an empty string.
                PlayerAvatar(modifier = Modifier.size(41.dp),
                    imageUrl = actor.photoUrl ?: "")
            }
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = UefaTheme.sizes.spacing.s, end = UefaTheme.sizes.spacingSm),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column takes the remaining width, so the icon stays pinned at the
                // row's end however long the name is.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f, true),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = actor.name,
                        color = color,
                        style = UefaTheme.typography.playerName,
                    )
                    // The second line appears only when the actor has a subtitle, so otherwise the
                    // name is centered alone.
                    if (actor.subtitle != null) {
                        Text(
                            text = actor.subtitle,
                            color = UefaTheme.colors.textPrimary,
                            style = UefaTheme.typography.playerSubtitle,
                        )
                    }
                }
                // The icon gets the same flag as the name color, so the two always agree.
                SubstitutionIconComponent(isUp = isAway)
            }
        }
    }
}
