/*
 * Renders the predictor game's card and keeps it fresh. The card comes from the local database as
 * a flow, and the view model re-requests it when the user or a refresh event changes, and again 30
 * seconds after each request finishes. A status is derived once from the card and the login state.
 * Private mappers turn that status into a layout, message text, button label, analytics product
 * and deep link, so a new status has to be handled in each of them.
 */
package com.bradara.gaminghub.predictor.core

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.Image
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.theme.themeStrings
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.ui.card.Booster
import com.bradara.gaminghub.predictor.core.ui.card.Match
import com.bradara.gaminghub.predictor.core.ui.card.Pitch
import com.bradara.gaminghub.predictor.core.ui.card.Points
import com.bradara.gaminghub.predictor.core.util.DeepLinking
import com.bradara.gaminghub.predictor.core.util.Product
import com.bradara.gaminghub.predictor.core.util.getBrush
import com.bradara.gaminghub.predictor.core.util.trackProduct
import com.bradara.gaminghub.predictor.core.viewmodel.CardViewModel
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter

/**
 * Delay in milliseconds between the end of one request and the start of the next automatic one.
 */
private const val AUTO_UPDATE_INTERVAL = 30_000L

/**
 * The default view model is scoped to the hosting activity and keyed by the bundle's gameId, so
 * each game gets its own instance. A null bundle gives a null key. The `as` cast throws if the
 * context does not resolve to a ComponentActivity.
 */
@Composable
fun Card(
    config: ThemeConfig,
    data: Bundle? = null,
    viewModel: CardViewModel = (LocalContext.current.activityContext() as ComponentActivity).let { activity ->
        viewModel<CardViewModel>(activity, key = data?.getString("gameId"), extras = activity.defaultViewModelCreationExtras)
    },
) {
    // Everything read below from LocalRepositories, themeParams and the theme is read inside this
    // block, which receives the config and data.
    LocalProviders(config, data) {
        val context = LocalContext.current
        val (db, api) = LocalRepositories.current
        val gameId = themeParams().gameId
        val isLoggedIn = Framework.isLoggedIn()
        @Suppress("DEPRECATION") val user by Framework.user.observeAsState()
        // Starts as null, so the spinner shows until the database emits its first card.
        val card by db.card().getData().collectAsState(null)
        // Only events named onRefresh get through; a new event id restarts the request effect
        // below.
        val event by Framework.event.filter { it.name == "onRefresh" }.collectAsState(null)
        // The value itself is never shown; it exists only as an effect key that restarts the
        // auto-update timer.
        var autoUpdateTrigger by remember { mutableIntStateOf(0) }

        // Each finished request bumps the trigger, which restarts the delayed auto update below.
        suspend fun request() {
            viewModel.request(db, api)
            autoUpdateTrigger++
        }

        // Keyed on the status rather than the card, so an impression is tracked once per status
        // change instead of on every emission. A null card yields no product and no tracking.
        // Bundle values that are missing become empty strings, index 0 and an empty Bundle.
        LaunchedEffect(key1 = card?.getStatus(isLoggedIn)) {
            card?.getAnalyticsData(isLoggedIn)?.let { trackProduct(context, gameId, it, data?.getString("brand") ?: "", data?.getString("list") ?: "", data?.getInt("index") ?: 0, data?.getBundle("screen_params") ?: Bundle()) }
        }

        // Runs on first composition and again whenever the user id or the refresh event id
        // changes, so logging in or out also triggers a request.
        LaunchedEffect(key1 = user?.id, key2 = event?.id) {
            request()
        }

        // Each request bumps the trigger, which cancels and relaunches this effect, forming a
        // loop. For example, a request that ends at 0s sets the trigger to 1, and the next request
        // starts at 30s. A request from the effect above also resets this timer.
        LaunchedEffect(key1 = autoUpdateTrigger) {
            delay(AUTO_UPDATE_INTERVAL)
            request()
        }

        // On click, a second event is tracked with the extra false argument, separate from the
        // impression above, before the game is opened.
        CardComponent(card, isLoggedIn, openGame = {
            card?.getAnalyticsData(isLoggedIn)?.let { trackProduct(context, gameId, it, data?.getString("brand") ?: "", data?.getString("list") ?: "", data?.getInt("index") ?: 0, data?.getBundle("screen_params") ?: Bundle(), false) }
            Framework.open(gameId)
        })
    }
}

@Composable
internal fun CardComponent(card: Card?, isLoggedIn: Boolean, openGame: () -> Unit) {
    // Clicking is turned off by passing a null handler only when the status is SOON. A null card
    // has a null status, so the card is still clickable while it loads.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .shadow(elevation = Theme.shadows.elevation02, shape = Theme.shapes.l)
            .clip(Theme.shapes.l)
            .background(brush = Theme.colors.custom().cardGradient.getBrush(Theme.colors.elevation.elevation01))
            .border(width = 1.dp, color = Theme.colors.neutral.ui01, shape = Theme.shapes.l)
            .clickableThemed(onClick = if (card?.getStatus(isLoggedIn) == Card.Status.SOON) null else openGame),
        contentAlignment = Alignment.Center
    ) {
        // With no card yet, a 380dp box holds the spinner in place of the content.
        when (card != null) {
            false -> Box(modifier = Modifier.height(380.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Theme.colors.base.primary, strokeWidth = 2.dp)
            }

            true -> {
                // Drawn in the outer Box before the column, so the badge is aligned to the card's
                // top-right corner, independent of the column layout.
                Live(card, isLoggedIn)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Content(card, isLoggedIn, openGame)
                }
            }
        }
    }
}

@Composable
private fun Content(card: Card?, isLoggedIn: Boolean, onClick: () -> Unit) {
    // The status picks one of five arrangements. Every one ends with Cta, and every one except
    // BASIC and BLANK starts with Message.
    when (card.getLayoutType(isLoggedIn)) {
        // Shows the score image and a Pitch called with 2, below a 40dp top gap.
        CardType.BASIC -> {
            Spacer(Modifier.size(40.dp))
            Image(painterResource(themeDrawables().cardScore), contentDescription = null)
            Pitch(2)
            Message(card, isLoggedIn)
            Cta(card, isLoggedIn, onClick)
        }

        CardType.JOKER -> {
            Message(card, isLoggedIn)
            Booster()
            Cta(card, isLoggedIn, onClick)
        }

        CardType.MATCH -> {
            Message(card, isLoggedIn)
            Match(card?.match)
            Cta(card, isLoggedIn, onClick)
        }

        CardType.POINTS -> {
            Message(card, isLoggedIn)
            Points(card, isLoggedIn)
            Cta(card, isLoggedIn, onClick)
        }

        // Uses a larger 88dp top gap and the argument-less Pitch, with no extra content between
        // the message and the button.
        CardType.BLANK -> {
            Spacer(Modifier.size(88.dp))
            Pitch()
            Message(card, isLoggedIn)
            Cta(card, isLoggedIn, onClick)
        }
    }
}

@Composable
private fun Cta(card: Card?, isLoggedIn: Boolean, onClick: () -> Unit) {
    // Only SOON maps to null, so only that status shows the soon label in place of a button.
    when (val buttonResId = card.getButtonText(isLoggedIn)) {
        null -> Text(text = stringResource(id = R.string.gh_predictor_card_badge_soon), modifier = Modifier.padding(vertical = 4.dp), style = Theme.typography.MM)
        else -> ButtonSolid(buttonResId, onClick = onClick)
    }
}

@Composable
private fun BoxScope.Live(card: Card?, isLoggedIn: Boolean) {
    // The badge appears only for LIVE. It is inset 12dp from the top and right edges.
    if (card?.getStatus(isLoggedIn) == Card.Status.LIVE) Text(
        text = stringResource(id = R.string.gh_predictor_card_badge_live),
        modifier = Modifier
            .offset(x = (-12).dp, y = 12.dp)
            .align(Alignment.TopEnd)
            .background(color = Theme.colors.support.support05, shape = Theme.shapes.XS)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = Theme.typography.XSB.copy(color = Theme.colors.neutral.text05)
    )
}

@Composable
private fun Message(card: Card?, isLoggedIn: Boolean) {
    // The title is always shown. The message line below it is skipped when getText returns null.
    Text(text = stringResource(id = R.string.gh_predictor_title), modifier = Modifier.padding(top = 20.dp, bottom = 4.dp), style = Theme.typography.SM)
    card.getText(isLoggedIn)?.let { Text(it, modifier = Modifier.padding(bottom = 20.dp), textAlign = TextAlign.Center, style = Theme.typography.LM) }
}

/**
 * Maps every status to the analytics product tracked for it. POINTS is split by the last match:
 * bePlayed false gives CardResults, while true, or no matchLast at all, gives
 * CardInBetweenResults.
 */
private fun Card?.getAnalyticsData(isLoggedIn: Boolean): Product? = when (this?.getStatus(isLoggedIn)) {
    Card.Status.EMPTY -> Product.CardPredictionsEmpty
    Card.Status.SOON -> Product.CardSoon
    Card.Status.MISSING -> Product.CardPredictionsMissing
    Card.Status.READY -> Product.CardPredictionsDone
    Card.Status.FINAL -> Product.CardPredictionsFinal
    Card.Status.MISSING_JOKER -> Product.CardPredictionsBooster
    Card.Status.LIVE -> Product.CardLive
    Card.Status.POINTS -> if (matchLast?.bePlayed == false) Product.CardResults else Product.CardInBetweenResults
    Card.Status.RESULT_JOKER_USED -> Product.CardResultsOutcomeWithBooster
    Card.Status.RESULT_CORRECT_PREDICTION -> Product.CardResultsPerfectBooster
    Card.Status.RESULT_CORRECT_PREDICTIONS -> Product.CardResultsPerfectPredictions
    Card.Status.TOO_LATE -> Product.CardPredictionsLateWithFixtures
    Card.Status.TOO_LATE_NO_FIXTURES -> Product.CardPredictionsLateNoFixtures
    Card.Status.MISSING_WITH_POINTS -> Product.CardInBetweenMissing
    Card.Status.JOKER_WITH_POINTS -> Product.CardInBetweenMissingBooster
    Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC -> Product.CardResults50Perc
    Card.Status.RESULT_TOTAL_POINTS_10_PERC -> Product.CardResultsTop10Perc
    Card.Status.EOS -> Product.CardEos
    null -> null
}

@Composable
private fun Card?.getLayoutType(isLoggedIn: Boolean) = when (this?.getStatus(isLoggedIn)) {
    Card.Status.MISSING_JOKER -> CardType.JOKER
    Card.Status.MISSING -> if (match == null) CardType.BASIC else CardType.MATCH
    Card.Status.LIVE, Card.Status.POINTS, Card.Status.MISSING_WITH_POINTS, Card.Status.JOKER_WITH_POINTS, Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC, Card.Status.RESULT_TOTAL_POINTS_10_PERC -> CardType.POINTS
    Card.Status.RESULT_CORRECT_PREDICTION, Card.Status.RESULT_CORRECT_PREDICTIONS, Card.Status.RESULT_JOKER_USED -> if (match == null) CardType.POINTS else CardType.MATCH
    Card.Status.TOO_LATE, Card.Status.TOO_LATE_NO_FIXTURES -> CardType.BLANK
    else -> CardType.BASIC
}

/**
 * Returns a string resource id for the button. Any status not listed, including the result and
 * points statuses and a null card, shows the view label.
 */
private fun Card?.getButtonText(isLoggedIn: Boolean) = when (this?.getStatus(isLoggedIn)) {
    Card.Status.SOON -> null
    Card.Status.EMPTY, Card.Status.TOO_LATE -> R.string.gh_predictor_card_button_start
    Card.Status.MISSING, Card.Status.MISSING_WITH_POINTS -> R.string.gh_predictor_card_button_complete
    Card.Status.MISSING_JOKER, Card.Status.JOKER_WITH_POINTS -> R.string.gh_predictor_card_button_booster
    Card.Status.FINAL -> R.string.gh_predictor_card_button_predict
    else -> R.string.gh_predictor_card_button_view
}

@Composable
private fun Card?.getText(isLoggedIn: Boolean) = when (this?.getStatus(isLoggedIn)) {
    Card.Status.MISSING -> stringResource(id = R.string.gh_predictor_card_text_incomplete, pendingPredictions())
    Card.Status.RESULT_CORRECT_PREDICTIONS -> stringResource(id = R.string.gh_predictor_card_text_result_correct_predictions, correctPrimaryPredictions)
    Card.Status.MISSING_WITH_POINTS -> stringResource(id = R.string.gh_predictor_card_text_score_incomplete, pendingPredictions())
    Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC -> stringResource(id = R.string.gh_predictor_card_text_result_50_perc, primaryPredictionCorrectOutcomeCount)
    Card.Status.RESULT_TOTAL_POINTS_10_PERC -> stringResource(id = R.string.gh_predictor_card_text_result_in_10_perc, mdLeaderboardTopPercentage ?: 0)
    else -> when (this?.getStatus(isLoggedIn)) {
        Card.Status.MISSING_JOKER -> R.string.gh_predictor_card_text_no_booster
        Card.Status.RESULT_CORRECT_PREDICTION -> R.string.gh_predictor_card_text_result_correct_prediction
        Card.Status.JOKER_WITH_POINTS -> R.string.gh_predictor_card_text_score_no_booster
        Card.Status.RESULT_JOKER_USED -> R.string.gh_predictor_card_text_result_booster
        Card.Status.LIVE, Card.Status.POINTS -> R.string.gh_predictor_card_text_score
        Card.Status.TOO_LATE -> R.string.gh_predictor_card_text_late
        Card.Status.TOO_LATE_NO_FIXTURES -> R.string.gh_predictor_card_text_late_no_fixtures
        Card.Status.SOON -> themeStrings().cardTitleSoon
        Card.Status.EMPTY -> themeStrings().cardTitleEmpty
        Card.Status.READY -> R.string.gh_predictor_card_text_ready
        Card.Status.FINAL -> R.string.gh_predictor_card_text_final
        Card.Status.EOS -> themeStrings().cardTitleEos
        else -> null
    }?.let { stringResource(id = it) }
}

/**
 * Builds a segment-to-id pair from the status, taking the match id for predict and breakdown and
 * the current match day id for the global leaderboard. The id string is null when that object is
 * missing. Unlisted statuses return null without calling getDeepLink.
 */
private fun Card?.getDeepLinkData(isLoggedIn: Boolean, theme: Params) = when (this?.getStatus(isLoggedIn)) {
    Card.Status.MISSING -> DeepLinking.Segments.MATCH_PREDICT to match?.id?.toString()
    Card.Status.FINAL -> DeepLinking.Segments.MATCH_PREDICT to match?.id?.toString()
    Card.Status.RESULT_CORRECT_PREDICTION -> DeepLinking.Segments.MATCH_BREAKDOWN to match?.id?.toString()
    Card.Status.RESULT_JOKER_USED -> DeepLinking.Segments.MATCH_BREAKDOWN to match?.id?.toString()
    Card.Status.RESULT_TOTAL_POINTS_10_PERC -> DeepLinking.Segments.LEADERBOARD_GLOBAL to matchDayCurrent?.id?.toString()
    else -> null
}?.let { DeepLinking.getDeepLink(theme, it.first, it.second) }
