/*
 * Draws a fixed-size ranking card with a title header, one row per item (each followed by a
 * divider) and a call-to-action footer. Both the card tap and the footer tap report the card's
 * type to their callbacks. All rows share one MutableStateFlow holding a pixel width. Each row's
 * rank label reports its measured width, the flow keeps the largest, and every row then fixes its
 * label to that width so the avatars line up. The flow is recreated whenever the item list
 * changes.
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun CustomRankingComponent(
  modifier: Modifier = Modifier,
  type: CustomPlayerRankingType,
  title: String,
  items: List<CustomRankingItem>,
  backgroundColor: Color = UefaTheme.colors.surface.secondary.copy(alpha = 0.3f),
  onCustomRankingCardClick: (CustomPlayerRankingType) -> Unit,
  onCtaClick: (CustomPlayerRankingType) -> Unit
) {
  // Shared by all rows so every rank label takes the widest measured width
  val maxWidth: MutableStateFlow<Int> = remember(items) { MutableStateFlow(0) }
  // Heights are set, not measured from content: a 56 dp header, 62 dp per row plus a 1 dp divider,
  // and a 50 dp footer. For example, two items use 56+1+2×63+50 = 233 dp of the 292.
  Column(
    modifier = modifier
        .height(292.dp)
        .width(320.dp)
        .clip(RoundedCornerShape(UefaTheme.sizes.radius.large))
        .clickable {
          onCustomRankingCardClick(type)
        }
        .background(backgroundColor),
  ) {
    Box(modifier = Modifier
        .height(56.dp)
        .padding(start = UefaTheme.sizes.spacing.large))
    {
      Text(
        modifier = Modifier
            .align(Alignment.CenterStart),
        text = title,
        style = UefaTheme.typography.titleSmall,
        color = UefaTheme.colors.content.primary
      )
    }
    Divider(thickness = 1.dp, color = UefaTheme.colors.content.neutral.copy(alpha = 0.1f))
    // Every row gets its own trailing divider, so the last divider sits directly above the
    // call-to-action.
    items.forEach {
      // Every row receives the same flow instance, which is how one row's wider label can widen
      // all the others.
      CustomRankingItemComponent(it, maxWidth)
      Divider(thickness = 1.dp, color = UefaTheme.colors.content.neutral.copy(alpha = 0.1f))
    }
    CTAComponent(
      modifier = Modifier
          .height(50.dp)
          .fillMaxWidth(),
      textModifier = Modifier
          .padding(start = UefaTheme.sizes.spacing.large),
      ctaText = stringResource(id = R.string.player_ranking_card_view_all_players),
      color = UefaTheme.colors.brand.highlight,
      onClick = {
        onCtaClick(type)
      })
  }
}

/**
 * Draws one row and takes part in the width agreement: it reads the shared width, applies it to
 * its rank label, and may raise it after measuring.
 */
@Composable
fun CustomRankingItemComponent(
  item: CustomRankingItem,
  maxWidthState: MutableStateFlow<Int>
) {
  Box(modifier = Modifier.height(62.dp).padding(horizontal = UefaTheme.sizes.spacing.large), contentAlignment = Alignment.TopStart) {
    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
      // Collecting the flow as state makes this row recompose whenever any row raises the shared
      // width.
      val width = maxWidthState.collectAsStateWithLifecycle()
      // At the initial 0 the label wraps its own text. Once a row reports a width, the pixel value
      // is converted with the current density; for example, 60 px at density 2.0 becomes 30 dp.
      val modifier =
        if (width.value > 0) {
          Modifier.width(with(LocalDensity.current) {
            width.value.toDp()
          })

        } else {
          Modifier
        }
      // Keying on the width restarts the Text whenever the width changes, so it is laid out again
      // under the new fixed width.
      key(width.value) {
        Text(
          modifier = modifier,
          text = item.rankValue,
          style = UefaTheme.typography.headline.copy(fontWeight = FontWeight.Bold),
          color = UefaTheme.colors.content.secondary,
          onTextLayout = { textLayoutResult ->
            val measuredWidth = textLayoutResult.size.width
            if (measuredWidth > maxWidthState.value) {
              maxWidthState.value = measuredWidth
            }
          }
        )
      }
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
      PlayerAvatar(
        modifier = Modifier.size(40.dp),
        imageUrl = item.avatar
      )
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
      Column {
        Text(
          text = item.name,
          style = UefaTheme.typography.titleSmall,
          color = UefaTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.tiny))
        Row(verticalAlignment = Alignment.Top) {
          ClubLogoComponent(
            modifier = Modifier.size(14.dp),
            data = item.teamLogo,
            size = ClubLogoSize.S
          )
          Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
          // The trailing space separates the team name from the dot that follows it.
          Text(
            text = "${item.teamName} ",
            color = UefaTheme.colors.content.secondary,
            style = UefaTheme.typography.caption
          )
          Box(
            Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
          ) {
            DotDivider(UefaTheme.colors.content.secondary)
          }
          // Upper-cases only the first character; the rest of the position text is left as given.
          Text(
            text = item.position.capitalize(),
            color = UefaTheme.colors.content.secondary,
            style = UefaTheme.typography.caption
          )
        }
      }
    }
    // This label is a sibling of the Row inside the same Box, so it is drawn over the row's end
    // instead of taking width from the Row.
    Text(
      modifier = Modifier.align(Alignment.CenterEnd),
      text = stringResource(id = R.string.core_player_ranking_points, item.points),
      color = UefaTheme.colors.content.primary,
      style = UefaTheme.typography.label,
      textAlign = TextAlign.End
    )
  }
}
