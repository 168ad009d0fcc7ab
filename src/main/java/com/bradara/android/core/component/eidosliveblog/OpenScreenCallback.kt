/*
 * Receives the result of loading a match and opens the debug screen that matches the open type.
 * MATCH_DETAIL goes through the fragment's match detail opener. The four other types each build a
 * detail fragment from the match group opener, titled with a debug string, and show it through the
 * fragment's navigator. Nothing opens when the load gives no wrapper.
 */
package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.uel.R

class OpenScreenCallback(private val openType: DebugMatchWrapperDataRelatedFragment.OpenType, private val fragment: DebugMatchWrapperDataRelatedFragment, private val matchId: String):(MatchWrapper?, Throwable?)->Unit {

    override fun invoke(wrapper: MatchWrapper?, error: Throwable?) {
        // Acts only while the fragment is still added and the load produced a wrapper. The error
        // argument is never read, so a failed load opens nothing.
        if (fragment.isAdded && wrapper != null) {
            when (openType) {
                DebugMatchWrapperDataRelatedFragment.OpenType.MATCH_DETAIL -> {
                    val matchDetailOpener = fragment.matchDetailOpener
                    // Passes the typed match ID together with the wrapper's competition and
                    // season. A null round or phase gives fromName a null name.
                    matchDetailOpener.open(
                        MatchDetailOpenerData(
                            matchId,
                            wrapper.competitionId,
                            wrapper.seasonYear,
                            false,
                            null,
                            competitionPhase = ThemeCompetitionPhase.fromName(wrapper.round?.phase?.name)
                        )
                    )
                }
                // HEAD_TO_HEAD, FORM_GUIDE, INJURIES and STATS follow one pattern: the wrapper
                // becomes match group detail args, the opener builds a fragment with a debug
                // title, and the navigator shows it.
                DebugMatchWrapperDataRelatedFragment.OpenType.HEAD_TO_HEAD -> {
                    val matchGroupDetailOpener = fragment.matchGroupDetailOpener
                    val headToHeadFragment =
                        matchGroupDetailOpener.openHeadToHeadDetail(
                            wrapper.toMatchGroupDetailsArgs(),
                            R.string.debug_title_head_to_head
                        )
                    fragment.navigator.navigateToFragment(headToHeadFragment)
                }
                DebugMatchWrapperDataRelatedFragment.OpenType.FORM_GUIDE -> {
                    val matchGroupDetailOpener = fragment.matchGroupDetailOpener
                    val formGuideFragment =
                        matchGroupDetailOpener.openFormGuideDetail(
                            wrapper.toMatchGroupDetailsArgs(),
                            R.string.debug_title_form_guide
                        )
                    fragment.navigator.navigateToFragment(formGuideFragment)
                }
                DebugMatchWrapperDataRelatedFragment.OpenType.INJURIES -> {
                    val matchGroupDetailOpener = fragment.matchGroupDetailOpener
                    val injuriesFragment =
                        matchGroupDetailOpener.openInjuriesDetail(
                            wrapper.toMatchGroupDetailsArgs(),
                            R.string.debug_title_injuries
                        )
                    fragment.navigator.navigateToFragment(injuriesFragment)
                }
                DebugMatchWrapperDataRelatedFragment.OpenType.STATS -> {
                    val matchGroupDetailOpener = fragment.matchGroupDetailOpener
                    val statsFragment =
                        matchGroupDetailOpener.openStatisticsDetail(
                            wrapper.toMatchGroupDetailsArgs(),
                            R.string.debug_title_statistics
                        )
                    fragment.navigator.navigateToFragment(statsFragment)
                }
            }
        }
    }
}
