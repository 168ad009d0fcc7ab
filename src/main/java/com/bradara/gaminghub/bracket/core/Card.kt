/*
 * Renders a bracket-game card whose look, text, button and analytics all follow the stored card's
 * status. Card gathers the inputs: the card from the database flow, the logged-in user, refresh
 * events and the view model's loading flag. It then hands them to the stateless CardComponent,
 * which chooses between a spinner and the content. Analytics is sent whenever the status changes,
 * and again on tap right before the game is opened. The helper mappers at the end turn a status
 * into an analytics product, a message string and an optional button label.
 */
package com.bradara.gaminghub.bracket.core

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.status
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.theme.themeStrings
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.Product
import com.bradara.gaminghub.bracket.core.util.trackProduct
import com.bradara.gaminghub.bracket.core.viewmodel.CardViewModel
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.flow.filter

/**
 * The default view model is scoped to the hosting activity and keyed by the "gameId" bundle value,
 * so cards with the same gameId in one activity share an instance, and a null bundle gives a null
 * key.
 */
@Composable
internal fun Card(
    config: ThemeConfig,
    data: Bundle? = null,
    viewModel: CardViewModel =
        viewModel<CardViewModel>(
            LocalContext.current.activityContext() as ComponentActivity,
            data?.getString("gameId")
        )
) {
    // Everything below is composed inside LocalProviders(config, data), so the repositories and
    // theme lookups are read within that scope.
    LocalProviders(config, data) {
        val (database, api) = LocalRepositories.current
        val context = LocalContext.current
        val gameId = themeParams().gameId
        val user by Framework.user.observeAsState()
        // Starts as null until the database flow emits, and CardComponent shows its spinner only
        // while this is null and the view model is still loading.
        val card by database.card().getData().collectAsState(null)
        // Only events named "onRefresh" get through, and the state keeps the latest one, so a new
        // event id is what re-triggers the fetch below.
        val event by
        Framework.event.filter { it.name == "onRefresh" }.collectAsState(null)

        // Keyed on status rather than the card, so a re-emitted card with the same status is not
        // tracked again.
        LaunchedEffect(card.status) {
            getAnalyticsData(card)?.let {
                // Missing bundle entries fall back to an empty brand and list, index 0 and an
                // empty screen_params bundle.
                val brand = data?.getString("brand") ?: ""
                val list = data?.getString("list") ?: ""
                val index = data?.getInt("index") ?: 0
                val screenParams = data?.getBundle("screen_params") ?: Bundle()

                trackProduct(
                    context,
                    gameId,
                    it,
                    brand,
                    list,
                    index,
                    screenParams,
                )
            }
        }

        // Runs once on first composition with possibly null keys, then again whenever the user id
        // or the refresh event id changes; repeated values do not restart it.
        LaunchedEffect(
            // Fetch on user login and on events
            user?.id,
            event?.id
        ) {
            viewModel.request(database, api)
        }

        CardComponent(
            card = card,
            loading = viewModel.loading,
            openGame = {
                getAnalyticsData(card)?.let {
                    val brand = data?.getString("brand") ?: ""
                    val list = data?.getString("list") ?: ""
                    val index = data?.getInt("index") ?: 0
                    val screenParams = data?.getBundle("screen_params") ?: Bundle()

                    // Same tracking as the status effect except for the trailing false argument,
                    // and the game opens afterwards even when getAnalyticsData returns null.
                    trackProduct(
                        context,
                        gameId,
                        it,
                        brand,
                        list,
                        index,
                        screenParams,
                        false,
                    )
                }

                Framework.open(gameId)
            },
        )
    }
}

/**
 * Stateless, so it can be driven directly with any card and loading flag; all decisions come from
 * the card status and the two arguments.
 */
@Composable
fun CardComponent(card: Card?, loading: Boolean, openGame: () -> Unit) {
    // The shadow is applied before the clip with clip = false so it draws outside the rounded
    // shape. Without a themed cardGradient, the fallback lists elevation01 twice, which gives a
    // flat fill. An end of (0, infinity) runs the gradient vertically across the full height.
    Box(
        modifier =
            Modifier.fillMaxSize()
                .shadow(
                    elevation = Theme.shadows.elevation02,
                    shape = Theme.shapes.l,
                    clip = false
                )
                .clip(Theme.shapes.l)
                .background(
                    brush =
                        Brush.linearGradient(
                            colors =
                                Theme.colors.custom().cardGradient
                                    ?: listOf(
                                        Theme.colors.elevation.elevation01,
                                        Theme.colors.elevation.elevation01
                                    ),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        )
                )
                .border(1.dp, Theme.colors.neutral.ui01, Theme.shapes.l)
                .clickableThemed(
                    onClick =
                        openGame.takeIf {
                            // Cards that are coming soon can't be opened
                            card.status != Card.Status.SOON
                        }
                ),
        contentAlignment = Alignment.Center,
    ) {
        // A null card that is not loading falls through to the content, where every mapper uses
        // its else branch.
        if (card == null && loading) {
            // Fixed 380.dp height keeps the placeholder tall while the card is absent.
            Box(
                modifier = Modifier.height(380.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Theme.colors.neutral.ui01,
                    strokeWidth = 2.dp
                )
            }
        } else {
            Column(
                modifier =
                    Modifier.fillMaxSize()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(themeDrawables().cardImage),
                    contentDescription = null
                )

                Message(card)
                Cta(card, openGame)
            }
        }
    }
}

@Composable
private fun Cta(card: Card?, onClick: () -> Unit) {
    // getButtonText is null only for SOON, so that status shows the soon badge text instead of a
    // button.
    getButtonText(card)?.let {
        ButtonSolid(it, narrow = true, onClick = onClick)
    }
        ?: Text(
            text = stringResource(R.string.gh_bracket_card_badge_soon),
            modifier = Modifier.padding(vertical = 4.dp),
            style = Theme.typography.MM,
        )
}

@Composable
private fun Message(card: Card?) {
    // A splashTitle id of 0 counts as unset and falls back to the default title, and any line
    // breaks are flattened to spaces.
    Text(
        text =
            stringResource(themeStrings().splashTitle.takeIf { it != 0 } ?: R.string.gh_bracket_title)
                .replace("\n", " "),
        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
        textAlign = TextAlign.Center,
        style = Theme.typography.SM,
    )
    Text(
        text = stringResource(getText(card)),
        modifier = Modifier.padding(bottom = 20.dp),
        textAlign = TextAlign.Center,
        style = Theme.typography.LM,
    )
}

/**
 * Statuses not listed here map to null, so no product is tracked for them either on status change
 * or on tap.
 */
private fun getAnalyticsData(card: Card?): Product? {
    return when (card.status) {
        Card.Status.SOON -> Product.CardSoon
        Card.Status.EMPTY -> Product.CardPreMissing
        Card.Status.READY -> Product.CardPreDone
        Card.Status.LIVE -> Product.CardLiveDone
        Card.Status.RESULTS -> Product.CardEosDone
        Card.Status.MISSING -> Product.CardLiveMissing
        Card.Status.LATE -> Product.CardEosMissing
        else -> null
    }
}

@Composable
private fun getText(card: Card?) =
    when (card.status) {
        // Only the SOON text is theme-dependent; the others are fixed resources, and any unlisted
        // status shows the empty-card text.
        Card.Status.SOON -> themeStrings().cardTextSoon
        Card.Status.READY -> R.string.gh_bracket_card_text_done
        Card.Status.LIVE -> R.string.gh_bracket_card_text_in_progress
        Card.Status.RESULTS -> R.string.gh_bracket_card_text_finished
        Card.Status.MISSING -> R.string.gh_bracket_card_text_missing
        Card.Status.LATE -> R.string.gh_bracket_card_text_late
        else -> R.string.gh_bracket_card_text_empty
    }

private fun getButtonText(card: Card?) =
    when (card.status) {
        Card.Status.SOON -> null
        else -> {
            // A null card or hasPrediction of false or null gives the play label; only an explicit
            // true gives the view label.
            if (card?.hasPrediction == true) R.string.gh_bracket_card_button_view
            else R.string.gh_bracket_card_button_play
        }
    }
