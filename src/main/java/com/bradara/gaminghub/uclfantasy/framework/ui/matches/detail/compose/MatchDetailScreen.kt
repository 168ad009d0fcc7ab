/*
 * Builds the match detail screen: a header with the match's teams, score and status, and a body
 * that shows either a loading spinner or the match's events and stats. MatchDetailScreen collects
 * the view model's UI state and hands pieces of it down to MatchInfo. MatchInfo places two
 * TeamInfo columns around a MatchScore box and chooses a footer line under the score. MatchScore
 * picks its text, colour and background from the kind of ScoreStrip it receives. Player taps from
 * the events list are forwarded together with the view model's mdId through
 * matchEventsPlayerClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toDp
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.LivePenalties
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.ScoreStrip
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * Full match detail screen. Both view models default to Hilt instances, and every callback
 * defaults to a no-op, so it can be called with no arguments. The body switches between a loader
 * and the match events according to uiState.showLoader.
 */
@Composable
fun MatchDetailScreen(
    viewModel: MVIMatchDetailViewModel = hiltViewModel(),
    fantasyViewModel: FantasyViewModel = hiltViewModel(),
    navigationIconClick: () -> Unit = {},
    onMoreMenuItemClick: (MenuItemEnum) -> Unit = {},
    playerClick: (String, Int) -> Unit = { _, _ -> },
    viewUpdates: (String) -> Unit = {},
    viewLineups: (String) -> Unit = {},
    viewMatchReport: (String) -> Unit = {},
    viewHowToScore: () -> Unit = {},
  ) {
  // Every new state emitted by the view model recomposes the whole screen, including the header
  // and the body.
  val uiState by viewModel.uiState.collectAsState()
  // Open or closed state of the overflow menu; rememberSaveable keeps it across configuration
  // changes. It is handed to matchDetailActions, which reads and changes it.
  val isMoreMenuExpanded = rememberSaveable { mutableStateOf(false) }

  // The whole header lives in the Scaffold's topBar, so the body's content area begins below the
  // score, the penalties and the shadow strip.
  Scaffold(
    topBar = {
      Box(
        modifier = Modifier.fillMaxWidth()
      ) {
        // matchParentSize lets the background image take the Box's size without affecting it, so
        // the Column alone sets the header height. FillBounds then stretches the image to fit that
        // height.
        Image(
          painter = painterResource(R.drawable.uclfantasy_bg_matches_details_top),
          contentDescription = "Match details header",
          modifier = Modifier
            .matchParentSize(),
          contentScale = ContentScale.FillBounds
        )
        Column(
          verticalArrangement = Arrangement.Top,
        ) {
          // Transparent with zero elevation so the header image shows through. The top padding
          // keeps the bar clear of the status bar inset.
          TopAppBar(
            title = {},
            modifier = Modifier
              .padding(top = LocalFantasyWindowInset.current.top.toDp),
            navigationIcon = { matchDetailNavigationIcon(navigationIconClick) },
            actions = { matchDetailActions(isMoreMenuExpanded, fantasyViewModel, uiState, onMoreMenuItemClick) },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
          )
          // Passes the state's fields positionally in the order MatchInfo declares its parameters.
          MatchInfo(
            uiState.matchStatusStrip,
            uiState.match,
            uiState.scoreStrip,
            uiState.penaltyLiveScoring,
            uiState.matchPenaltyScoreStrip,
            uiState.timeString
          )
          // Penalties appear only while penaltyLiveScoring is non-null. In that case MatchInfo
          // leaves its footer empty, so the two never show together.
          uiState.penaltyLiveScoring?.let { penalty ->
            Logger.i("MatchDetailScreen", penalty.toString())
            Spacer(Modifier.height(6.dp))
            Penalties(penalty)
          }
          Spacer(Modifier.height(12.dp))

          // An 8dp gradient from transparent to uclfantasy_black_20 that draws a shadow along the
          // bottom edge of the header.
          Spacer(
            Modifier
              .fillMaxWidth()
              .height(8.dp)
              .background(Brush.verticalGradient(
                listOf(
                  colorResource(id = android.R.color.transparent),
                  colorResource(id = R.color.uclfantasy_black_20)
                )
              )))
        }
      }
    },
    backgroundColor = theme.colors.elevation.background
  ) {
    // The bottom inset padding keeps the events and the loader clear of the navigation bar.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(bottom = LocalFantasyWindowInset.current.bottom.toDp)
    ) {
      // While showLoader is true the loader fully replaces the body, even when a match is already
      // present in the state.
      if (uiState.showLoader) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = theme.colors.base.interaction,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Butt
          )
        }
      } else {
        // With the loader off and match null, the body stays empty.
        uiState.match?.let { match ->
          val isFinished = match.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString() || uiState.scoreStrip is ScoreStrip.Post
          MatchEvents(match,  isFinished, uiState.matchStats, matchEventsPlayerClick(playerClick, viewModel), viewHowToScore, viewUpdates, viewLineups, viewMatchReport)
        }
      }
    }
  }
}

/** A tap on a player of the match's stats opens the player with the match's match day. */
fun matchEventsPlayerClick(
  playerClick: (String, Int) -> Unit,
  viewModel: MVIMatchDetailViewModel
): (String) -> Unit = { playerId -> playerClick(playerId, viewModel.mdId) }

/**
 * The header block: an optional status line, then a row with the home team, the score column and
 * the away team.
 */
@Composable
fun MatchInfo(
  matchStatusStrip: String?,
  match: Match?,
  scoreStrip: ScoreStrip,
  penaltyLiveScoring: LivePenalties?,
  matchPenaltyScoreStrip: String?,
  timeString: String) {
  // Measured height of the team row, used to size the score column
  var height by remember {
    // Starts at 0dp, so the first layout gives the score column no height. Once
    // onGloballyPositioned reports the row's size, the state changes and a recomposition sizes the
    // column correctly.
    mutableStateOf(0.dp)
  }
  val density = LocalDensity.current
  Column(modifier = Modifier
    .fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top) {
    // The status line appears only when the text is non-null and contains non-whitespace
    // characters.
    if (!matchStatusStrip.isNullOrBlank()) {
      Text(text = matchStatusStrip, color = theme.colors.neutral.text02, style = theme.typography.XSR, textAlign = TextAlign.Center)
    }
    // The row's height comes from the TeamInfo columns: 8dp padding, a 64dp logo, a 4dp spacer and
    // 24dp of text add up to 100dp. That pixel size is converted to dp with the current density
    // and fed back to the middle column.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .onGloballyPositioned { layoutCoordinates ->
          height = with(density) { layoutCoordinates.size.height.toDp() }
        }
    ) {
      // Home team. A null match shows "-" with an empty logo URL. Both team columns have weight 1,
      // so they share the width left by the middle column: on a 360dp-wide row each gets (360 -
      // 110) / 2 = 125dp.
      TeamInfo(
        Modifier
          .weight(1f, true)
          .padding(top = 8.dp), match?.htName ?: "-", match?.hTeamFlagUrl ?: "")
      // The middle column takes the measured row height. In the 100dp case, the 16dp spacer and
      // the 48dp score use 64dp, and the weighted footer Box gets the remaining 36dp.
      Column(Modifier.height(height),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(16.dp))
        MatchScore(scoreStrip)
        Box(Modifier.weight(1f, true), contentAlignment = Alignment.BottomCenter) {
          // Footer priority: when live penalties exist, nothing is shown here. Otherwise the
          // penalty score strip is shown if it has visible text; failing that, the time string is
          // shown if it is non-empty.
          if (penaltyLiveScoring == null) {
            if (!matchPenaltyScoreStrip.isNullOrBlank()) {
              Text(text = matchPenaltyScoreStrip,
                modifier = Modifier.padding(bottom = 5.dp),
                color = FantasyUtils.neutralText01Color, style = theme.typography.SM, textAlign = TextAlign.Center
              )
            } else if (timeString.isNotEmpty()) {
              Text(text = timeString,
                modifier = Modifier.padding(bottom = 5.dp),
                color = theme.colors.neutral.text02, style = theme.typography.XSR, textAlign = TextAlign.Center
              )
            }
          }
        }
      }
      // Away team, with the same fallbacks and weight as the home team.
      TeamInfo(Modifier
        .weight(1f, true)
        .padding(top = 8.dp), match?.atName ?: "-", match?.aTeamFlagUrl ?: "")
    }
  }
}

/**
 * Draws the score in a fixed 110x48dp box. Each ScoreStrip kind gets its own text and styling.
 * Postponed and Goal are compared with ==, while the other kinds are checked by type. A strip that
 * matches no branch leaves the box empty, though it still takes up its space.
 */
@Composable
fun MatchScore(scoreStrip: ScoreStrip) {
  Logger.i("SCORE_STRIP", scoreStrip.toString())
  Box(modifier = Modifier
    .width(110.dp)
    .height(48.dp)) {
    // Turning off font padding stops the large competition font from adding extra space above and
    // below the glyphs inside the fixed 48dp height.
    val ts = theme.typography.XL3B.copy(fontFamily = theme.competitionFont, platformStyle = PlatformTextStyle(includeFontPadding = false))
    if (scoreStrip is ScoreStrip.Live) {
      // The string template turns scoreStrip into text whatever its declared type. The filled
      // rounded background marks the match as live.
      Text(text = "${scoreStrip.scoreStrip}",
        modifier = Modifier
          .fillMaxSize()
          .background(
            theme.colors.support.support05, RoundedCornerShape(3.dp)
          ),
        color = theme.colors.neutral.text05,
        textAlign = TextAlign.Center,
        style = ts)
    } else if (scoreStrip is ScoreStrip.Abandoned) {
      Text(text = scoreStrip.scoreStrip,
        modifier = Modifier.fillMaxSize(),
        color = FantasyUtils.neutralText01Color,
        textAlign = TextAlign.Center,
        style = ts)
    } else if (scoreStrip is ScoreStrip.Cancelled || scoreStrip == ScoreStrip.Postponed) {
      // Cancelled and Postponed matches both show a half-transparent dash instead of a score.
      Text(text = "-",
        modifier = Modifier
          .fillMaxSize()
          .alpha(0.5f),
        color = FantasyUtils.neutralText01Color,
        textAlign = TextAlign.Center,
        style = ts)
    } else if (scoreStrip == ScoreStrip.Goal) {
      // The text of the Goal strip comes from getTranslation rather than from the strip itself.
      val text = getTranslation("goal", "Goal!")
      Text(text = text,
        modifier = Modifier
          .fillMaxSize()
          .background(theme.colors.base.interaction, RoundedCornerShape(3.dp)),
        color = theme.colors.neutral.text05,
        textAlign = TextAlign.Center,
        style = ts)
    } else if (scoreStrip is ScoreStrip.Suspended) {
      // Only fillMaxHeight is set here, so the text and its background are only as wide as the
      // text and sit at the Box's top-start corner, drawn at half opacity.
      Text(text = scoreStrip.scoreStrip,
        modifier = Modifier
          .alpha(0.5f)
          .fillMaxHeight()
          .background(theme.colors.support.support05, RoundedCornerShape(3.dp)),
        color = theme.colors.neutral.text05,
        textAlign = TextAlign.Center, style = ts)
    } else if (scoreStrip is ScoreStrip.Post) {
      Text(text = scoreStrip.scoreStrip,
        modifier = Modifier
          .fillMaxSize(),
        color = FantasyUtils.neutralText01Color, textAlign = TextAlign.Center, style = ts)
    } else if (scoreStrip is ScoreStrip.UpComing) {
      // Upcoming matches use the regular XL3R style without the competition font. Visible overflow
      // lets a long time string draw past the 110dp box instead of being cut off.
      val textStyle = theme.typography.XL3R.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
      Text(text = scoreStrip.time,
        modifier = Modifier
          .fillMaxSize()
          .padding(0.dp),
        color = theme.colors.neutral.text02,
        textAlign = TextAlign.Center, overflow = TextOverflow.Visible,
        style = textStyle)
    } else if (scoreStrip is ScoreStrip.LiveNoScore) {
      Text(text = scoreStrip.text,
        modifier = Modifier
          .fillMaxSize()
          .background(
            theme.colors.support.support05, RoundedCornerShape(3.dp)
          ),
        color = theme.colors.neutral.text05,
        textAlign = TextAlign.Center,
        style = ts)
    } else if (scoreStrip is ScoreStrip.LivePenalty) {
      // The LivePenalty strip is plain text with no background, styled the same as the Post strip.
      Text(text = scoreStrip.scoreStrip,
        modifier = Modifier
          .fillMaxSize(),
        color = FantasyUtils.neutralText01Color, textAlign = TextAlign.Center, style = ts)
    }
  }
}

@Composable
@Preview
fun PreviewMatchDetailScreen() {
  // Uses every default parameter, so both view models come from hiltViewModel.
  MatchDetailScreen()
}

@Composable
@Preview
fun PreviewMatchInfo() {
  // With no live penalties and no penalty score strip, the footer falls through to the "10'" time
  // string.
  MatchInfo("", Match(htName = "Bayern", atName = "Man City"), ScoreStrip.Live("Live"), null, null, "10'")
}

@Composable
@Preview
fun PreviewMatchScore() {
  MatchScore(ScoreStrip.UpComing("20:00"))
}


@Composable
@Preview
fun PreviewTeamInfo() {
  // The empty logo URL shows the logo area with no image inside.
  TeamInfo(Modifier.wrapContentSize(), "Bayern", "")
}

/**
 * One team's column: a logo loaded from a URL above the team name, centred horizontally within the
 * space given by the caller's modifier.
 */
@Composable
fun TeamInfo(modifier: Modifier, name: String, logoUrl: String) {

  Column(modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top) {
    // Coil loads the logo asynchronously. Because the Image has a fixed 64dp size, the layout
    // stays the same while the logo loads.
    val painter = rememberAsyncImagePainter(logoUrl)
    Image(modifier = Modifier.size(64.dp),
      painter = painter,
      contentDescription = "Team logo")
    Spacer(modifier = Modifier.height(4.dp))
    // The fixed 24dp height keeps every team column the same height whatever the name. MatchInfo's
    // height measurement depends on this.
    Text(text = name,
      color = FantasyUtils.neutralText01Color,
      textAlign = TextAlign.Center,
      style = theme.typography.SM,
      modifier = Modifier.height(24.dp))
  }
}
