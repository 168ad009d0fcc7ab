/*
 * Shows a horizontally scrolling row of tabs, one per header, where a header may be a date header,
 * a bracket round or a plain string, each turned into a text label. The caller owns both the
 * LazyListState and the selected index. A tab click hands the header object back through
 * onHeaderClicked. Each new selectedIndex from the caller restarts an effect that animates the
 * shared list state to that item. The row fades in only once there are headers and a selection.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.uel.R
import java.text.SimpleDateFormat

@Composable
internal fun HeadersHorizontalRow(
    modifier: Modifier,
    state: LazyListState,
    headers: List<Any>,
    selectedIndex: Int,
    onHeaderClicked: (Any) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = Modifier.height(64.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Negative offset so the selected header ends up about a third into the row.
        val scrollOffset: Int = remember(Unit) {
            // Converted to pixels with the current density. For example, maxWidth 360dp gives 360
            // × 0.33 + 35 = 153.8dp, which is −308 px at density 2. Because it is keyed on Unit,
            // the value is computed once and kept for as long as this box stays in composition.
            with(density) { -(maxWidth * .33f + 35.dp).roundToPx() }
        }

        // The effect is keyed on selectedIndex, so it is cancelled and relaunched whenever the
        // selection changes. A negative index, which signals no selection, skips the scroll
        // entirely.
        LaunchedEffect(selectedIndex) {
            if (selectedIndex <= -1) return@LaunchedEffect
            // The negative offset scrolls the list so the item starts past the row's left edge
            // rather than flush against it.
            state.animateScrollToItem(index = selectedIndex, scrollOffset = scrollOffset)
        }

        // Both conditions must hold. An empty list or a selectedIndex of -1 keeps the whole row
        // hidden, and the fade-in runs when the row becomes visible.
        val isVisible = headers.isNotEmpty() && selectedIndex != -1
        AnimatedVisibility(
            modifier = modifier,
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(durationMillis = 300, easing = easing))
        ) {
            LazyRow(
                modifier = Modifier
                    .height(44.dp)
                    .background(UefaTheme.colors.background.primary),
                state = state,
                horizontalArrangement = Arrangement.spacedBy(
                    UefaTheme.sizes.spacing.itemGap,
                    Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The edge spacers are emitted inside the first and last items rather than as
                // separate items. This keeps item indices equal to header indices, which the
                // scroll target relies on. With a single header, that item gets both spacers.
                itemsIndexed(headers) { index, header ->
                    if (index == 0) {
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.edgeInset))
                    }
                    // The click passes the header itself rather than its index, so the caller must
                    // map it back to a position.
                    Tab(
                        selected = index == selectedIndex,
                        onClick = { onHeaderClicked(header) },
                    ) {
                        // Keyed on the header, so the label is worked out again when the header at
                        // this index changes, though not when only the current day changes.
                        val label = remember(header) {
                            when (header) {
                                is Header.DateHeader -> {
                                    when {
                                        // The checks run in order: today, then yesterday, then
                                        // tomorrow. Any other date falls through to the formatted
                                        // form.
                                        DateTimeHelper.isToday(header.date) ->
                                            context.getString(
                                                R.string.core_lib_match_card_today
                                            )

                                        DateTimeHelper.isYesterday(header.date) ->
                                            context.getString(
                                                R.string.core_lib_article_time_yesterday
                                            )

                                        DateTimeHelper.isTomorrow(header.date) ->
                                            context.getString(
                                                R.string.core_lib_match_card_tomorrow
                                            )

                                        else -> SimpleDateFormat(
                                            "EEE d MMM",
                                            LocalePreferences.locale
                                        ).format(header.date)
                                    }
                                }

                                is BracketRoundUiModel -> header.translations.getLocalizedStringMap() ?: ""

                                is String -> header

                                else -> ""
                            }
                        }
                        // Headers that are not dates, bracket rounds or round names get an empty
                        // label but still show a clickable tab.
                        HeaderComponent(
                            text = label,
                            selected = index == selectedIndex,
                        )
                    }
                    // This places the trailing inset only after the final header, so the last tab
                    // can scroll clear of the row's right edge.
                    if (index == headers.lastIndex) {
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.edgeInset))
                    }
                }
            }
        }
    }
}
