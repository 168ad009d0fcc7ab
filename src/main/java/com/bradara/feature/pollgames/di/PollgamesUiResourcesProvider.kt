/*
 * Implements UefaUiResourcesProvider for poll games by choosing a list of theme ids and passing
 * it, with the application context, to HiltPollgamesResourcesModule.getPollgamesUiResources. The
 * methods differ only in where the ids come from: the switcher's current competition, a caller's
 * list, a competition code or a competition name, optionally narrowed by season and phase. The
 * class keeps no state beyond its injected collaborators, so every call builds a fresh resources
 * object.
 */
package com.bradara.feature.pollgames.di

import android.content.Context

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper

class PollgamesUiResourcesProvider(
    private val context: Context,
    private val switcher: CompetitionSwitcher,
    private val mapper: CompetitionThemeMapper,
) : UefaUiResourcesProvider<PollgamesUiResources> {
    /**
     * A list without ids falls back to the current competition's themes with no season or phase.
     * Otherwise the given ids are used as they are.
     */
    override fun loadFromList(list: List<*>): PollgamesUiResources {
        // Entries that are not strings are dropped without notice, so a list such as listOf(1, 2)
        // counts as empty and takes the fallback branch.
        val idNames = list.filterIsInstance<String>()
        return if (idNames.isEmpty()) {
            HiltPollgamesResourcesModule.getPollgamesUiResources(
                context,
                mapper.themeIdsFor(switcher.getCompetition(), null, null),
            )
        } else {
            HiltPollgamesResourcesModule.getPollgamesUiResources(
                context,
                idNames,
            )
        }
    }

    override fun getDefaultResources(): PollgamesUiResources {
        // These are the same ids as the empty-list fallback in loadFromList. The competition is
        // read from the switcher at call time, so a change of competition shows up on the next
        // call.
        val themeIdentifiers = mapper.themeIdsFor(switcher.getCompetition(), null, null)
        return HiltPollgamesResourcesModule.getPollgamesUiResources(context, themeIdentifiers)
    }

    /**
     * Null arguments are passed to themeIdsForCode unchanged, and the mapper decides how to treat
     * them.
     */
    override fun getCompetitionResources(
        competitionId: String?,
        seasonId: String?,
        compPhase: ThemeCompetitionPhase?,
    ): PollgamesUiResources =
        HiltPollgamesResourcesModule.getPollgamesUiResources(
            context = context,
            themeIdentifiers = mapper.themeIdsForCode(
                competitionCode = competitionId,
                year = seasonId,
                phase = compPhase,
            ),
        )

    /**
     * This matches getCompetitionResources, but the ids are resolved by competition name through
     * themeIdsForName rather than by code.
     */
    override fun getPhaseResources(
        competitionName: String?,
        seasonYear: String?,
        compPhase: ThemeCompetitionPhase?,
    ): PollgamesUiResources =
        HiltPollgamesResourcesModule.getPollgamesUiResources(
            context = context,
            themeIdentifiers = mapper.themeIdsForName(
                competitionName = competitionName,
                year = seasonYear,
                phase = compPhase,
            ),
        )
}
