/*
 * Renders one fixture row: an optional aggregate line, the home name and flag, a fixed score cell,
 * the away flag and name, then an optional status line, with the whole row passing its model to
 * the click callback. MatchItem turns the model's one-shot goal event into a local flag and hands
 * it to MatchScore, which swaps the score for a goal banner. A keyed effect clears that flag after
 * a timeout read from LocalConfig. MatchScore picks text and styling per ScoreUi subtype, and
 * MatchStatus does the same per status. The two previews render fixed sample data.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.common.LocalConfig
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.gaminghub.ui.shared.theme.ucl.theme
import kotlinx.coroutines.delay

/**
 * Preview data with a live 1 - 1 score and an aggregate line. The goal event holds false, so the
 * goal banner stays hidden. Only the team names of the match are set.
 */
val DUMMY_MATCH_ITEM = MatchItemUiModel.MatchItem(
    0,
    Match(htName = "Bayern", atName = "Inter"),
    Event(false),
    null,
    "",
    "",
    ScoreUi.LiveScore("1 - 1"),
    MatchLink.NoLink,
    "Agg: 2-3"
)

@Composable
fun MatchItem(
    matchItem: MatchItemUiModel.MatchItem,
    onMatchClick: (MatchItemUiModel.MatchItem) -> Unit = {}
) {
    // The config may be null, hence the safe call below.
    val config = LocalConfig.current
    // The configured value is in seconds and becomes milliseconds. A null config or a null
    // goalTimeoutSec falls back to 2, giving 2000 ms; goalTimeoutSec = 5 gives 5000 ms.
    val goalTimeoutMillis = (config?.goalTimeoutSec ?: 2) * 1000L

    // Show the goal highlight once per new goal event
    var isGoal by remember(matchItem.goalEvent) {
        // The remember key is the goal event itself, so this initializer reruns only when a new
        // event arrives, not on every recomposition. A null result from getContentIfNotHandled
        // counts as no goal.
        mutableStateOf(matchItem.goalEvent.getContentIfNotHandled() ?: false)
    }

    // The clickable sits on the outer Column, so a tap anywhere in the row reports the same
    // matchItem instance that was rendered.
    Column(
        modifier = Modifier
            .clickable { onMatchClick(matchItem) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap shrinks from 16 dp to 8 dp when an aggregate line is shown, because that
        // line brings its own text plus a 4 dp spacer below it.
        Spacer(
            modifier = Modifier.height(
                if (matchItem.aggregateScore != null) 8.dp else 16.dp
            )
        )

        // Aggregate score
        if(matchItem.aggregateScore != null) {
            // The aggregate text is shown verbatim, for example "Agg: 2-3" in the preview model.
            Text(
                text = matchItem.aggregateScore,
                style = theme.typography.XS2,
                color = theme.colors.neutral.text03,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // Teams and Score Row
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Home team name + logo
            Text(
                text = matchItem.match.htName ?: "-",
                style = theme.typography.SB,
                color = FantasyUtils.getNeutralText01Color(),
                textAlign = TextAlign.Right,
                modifier = Modifier
                    .weight(1f, true),
            )

            // Both names take weight 1 with fill, so they split evenly whatever width the 24 dp
            // flags, the 48 dp score cell and the spacers leave. That keeps the score cell
            // centred, and the right and left alignment pull each name toward its flag.
            Spacer(modifier = Modifier.width(4.dp))

            // Coil loads the flag URL asynchronously into a painter remembered at this call site.
            Image(
                painter = rememberAsyncImagePainter(matchItem.match.hTeamFlagUrl),
                contentDescription = "Home team logo",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Score or Time
            MatchScore(
                scoreUi = matchItem.scoreUi,
                isGoal = isGoal
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = rememberAsyncImagePainter(matchItem.match.aTeamFlagUrl),
                contentDescription = "Away team logo",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = matchItem.match.atName ?: "-",
                style = theme.typography.SB,
                color = FantasyUtils.getNeutralText01Color(),
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .weight(1f, true),
            )
        }

        // Only a non-null status adds the 4 dp spacer and status line. FullTime still counts as
        // non-null even though MatchStatus draws nothing for it.
        if (matchItem.matchStatus != null) {
            Spacer(modifier = Modifier.height(4.dp))
            MatchStatus(status = matchItem.matchStatus!!)
        }

        // This mirrors the top gap: 8 dp under a status line, 16 dp without one. The preview model
        // has no status, so it ends with 16 dp.
        Spacer(
            modifier = Modifier.height(
                if (matchItem.matchStatus != null) 8.dp else 16.dp
            )
        )
    }

    // Reset isGoal after timeout
    LaunchedEffect(isGoal) {
        // The effect is keyed on isGoal. When isGoal turns true, it waits the timeout and then
        // clears the flag, which relaunches the effect with false, and that pass does nothing. If
        // isGoal changes before the delay ends, the running wait is cancelled.
        if (isGoal) {
            delay(goalTimeoutMillis)
            isGoal = false
        }
    }
}

/**
 * When has no else branch, so a ScoreUi value that matches none of the branches draws nothing.
 */
@Composable
fun MatchScore(scoreUi: ScoreUi, isGoal: Boolean) {
    // Every variant shares this 48 by 22 dp size, so the cell keeps the same footprint whatever
    // state it shows.
    val modifier = Modifier
        .width(48.dp)
        .height(22.dp)

    when {
        // This branch comes first, so while isGoal is true the banner replaces every score type.
        // Its text comes from getTranslation with key "goal" and "Goal!" as the second argument.
        isGoal -> {
            Text(
                text = getTranslation("goal", "Goal!"),
                style = theme.typography.MB,
                color = theme.colors.neutral.text05,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .background(
                        color = theme.colors.base.interaction,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }

        // Abandoned, LivePenalty and Post all draw plain scoreText in the neutral text colour,
        // with no background.
        scoreUi is ScoreUi.Abandoned -> {
            Text(
                text = scoreUi.scoreText,
                style = theme.typography.MB,
                color = FantasyUtils.getNeutralText01Color(),
                textAlign = TextAlign.Center,
                modifier = modifier
            )
        }

        // Only this live branch uses the smaller SB style, and it shows liveText rather than a
        // score on the live support05 background.
        scoreUi is ScoreUi.LiveNoScore -> {
            Text(
                text = scoreUi.liveText,
                style = theme.typography.SB,
                color = theme.colors.neutral.text05,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .background(
                        color = theme.colors.support.support05,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }

        scoreUi is ScoreUi.LivePenalty -> {
            Text(
                text = scoreUi.scoreText,
                style = theme.typography.MB,
                color = FantasyUtils.getNeutralText01Color(),
                textAlign = TextAlign.Center,
                modifier = modifier
            )
        }

        // This is the same live background as LiveNoScore, but with scoreText in MB, for example
        // "1 - 1" in the preview model.
        scoreUi is ScoreUi.LiveScore -> {
            Text(
                text = scoreUi.scoreText,
                style = theme.typography.MB,
                color = theme.colors.neutral.text05,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .background(
                        color = theme.colors.support.support05,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }

        // Alpha follows background in the modifier chain, so the half opacity applies to the layer
        // wrapping the text, not to the background drawn before it.
        scoreUi is ScoreUi.LiveSuspended -> {
            Text(
                text = scoreUi.scoreText,
                style = theme.typography.MB,
                color = theme.colors.neutral.text05,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .background(
                        color = theme.colors.support.support05,
                        shape = RoundedCornerShape(2.dp)
                    )
                    .alpha(0.5f)
            )
        }

        scoreUi is ScoreUi.Post -> {
            Text(
                text = scoreUi.scoreText,
                style = theme.typography.MB,
                color = FantasyUtils.getNeutralText01Color(),
                textAlign = TextAlign.Center,
                modifier = modifier
            )
        }

        // Postponed or cancelled matches show hyphenText in the dimmer text03 colour.
        scoreUi is ScoreUi.PostponedOrCancelled -> {
            Text(
                text = scoreUi.hyphenText,
                style = theme.typography.MB,
                color = theme.colors.neutral.text03,
                textAlign = TextAlign.Center,
                modifier = modifier
            )
        }

        // Time uses the regular MR style in text02 with no background, unlike the bold score
        // variants.
        scoreUi is ScoreUi.Time -> {
            Text(
                text = scoreUi.time,
                style = theme.typography.MR,
                color = theme.colors.neutral.text02,
                textAlign = TextAlign.Center,
                modifier = modifier
            )
        }
    }
}

/**
 * A null status or an unlisted subtype falls to the empty else branch, and FullTime also draws
 * nothing. None of these texts get the fixed score-cell size.
 */
@Composable
fun MatchStatus(status: MatchStatus?) {
    when(status) {
        is MatchStatus.MatchCancelledStatus -> {
            Text(
                status.cancelledText,
                style = theme.typography.XS2,
                color = theme.colors.neutral.text02,
                textAlign = TextAlign.Center
            )
        }
        is MatchStatus.MatchMinute -> {
            Text(
                status.minute,
                style = theme.typography.XS2,
                color = theme.colors.neutral.text02,
                textAlign = TextAlign.Center
            )
        }
        is MatchStatus.FullTime -> {
        }
        is MatchStatus.LivePenaltyScore -> {
            // The penalty score is drawn as a pill: the live colour resource sits behind the text
            // with 4 dp of horizontal padding, and its width follows the text.
            Text(
                status.penaltyScore,
                style = theme.typography.XS2,
                color = theme.colors.neutral.text05,
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.uclfantasy_live_color),
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Center
            )

        }
        else -> {

        }
    }
}

@Preview
@Composable
fun PreviewMatchItem() {
    // With the sample model, the aggregate line shows with an 8 dp top gap, the goal flag stays
    // false so "1 - 1" is displayed, and with no status the row ends with 16 dp.
    MatchItem(DUMMY_MATCH_ITEM)
}

@Preview
@Composable
fun PreviewMatchScore() {
    // "20:00" is passed as a LiveScore, so it renders with the live background rather than the
    // plain Time styling.
    MatchScore(scoreUi = ScoreUi.LiveScore("20:00"), false )
}
