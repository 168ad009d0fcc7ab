/*
 * Renders a poll promotion card in Jetpack Compose. The card either uses a model passed in by the
 * caller or asks PollgamesCardViewModel to load one, and then draws it inside the theme the view
 * model exposes. Content stacks TopPart above Footer. TopPart shows the media of one nominee with
 * competition, vote-status and sponsor overlays, and Footer shows the title, subtitle and
 * call-to-action text. TopPart keeps the current nominee index in remembered state, and a
 * LaunchedEffect moves it forward every three seconds unless the poll type is GOT or a nominee is
 * flagged as winner.
 */
package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.sponsored.SponsorLogo
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.uel.R
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * The view model key joins pollType, competitionId, label and model?.poll as strings, so each
 * distinct card gets its own view model instance. A null label or model adds the text "null" to
 * the key.
 */
@Composable
fun PollGamesCardComponent(
    pollType: Poll.Type,
    competitionId: String,
    model: PollCardModel?,
    autoPlay: Boolean,
    gameId: String,
    label: String? = null,
    viewModel: PollgamesCardViewModel = hiltViewModel(
        key = pollType.toString() + competitionId + label + model?.poll,
    ),
) {
    // Loading runs only when the caller passes no model. The effect reruns when any of the three
    // keys changes, but it does nothing once a model is supplied.
    LaunchedEffect(model, competitionId, pollType) {
        if (model == null) {
            viewModel.loadData(competitionId, pollType)
        }
    }

    // Both flows are always collected, but uiState is only read in the branch where no model was
    // passed in.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val theme by viewModel.theme.collectAsStateWithLifecycle()
    ProvideUefaTheme(theme) {
        if (model != null) {
            // An empty nominee list draws nothing at all. TopPart needs this check, because
            // Random.nextInt(0, 0) throws when the range is empty.
            if (model.nominees.isNotEmpty()) {
                Content(model, viewModel, autoPlay, gameId, label)
            }
        } else {
            when (val finalState = state) {
                is UIState.Success -> {
                    // The cast expects the view model's Success payload to be a PollCardModel.
                    val cardModel: PollCardModel = finalState.data as PollCardModel
                    if (cardModel.nominees.isNotEmpty()) {
                        Content(finalState.data as PollCardModel, viewModel, autoPlay, gameId, label)
                    }
                }
                is UIState.Error -> Unit // todo ignore?
                is UIState.Loading -> {
                    // The loading placeholder uses the same wide-screen ratio and card colour as
                    // the media area, so the slot keeps its size. Error and any other states draw
                    // nothing.
                    Box(
                        modifier = Modifier
                            .withAspectRatio(AspectRatio.WIDE_SCREEN)
                            .background(UefaTheme.colors.surface.card),
                    ) {
                        LoadingProgress()
                    }
                }
                else -> Unit
            }
        }
    }
}

/**
 * Suspends for three seconds, then returns the next index and wraps at the end. For example, with
 * mediaSize 3, index 0 gives 1 and index 2 gives 0. With mediaSize 0 or 1 the result is always 0.
 */
private suspend fun calculateNextMediaIndex(index: Int, mediaSize: Int): Int {
    delay(3000)
    return if (index + 1 >= mediaSize) {
        0
    } else {
        index + 1
    }
}

/**
 * Tapping anywhere on the column calls trackAndOpenPoll with the poll, gameId and labelRes. The
 * footer repeats this call through its own click handler.
 */
@Composable
fun Content(
    model: PollCardModel,
    vm: PollgamesCardViewModel,
    autoPlay: Boolean,
    gameId: String,
    labelRes: String? = null,
) {
    val context: Context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.large))
            .clickable { PollgamesCardViewModel.trackAndOpenPoll(model.poll, gameId, labelRes) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopPart(model, autoPlay)
        // The heading comes from a string resource id on the poll. The button text switches to the
        // winner wording when poll.isWinner is set.
        Footer(
            title = context.getString(model.poll.headingId),
            subtitle = model.poll.subtitle.orEmpty(),
            buttonText = context.resources.getString(
                if (model.poll.isWinner) R.string.see_who_won_button else R.string.see_all_button,
            ),
            onClick = { PollgamesCardViewModel.trackAndOpenPoll(model.poll, gameId, labelRes) },
        )
    }
}

@Composable
private fun Footer(title: String, subtitle: String, buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.surface.card)
            .padding(UefaTheme.sizes.spacing.medium)
            // clickable without ripple indication
            .composed {
                // Calling clickable inside composed lets remember hold the interaction source
                // across recompositions of this modifier. Because indication is null, taps on the
                // footer show no ripple even though they run the same action as the outer column.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = UefaTheme.typography.title,
        )
        // A null subtitle has already become an empty string through orEmpty, so both cases leave
        // out the second Text and no blank line appears.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = UefaTheme.colors.text.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = UefaTheme.typography.subtitle,
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        CtaButton(buttonText)
    }
}

/**
 * The button has no click handler of its own. Taps on it reach the Footer's clickable modifier.
 */
@Composable
private fun CtaButton(text: String) {
    Box(
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clip(
                RoundedCornerShape(
                    UefaTheme.sizes.cornerRadius.medium,
                ),
            )
            .background(UefaTheme.colors.accent.buttonBackground),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.small,
            ),
            color = UefaTheme.colors.accent.buttonText,
            style = UefaTheme.typography.button,
        )
    }
}

@Composable
private fun TopPart(
    model: PollCardModel,
    autoPlay: Boolean,
) {
    // The start index is random in 0 until the nominee count. remember has no key, so the index
    // outlives a model change, which is why the effect below clamps it.
    var mediaPosition by remember { mutableStateOf(Random.nextInt(0, model.nominees.size)) }

    // This restarts for each new model and resets an index beyond its nominee count. The loop
    // runs until the model changes or the card leaves composition. GOT polls keep their random
    // start item.
    LaunchedEffect(model) {
        // For example, if index 4 is kept and the new model has 3 nominees, the index is set to 0
        // before any rotation starts.
        if (mediaPosition >= model.nominees.size) {
            mediaPosition = 0
        }
        if (model.poll.type != PollInfo.Type.GOT) {
            while (true) {
                // Each pass suspends inside calculateNextMediaIndex, so the loop yields between
                // steps. Cancelling the effect stops it. With a single nominee the index is set to
                // 0 again and again.
                mediaPosition = calculateNextMediaIndex(mediaPosition, model.nominees.size)
            }
        }
    }

    // get winner
    val winner = if (model.nominees.any { it.isWinner }) {
        // A nominee flagged as winner fixes the displayed media. The rotation loop may keep
        // changing mediaPosition, but the index is then ignored.
        model.nominees.firstOrNull { it.isWinner }
    } else {
        // getOrNull returns null for an index past the end. This covers the frame after a model
        // change and before the effect clamps the index.
        model.nominees.getOrNull(mediaPosition)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // If no nominee is selected, the media area is empty, but the overlays below are still
        // drawn.
        winner?.let {
            if (it.media.video == null) {
                // The memory cache policy is DISABLED, so these images are neither read from nor
                // written to Coil's memory cache. A nominee that rotates back into view is
                // requested again.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(it.media.imageUrl)
                            .crossfade(300)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build(),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .withAspectRatio(AspectRatio.WIDE_SCREEN)
                        .withVerticalGradient(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // A video takes precedence over the image. The caller's autoPlay flag is passed
                // straight to the video player component.
                it.media.video?.let { video ->
                    AutoPlayVideoCardComponent(
                        videoAsset = video,
                        autoPlay = autoPlay,
                    )
                }
            }
        }

        // The competition label needs both a non-null label object and its display flag.
        if (model.competitionLabel != null && model.competitionLabel.shouldDisplayCompetitionLabel) {
            Box(
                modifier = Modifier
                    .padding(start = UefaTheme.sizes.spacing.small, top = UefaTheme.sizes.spacing.small)
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.TopStart,
            ) {
                CompetitionLabel(
                    competitionLogo = model.competitionLabel.competitionLogo,
                    competitionName = model.competitionLabel.competitionName,
                )
            }
        }
        // The vote badge is always composed. Statuses other than the ones mapped in VoteLabel give
        // it empty text on an unspecified background.
        VoteLabel(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.medium)
                .align(Alignment.TopEnd),
            status = model.poll.status,
        )
        // The sponsor logo appears only when both the sponsor and its logoUrl are non-null. It is
        // drawn at a fixed 50.4 by 28 dp in the bottom-start corner.
        model.poll.sponsor?.logoUrl?.let {
            SponsorLogo(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = UefaTheme.sizes.spacing.medium, bottom = UefaTheme.sizes.spacing.medium)
                    .width(50.4.dp)
                    .height(28.dp),
                logoUrl = it,
            )
        }
    }
}

@Composable
private fun VoteLabel(
    modifier: Modifier = Modifier,
    status: PollInfo.Status,
) {
    val context: Context = LocalContext.current
    // CLOSED and RESULTS_AVAILABLE share the closed label and a faded tertiary colour. Any other
    // status gives Color.Unspecified with empty text, so the badge shows no background and no text
    // but keeps its padding.
    val (color, text) = when (status) {
        PollInfo.Status.OPEN -> UefaTheme.colors.status.positive to
            context.resources.getString(R.string.voting_open_label)

        PollInfo.Status.CLOSED, PollInfo.Status.RESULTS_AVAILABLE ->
            UefaTheme.colors.text.tertiary.copy(alpha = .3f) to
                context.resources.getString(R.string.voting_closed_label)

        else -> Color.Unspecified to ""
    }
    // Kotlin's uppercase() is locale-invariant, so the label's case does not depend on the device
    // locale.
    val textUpperCased = text.uppercase()
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.small))
            .background(color),
    ) {
        // The text colour stays primary whatever background colour the status selects.
        Text(
            text = textUpperCased,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.extraSmall),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.label.copy(letterSpacing = 0.02.sp),
        )
    }
}
