/*
 * Renders the footer of a match card by switching on the kind of footer data it receives. The
 * options are an indicator for lineups or live updates, centred text for a match minute or status,
 * a tappable link, a highlights button, or a row of penalty results. Each branch sits inside one
 * Box that carries the caller's modifier, so sizing set from outside applies to whichever variant
 * is shown. Clicks go back through the lambdas held in the data.
 */
package com.bradara.android.core.component.ui.compose.match.footer

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.card.article.brandInteractionColor
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.articles.footerTextColor
import com.bradara.android.core.component.ui.compose.buttons.WatchHighlightsButtonComponent
import com.bradara.android.core.component.ui.compose.match.MatchUnitLineupsAvailableComponent
import com.bradara.android.core.component.ui.compose.match.MatchUnitLiveUpdatesIndicatorComponent
import com.bradara.android.core.component.ui.compose.match.MatchUnitPenaltyComposition
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MatchUnitFooterComponent(modifier: Modifier = Modifier, footerData: BaseMatchUnitFooterData) {
  Box(modifier) {
    when (footerData) {
      // LineupsFooterData and LiveUpdatesFooterData are matched by equality rather than with is,
      // so each is compared as a single value; the other branches test subtypes and read their
      // fields through smart casts.
      LineupsFooterData -> {
        MatchUnitLineupsAvailableComponent(modifier = Modifier.wrapContentHeight())
      }
      LiveUpdatesFooterData -> {
        MatchUnitLiveUpdatesIndicatorComponent(modifier = Modifier.wrapContentHeight())
      }
      is MatchMinuteFooterData -> {
        FooterText(modifier = Modifier.wrapContentSize(), text = footerData.minute)
      }
      is MatchStatusFooterData -> {
        FooterText(Modifier.wrapContentSize(), footerData.statusText)
      }
      is TextLinkFooterData -> {
        TextLinkComponent(modifier = Modifier.wrapContentSize(), footerData.title, footerData.onClick)
      }
      is WatchHighlightsFooterData -> {
        // The label, icon and colour are fixed here, so only the click handler varies with the
        // data.
        WatchHighlightsButtonComponent(
          modifier = Modifier.wrapContentSize(),
          text = stringResource(id = R.string.core_lib_match_card_watch_highlights),
          color = UefaTheme.brandInteractionColor,
          iconRes = R.drawable.ic_watch_live,
          onClick = { footerData.onClick(it) }
        )
      }
      is PenaltiesFooterData -> {
          MatchUnitPenaltyComposition(
              modifier = Modifier.wrapContentSize(),
              homePenalties = footerData.homePenalties,
              awayPenalties = footerData.awayPenalties
          )
        }
    }
  }
}

@Composable
private fun FooterText(modifier: Modifier, text: String) {
  // The text stretches to the full available width so that TextAlign.Center centres it across the
  // footer rather than within a width that only fits the text.
  Text(
      text = text,
      modifier = modifier
          .fillMaxWidth()
          .wrapContentHeight(),
      color = UefaTheme.footerTextColor,
      textAlign = TextAlign.Center,
      style = UefaTheme.typography.xs_110_System
  )
}

@Composable
private fun TextLinkComponent(modifier: Modifier = Modifier, text: String, onClick: (Context) -> Unit) {
  // The context is read during composition because composition locals cannot be read inside the
  // clickable lambda; the captured value is passed to onClick on each tap.
  val context = LocalContext.current
  Text(
      text = text,
      modifier = modifier.clickable {
        // A Context.() -> Unit from TextLinkFooterData fits this (Context) -> Unit parameter,
        // since Kotlin treats the receiver as the first argument.
        onClick(context)
      },
      color = UefaTheme.brandInteractionColor,
      style = UefaTheme.typography.xs_110_SystemSemi,
  )
}
