/*
 * Renders a poll card in Compose: an optional remote header image, an optional drawable backdrop,
 * a title and one horizontal bar per answer. PollCardComponent derives a single selected flag,
 * true once any answer is voted, and hands it with the total vote count to every PollAnswerBar.
 * Before a vote, each bar offers a click that forwards the poll id, node id and its own answer id
 * to onVote. After a vote, the bars fill to their vote share over two seconds and show a rounded
 * percentage. The only state held here is each bar's animation target.
 */
package com.bradara.feature.eidos.ui.components.poll

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.roundToInt

@Composable
private fun HeaderImage(data: PollCardUiModel.HeaderImageData) {
    val painter = rememberAsyncImagePainter(data.url)

    Image(
        painter = painter, contentDescription = "",
        modifier = Modifier.aspectRatio(data.width.toFloat() / data.height),
        contentScale = ContentScale.Crop
    )
}

/**
 * The title and subtitle parameters are passed to onVote unchanged, followed by the answer id;
 * PollCardComponent fills them with the poll id and node id.
 */
@Composable
private fun PollAnswerBar(
    title: String,
    subtitle: String,
    selected: Boolean,
    answerData: PollCardUiModel.PollAnswerData,
    totalVotes: Int,
    onVote: (String, String, String) -> Unit
) {
    // The target starts at 0, so a bar first appears empty and then grows toward its share over
    // 2000 ms once a vote exists.
    var targetProgress by remember { mutableStateOf(0.0f) }
    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(2_000)
    )

    // This effect re-runs only when answerData or selected changes, not when totalVotes alone
    // changes. While nothing is voted, the target is left as it is.
    LaunchedEffect(answerData, selected) {
        if (selected) {
            targetProgress = when {
                // This guard keeps an empty poll from dividing by zero. For example, 30 votes out
                // of 120 sets the target to 0.25, so the fill spans a quarter of the bar.
                totalVotes <= 0 -> 0.0f
                else -> (answerData.votes / totalVotes.toDouble()).toFloat()
            }
        }
    }

    // The track alpha differs slightly between the voted state (0.7) and the unvoted state (0.75).
    // The fill drawn over it uses 0.95.
    val backgroundBorder = (if (selected) {
        UefaTheme.colors.palette.pollBar.copy(alpha = 0.7f)
    } else {
        UefaTheme.colors.palette.pollBar.copy(alpha = 0.75f)
    })

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.m,
            )
            .conditional(!selected) {
                // The click handler sits under the !selected condition, so it belongs only to the
                // state where no answer on the card has been voted yet.
                Modifier.clickable {
                    onVote.invoke(title, subtitle, answerData.answerId)
                }
            }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.pollBar))
                .background(backgroundBorder),
            contentAlignment = Alignment.CenterStart
        ) {
            // The fill is declared before the Row, so it is drawn beneath the text. Its width
            // fraction is the animated progress, not the final share.
            Box(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.pollBar))
                    .background(UefaTheme.colors.palette.pollBar.copy(alpha = 0.95f))
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        answerData.answerTitle,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.text.onPollBar,
                        style = if (answerData.isVoted) {
                            UefaTheme.typography.emphasized
                        } else {
                            UefaTheme.typography.body
                        }
                    )

                    // Only the answer the user voted for gets the check mark and emphasized text.
                    // The other bars still show their share.
                    if(answerData.isVoted) {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .padding(start = UefaTheme.sizes.spacing.xs),
                            tint = UefaTheme.colors.text.onPollBar
                        )
                    }

                }

                // The weighted spacer takes the leftover width, which pushes the percentage label
                // to the trailing edge.
                Spacer(Modifier.weight(1f, true))

                AnimatedVisibility(visible = selected, enter = fadeIn(initialAlpha = 0.4f)) {
                    // The percentage is computed straight from the counts rather than from the
                    // animation, so the label shows the final value at once while the bar is still
                    // filling.
                    val percentage = if (totalVotes > 0) {
                        (answerData.votes / totalVotes.toDouble()).toFloat()
                    } else {
                        0.0f
                    }
                    // For example, 0.254 becomes 25.4 and rounds to "25%". Because each answer is
                    // rounded on its own, the labels can add up to slightly more or less than 100.
                    Text(
                        "${(percentage * 100).roundToInt()}%",
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.text.onPollBar,
                        style = UefaTheme.typography.label
                    )
                }
            }
        }
    }
}

@Composable
internal fun PollCardComponent(
    modifier: Modifier,
    @DrawableRes imageRes: Int,
    data: PollCardUiModel,
    onVote: (String, String, String) -> Unit
) {
    Box(modifier = modifier.background(UefaTheme.colors.card.background)) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            data.headerImage?.let { headerImage ->
                HeaderImage(headerImage)
            }

            Box(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Zero or a negative id is treated as "no backdrop"; any positive value is loaded
                // as a drawable.
                if (imageRes > 0) {
                    // Background image sized to match the box
                    Image(
                        painterResource(id = imageRes), contentDescription = "",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }

                // This column sets the size of the surrounding Box, and the backdrop image then
                // matches that size instead of adding to it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PollTitle(data.title)

                    // One flag drives every bar, so the whole card switches from voting mode to
                    // results mode as soon as any answer is marked as voted.
                    val selected = data.answers.any { it.isVoted }

                    // Every bar gets the same total vote count, so each one computes its share
                    // against the whole poll.
                    data.answers.forEach { answerData ->
                        PollAnswerBar(data.pollId, data.nodeId, selected, answerData, data.totalVotes, onVote)
                    }

                    Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
                }
            }
        }
    }
}

@Composable
private fun PollTitle(title: String) {
    // The title may wrap up to ten lines before it is cut off; it spans the full width with larger
    // side padding than the bars.
    Text(
        title,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = UefaTheme.sizes.spacing.l,
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.l
            ),
        style = UefaTheme.typography.emphasized,
        color = UefaTheme.colors.text.title,
        maxLines = 10,
    )
}
