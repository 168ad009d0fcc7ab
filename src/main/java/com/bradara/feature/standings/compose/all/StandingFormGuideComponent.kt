/*
 * Renders a match form guide: a header chosen by how many matches are passed in, then one tappable
 * row per match with a result icon, a score line and a localized date. StandingFormGuideComponent
 * walks the list in order and hands each model, together with the same click callback, to
 * StandingFormGuideItemComponent. Each row reports a tap by calling that callback with its own
 * model. The only state is one remembered interaction source per row.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.generic.FormGuideIconComponent
import com.bradara.features.datacard.components.generic.FormGuideIconComponentSize
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.uel.R

import java.text.SimpleDateFormat

@Composable
fun StandingFormGuideComponent(
    data: List<FormGuideMatchModel>,
    onStandingClick: (FormGuideMatchModel) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.large + UefaTheme.sizes.spacing.small,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header string depends only on list size: 1 gives the last-match text and 2 the
        // last-two text. Any other size, including 0 or more than 3, falls through to the
        // last-three text. The loop below still draws every entry whatever the size.
        val text = stringResource(
            when (data.size) {
                1 -> R.string.standings_last_match
                2 -> R.string.standings_last_two_matches
                else -> R.string.standings_last_three_matches
            }
        )
        Text(
            text = text,
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.sectionTitle,
        )
        // Rows appear in list order, and an empty list shows only the header.
        for (formGuideMatch in data) {
            StandingFormGuideItemComponent(formGuideMatch, onStandingClick)
        }
    }
}

@Composable
fun StandingFormGuideItemComponent(model: FormGuideMatchModel, onStandingClick: (FormGuideMatchModel) -> Unit) {
    Row(
         modifier = Modifier
            .padding(
                start = 0.dp,
                top = UefaTheme.sizes.spacing.small,
                end = 0.dp,
                bottom = UefaTheme.sizes.spacing.small
            )
            // Clickable without a ripple indication
            .composed {
                // Inside composed, remember keeps one MutableInteractionSource per row across
                // recompositions. With indication null, a press shows no visual feedback, but the
                // tap still calls onStandingClick with this row's model.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onStandingClick(model) }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormGuideIconComponent(
            formMatchResultType = model.resultType,
            size = FormGuideIconComponentSize.LARGE
        )
        Column(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.small,
                top = 0.dp,
                end = UefaTheme.sizes.spacing.small,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Values are joined as they are, with the home side first, so names "A" and "B" with
            // scores 2 and 1 give "A 2 - 1 B".
            val score = "${model.homeTeamName} ${model.homeScore} - ${model.awayScore} ${model.awayTeamName}"
            Text(
                text = score,
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.bodyMedium
            )

            // A new formatter is built on every recomposition. It uses LanguageHelper's locale, so
            // month abbreviations follow that locale. The pattern gives the day without a leading
            // zero, a short month name and a four-digit year.
            val sdf = SimpleDateFormat("d MMM yyyy", LanguageHelper.getLocale())
            val date = sdf.format(model.date)

            Text(
                text = date,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.caption
            )
        }
    }
}
