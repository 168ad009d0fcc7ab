/*
 * Renders a header for a group of matches under the given theme. The header text is always the
 * item's subtitle, optionally prefixed with the item's date formatted in the item's locale. When
 * the item enables competition headers, that text becomes the display name of a competition round
 * label. Otherwise it is drawn as plain header text. Both paths share the same rounded, bordered
 * content modifier.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.compose.competition.CompetitionRoundLabel
import com.bradara.android.core.component.ui.compose.misc.Border
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.misc.border
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import java.text.SimpleDateFormat

/**
 * Default arguments are evaluated when the function is called, before ProvideUefaTheme in the body
 * runs, so the default content modifier takes its colours from the theme argument directly.
 */
@Composable
internal fun GroupHeaderComponent(
    modifier: Modifier = Modifier.padding(top = UefaTheme.sizes.spacing.large),
    theme: Theme,
    contentModifier: Modifier = Modifier
        .clip(
            RoundedCornerShape(
                topStart = UefaTheme.sizes.radius.medium,
                topEnd = UefaTheme.sizes.radius.medium
            )
        )
        .background(theme.colors.elevation.color)
        .fillMaxWidth()
        .border(Border(1.dp, theme.colors.neutrals.component))
        .padding(
            start = UefaTheme.sizes.spacing.medium,
            top = UefaTheme.sizes.spacing.small,
            bottom = UefaTheme.sizes.spacing.medium
        ),
    item: HeaderItem,
    roundNumber: Int,
    fallbackRound: Int,
    showDate: Boolean = false,
    selected: Boolean
) {

    ProvideUefaTheme(theme) {
        Box(modifier = modifier) {
            val finalText = when {
                showDate -> {
                    // The pattern gives the abbreviated weekday, the day, the abbreviated month
                    // and the full year; only the first character is title-cased, which matters in
                    // locales whose day names start in lower case.
                    SimpleDateFormat(
                        "EEE d MMM yyyy",
                        item.currentLocale
                    ).format(
                        item.date
                    )
                        .replaceFirstChar { it.titlecaseChar() } + " - " + item.subtitle
                }

                else -> item.subtitle
            }

            // The item, not the caller, decides between the round label and plain text.
            if (item.displayCompetitionHeaders) {
                CompetitionRoundLabel(
                    competitionId = item.competitionLabel,
                    round = if (roundNumber == 0) fallbackRound else roundNumber,
                    modifier = contentModifier,
                    roundDisplayName = finalText,
                    selected = selected,
                )
            } else {
                Text(
                    modifier = contentModifier.padding(all = UefaTheme.sizes.spacing.small),
                    text = finalText,
                    color = UefaTheme.colors.neutrals.text01,
                    style = UefaTheme.typography.headerLabel,
                )
            }

        }
    }
}
