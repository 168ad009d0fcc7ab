/*
 * Lays out a medium collapsed match unit as a column: a full-width content row first, then a
 * footer row only for penalty-type footer data. The data, placement and translations pass
 * unchanged to both rows, and MatchSize.M is fixed for each.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize

@Composable
fun MatchUnitSizeMCollapsedComponent(
  modifier: Modifier = Modifier,
  data: MatchUnitUiModel,
  translations: MatchItemTranslations? = null,
  matchUnitPlacement: MatchUnitPlacement,
) {
  // Theme horizontal padding insets both rows. Children stack from the top and are centered
  // horizontally, which centers the wrap-sized footer.
  Column(
    modifier = modifier
      .padding(horizontal = UefaTheme.sizes.spacing.horizontal),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // fillMaxWidth(1f) gives the content row all the width left inside the padding.
    ContentRow(
      modifier = Modifier.fillMaxWidth(1f),
      data = data,
      matchUnitPlacement = matchUnitPlacement,
      matchSize = MatchSize.M,
      translations = translations,
    )
    // Only PenaltiesFooterData and ResultPenaltiesFooterData get a footer, shown 4dp below. Any
    // other footer value exits the Column lambda with return@Column, so only the content row
    // shows.
    when (val footerData = data.footerData) {
      is PenaltiesFooterData, is ResultPenaltiesFooterData -> FooterRow(
        modifier = Modifier
          .wrapContentSize()
          .padding(top = 4.dp),
        footerData = footerData,
        matchSize = MatchSize.M,
        translations = translations,
        matchUnitPlacement = matchUnitPlacement,
      )
      else -> return@Column
    }
  }
}
