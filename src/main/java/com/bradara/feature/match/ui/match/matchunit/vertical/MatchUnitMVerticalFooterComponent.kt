/*
 * Chooses and lays out the footer shown under a vertical match unit.
 * MatchUnitMVerticalFooterComponent checks the runtime subtype of the footer data and hands it to
 * the matching footer component. Labels come from the optional translations, or from string
 * resources when those are missing. FooterContainer is a separate layout helper that stacks two
 * composable slots as centred rows and holds no state of its own.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LineupsFooterComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveFooterComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveUpdatesFooterComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.UpcomingFooterComponent
import com.bradara.uel.R

/**
 * Stacks firstRow above secondRow in a full-width column and passes each one to rowHolder with
 * centred horizontal arrangement. Arrangement.Bottom keeps both rows together at the bottom
 * whenever the column gets more height than they need.
 */
@Composable
fun FooterContainer(
    modifier: Modifier = Modifier,
    firstRow: @Composable () -> Unit,
    secondRow: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The call order fixes the on-screen order, so swapping these two rowHolder blocks would
        // put the second slot on top.
        rowHolder(
            horizontalArrangement = Arrangement.Center
        ) {
            firstRow()
        }
        rowHolder(
            horizontalArrangement = Arrangement.Center
        ) {
            secondRow()
        }
    }
}

/**
 * Draws the footer that matches the runtime type of footerData, centred across the full width; a
 * null footer draws nothing.
 */
@Composable
fun MatchUnitMVerticalFooterComponent(
    modifier: Modifier = Modifier,
    footerData: BaseMatchUnitFooterData?,
    translations: MatchItemTranslations?,
) {
    // The Box is drawn even when footerData is null or of an unhandled subtype, so the caller's
    // modifier still takes effect around empty content. Inside, when takes the first branch whose
    // type check passes. If an object matched two of the listed types, the earlier branch would
    // win and reordering the branches would change which component appears.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Each footer type picks its own component, and any other subtype draws nothing. Penalties
        // reuse the live footer, with the status text as title and the note where the minute would
        // go. Every label falls back to a string resource when translations is null.
        when (footerData) {
            is UpcomingFooterData -> UpcomingFooterComponent(footerData)
            is LineupsFooterData -> LineupsFooterComponent(footerData, translations?.lineUps ?: stringResource(R.string.core_lib_lineup_starting_eleven))
            is LiveUpdatesFooterData -> LiveUpdatesFooterComponent(footerData, translations?.liveUpdates ?: stringResource(R.string.core_lib_live_reporting))
            is LiveFooterData -> LiveFooterComponent(
                title = translations?.live ?: stringResource(R.string.core_live_indicator),
                minute = footerData.minute,
                isGoal = footerData.displayGoalMessage,
                translations = translations
            )
            is PenaltiesFooterData -> LiveFooterComponent(
                title = footerData.statusText,
                minute = footerData.noteLabel.orEmpty(),
                isGoal = false,
                translations = translations
            )
            is MatchStatusFooterData -> MatchStatusFooterDataComponent(footerData)
            is WatchHighlightsFooterData -> WatchHighLightsFooterDataComponent(
                footerData,
                translations?.watchHighlights ?: stringResource(R.string.core_lib_match_card_watch_highlights)
            )
            else -> {}
        }
    }
}
