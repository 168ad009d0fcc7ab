/*
 * Draws an article title bar: a tappable column holding a row with the title text and, when
 * showShare is set, a share icon at its end. Tapping the column calls onClick, and tapping the
 * icon calls onShareClick. Colours, spacing and type come from UefaTheme, and the icon and its
 * accessibility label come from app resources.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The column is clickable even when onClick is left at its empty default, so it still shows the
 * ripple on tap.
 */
@Composable
fun ArticleViewTitleComponent(
  title: String,
  onClick: () -> Unit = {},
  showShare: Boolean,
  onShareClick: () -> Unit
) {
  // The interaction source is remembered so it survives recomposition and keeps the press state
  // the ripple draws from.
  val interactionSource = remember { MutableInteractionSource() }
  val rippleIndication = ripple(color = UefaTheme.colors.interaction.ripple)
  Column(
    modifier =
      Modifier
        .clickable(
          interactionSource = interactionSource,
          indication = rippleIndication,
          onClick = onClick
        ),
    verticalArrangement = Arrangement.Bottom,
    horizontalAlignment = Alignment.Start
  ) {
    // Bottom alignment keeps the share icon level with the last line of the title rather than the
    // first.
    Row(
      verticalAlignment = Alignment.Bottom,
    ) {
      // weight(1f) gives the title all width left over after the icon, so a long title wraps and
      // is cut with an ellipsis after three lines instead of pushing the icon off.
      Text(
        modifier =
          Modifier
            .padding(
              start = UefaTheme.sizes.spacing.medium,
              top = UefaTheme.sizes.spacing.small,
              end = UefaTheme.sizes.spacing.medium,
              bottom = UefaTheme.sizes.spacing.medium
            )
            .weight(1f),
        text = title,
        color = UefaTheme.colors.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = UefaTheme.typography.title
      )
      // When showShare is false the row holds only the title, which then fills the full width.
      if (showShare) {
        Box(
          modifier =
            Modifier
              .wrapContentHeight()
              .padding(UefaTheme.sizes.spacing.medium),
          contentAlignment = Alignment.TopStart
        ) {
          val context = LocalContext.current
          // The icon has its own clickable, separate from the column's, so taps on the icon itself
          // go to onShareClick; its description is read from a string resource through the current
          // context.
          Image(
            modifier = Modifier
              .size(18.dp)
              .clickable { onShareClick() },
            painter = drawablePainter(R.drawable.ic_sharing),
            colorFilter = ColorFilter.tint(UefaTheme.colors.text.primary),
            contentDescription = context.getString(R.string.core_lib_cd_sharing_button)
          )
        }
      }
    }

  }
}
