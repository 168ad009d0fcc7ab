/*
 * Draws the header row above a standings table. A left cell takes all spare width and shows a
 * live-now label only when isLive is true. A right-hand group holds one label per headerData
 * entry, turning each resource id into text through stringResource, then a gap and a form-guide
 * title. The form-guide title comes from the FORM constant rather than from headerData, so it is
 * always drawn.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.uel.R

@Composable
internal fun StandingsItemsHeaderComponent(isLive: Boolean, headerData: List<StandingGroupHeaderTitle>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = UefaTheme.sizes.spacing.sectionGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this box all the leftover width, which pushes the title group to the
        // end. The box stays in place even when not live, so the titles do not shift.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (isLive) {
                LiveNowComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.labelInset),
                    textResId = R.string.core_lib_standing_item_header_live_now
                )
            }
        }
        Row(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Labels keep the list order. An empty list leaves only the gap and the form title; a
            // list that holds FORM shows it twice.
            headerData.forEach { title ->
                StandingItemTeamDataComponent(
                    color = UefaTheme.colors.content.headerLabel,
                    style = UefaTheme.typography.headerLabel,
                    value = stringResource(title.headerTitleRes)
                )
            }
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.sectionGap))
            StandingsRowItemFormGuideTitle(StandingGroupHeaderTitle.FORM.headerTitleRes)
        }
    }
}

@Composable
private fun StandingsRowItemFormGuideTitle(titleRes: Int) {
    // The fixed 54dp box centres the title no matter how long the text is.
    Box(modifier = Modifier.size(54.dp), contentAlignment = Alignment.Center) {
        val title = stringResource(titleRes)
        Text(
            text = title,
            color = UefaTheme.colors.content.headerLabel,
            style = UefaTheme.typography.formGuideLabel,
            textAlign = TextAlign.Center
        )
    }
    // Together with the 54dp box, this 34dp spacer makes the form column take 88dp of width.
    Spacer(modifier = Modifier.size(34.dp))
}
