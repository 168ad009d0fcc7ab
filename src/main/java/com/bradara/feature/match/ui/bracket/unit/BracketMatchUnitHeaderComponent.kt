/*
 * Draws the header row of a bracket match card, choosing a layout from the runtime type of the
 * footer data: a date header for upcoming, live-update and lineup states, a title header for
 * finished states, and a live header for live and penalty states. BracketMatchUnitHeaderComponent
 * is the entry point and dispatches to PreHeaderComponent, PostHeaderComponent or
 * LiveHeaderComponent. Those share TitleSubtitleComponent for stacked single-line labels, and
 * LiveHeaderComponent switches to AnimatedGoalComponent once its flag is set. Text colours and
 * type styles come from UefaTheme, and translated strings fall back to bundled string resources
 * when no translations are given.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchDate
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.uel.R

/**
 * Renders nothing when footerData is null or of a type not listed, because the else branch is
 * empty; header and translations may also be null.
 */
@Composable
fun BracketMatchUnitHeaderComponent(
    header: BaseMatchUnitHeaderData?,
    footerData: BaseMatchUnitFooterData?,
    translations: MatchItemTranslations?
) {
    // Only the upcoming, live-update and lineup branches carry a MatchDate; the finished branches
    // pass the header title as subtitle, and the live branches pass their arguments positionally
    // in LiveHeaderComponent's parameter order.
    when (footerData) {
        is UpcomingFooterData -> PreHeaderComponent(header, footerData.matchDate, footerData)
        is LiveUpdatesFooterData -> PreHeaderComponent(header, footerData.matchDate, footerData)
        is LineupsFooterData -> PreHeaderComponent(header, footerData.matchDate, footerData)
        is MatchStatusFooterData -> PostHeaderComponent(
            modifier = Modifier.fillMaxWidth(1F),
            footerData.text.resolveComposable(),
            header?.title,
            false
        )
        is WatchHighlightsFooterData -> PostHeaderComponent(
            modifier = Modifier.fillMaxWidth(1F),
            footerData.text,
            header?.title,
            true
        )
        is LiveFooterData -> LiveHeaderComponent(
            footerData.displayGoalMessage,
            translations?.live ?: stringResource(R.string.core_live_indicator),
            header?.title,
            footerData.minute,
            translations,
        )

        is PenaltiesFooterData -> LiveHeaderComponent(
            footerData.goalForFirstTeam,
            footerData.statusText,
            header?.title,
            footerData.score,
            translations,
        )
        else -> {}
    }
}

@Composable
fun LiveHeaderComponent(
    isLive: Boolean,
    goalText: String,
    indicatorText: String?,
    title: String,
    translations: MatchItemTranslations?
) {
    // Remembered, so once true it stays true for as long as this composable stays in composition,
    // even if isLive later becomes false.
    var liveState by remember { mutableStateOf(false) }
    if (isLive) {
        // Keyed on Unit, so the effect runs once on entering composition; the flag therefore flips
        // on the frame after the first one where isLive is true.
        LaunchedEffect(Unit) { liveState = true }
    }
    Column(
        modifier = Modifier.fillMaxWidth(1F).wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth(1F)) {
            val (indicatorRef, goalRef, titleRef) = createRefs()
            // While the flag is false the row is indicator, static coloured text, then title; once
            // true, the indicator and static text are replaced by the blinking goal text.
            if (!liveState) {
                LiveIndicator(modifier = Modifier.constrainAs(indicatorRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.value(12.dp)
                    height = Dimension.value(12.dp)
                })
                // The text box stretches between the indicator and the title because its width is
                // fillToConstraints, so long text is limited by the title's measured width.
                Box(
                    modifier = Modifier
                        .constrainAs(goalRef) {
                            top.linkTo(parent.top)
                            start.linkTo(indicatorRef.end)
                            end.linkTo(titleRef.start)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.value(23.dp)
                        }
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = goalText,
                        modifier = Modifier.fillMaxWidth(1F),
                        color = UefaTheme.colors.status.live,
                        style = UefaTheme.typography.caption,
                        textAlign = TextAlign.Start
                    )
                }
            } else {
                // With no indicator, the animated text starts at the parent's start edge and takes
                // the leftover width up to the title.
                AnimatedGoalComponent(modifier = Modifier.constrainAs(goalRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(titleRef.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(23.dp)
                }, translations = translations)
            }
            // The title is pinned to the parent end and sits right after the goal reference, so it
            // keeps its intrinsic width while the goal slot shrinks.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(goalRef.end)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
                color = UefaTheme.colors.content.text,
                style = UefaTheme.typography.title,
                textAlign = TextAlign.Left
            )
        }
        // Shown as a full-width second line under the row only when non-null; an empty string
        // still produces a line.
        indicatorText?.let {
            Text(
                text = indicatorText,
                modifier = Modifier.fillMaxWidth(1F),
                color = UefaTheme.colors.content.text,
                style = UefaTheme.typography.label,
                textAlign = TextAlign.Left
            )
        }
    }
}

@Composable
fun PostHeaderComponent(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    showIcon: Boolean
) {
    // The title column fills the space up to the icon's start edge, so with the icon present it
    // ends 16 dp before the right edge.
    ConstraintLayout(modifier = modifier) {
        val (titleRef, iconRef) = createRefs()
        TitleSubtitleComponent(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(iconRef.start)
                width = Dimension.fillToConstraints
            },
            title,
            subtitle
        )
        // The icon is tinted with the brand primary colour and has no content description, so
        // accessibility services skip it.
        if (showIcon) {
            Icon(
                painter = painterResource(R.drawable.av_play_circle_negative),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(titleRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.value(16.dp)
                    height = Dimension.value(16.dp)
                },
                tint = UefaTheme.colors.brand.primary
            )
        }
    }
}

@Composable
fun PreHeaderComponent(
    header: BaseMatchUnitHeaderData?,
    date: MatchDate,
    footerData: BaseMatchUnitFooterData
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth(1F)) {
        val (dateRef, titleRef) = createRefs()
        // Joins time and date with a comma when a time is present, e.g. time "T" and date "D" give
        // "T, D"; with no time the date alone is used, or an empty string if it is null.
        val dateText = if (date.time != null) date.time + ", " + date.date else date.date.orEmpty()
        TitleSubtitleComponent(
            modifier = Modifier.constrainAs(dateRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(titleRef.start)
                width = Dimension.fillToConstraints
            },
            title = dateText,
            subtitle = header?.title
        )
        // Live updates get a 12 dp indicator inside a 20 dp accent box with 2 dp corners and 3 dp
        // padding; lineups get a bare 12 dp indicator; upcoming gets no trailing element.
        when (footerData) {
            is LiveUpdatesFooterData -> Box(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(dateRef.end)
                        end.linkTo(parent.end)
                        width = Dimension.value(20.dp)
                        height = Dimension.value(20.dp)
                    }
                    .background(
                        UefaTheme.colors.content.accent,
                        RoundedCornerShape(2.dp)
                    )
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                LiveIndicator(
                    modifier = Modifier
                        .size(12.dp),
                )
            }
            is LineupsFooterData -> LiveIndicator(modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(dateRef.end)
                end.linkTo(parent.end)
                width = Dimension.value(12.dp)
                height = Dimension.value(12.dp)
            })
            else -> {}
        }
    }
}

@Composable
fun AnimatedGoalComponent(modifier: Modifier = Modifier, translations: MatchItemTranslations?) {
    // The transition runs forever while the text is in composition; empty labels only affect
    // tooling.
    val transition = rememberInfiniteTransition(label = "")
    // Alpha falls linearly from 1 to 0 over 800 ms and then jumps back to 1 because of Restart,
    // giving a fade-out blink instead of a smooth pulse.
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Uses the translated goal word when translations are present, otherwise the bundled live goal
    // string resource.
    val goal = translations?.goal ?: stringResource(R.string.core_lib_match_card_live_goal)

    Text(
        text = goal,
        modifier = modifier,
        color = UefaTheme.colors.status.live.copy(alpha = alpha),
        style = UefaTheme.typography.headline,
        textAlign = TextAlign.Start
    )
}

@Composable
fun TitleSubtitleComponent(
    modifier: Modifier,
    title: String,
    subtitle: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both lines are capped at one line with ellipsis so the header height stays fixed inside
        // the bracket card.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(1F),
            color = UefaTheme.colors.content.text,
            style = UefaTheme.typography.label,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Blank or null subtitles are skipped entirely rather than leaving an empty line, so the
        // column can shrink to a single label.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(1F),
                color = UefaTheme.colors.content.text,
                style = UefaTheme.typography.label,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
