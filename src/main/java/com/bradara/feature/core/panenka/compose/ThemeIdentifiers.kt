package com.bradara.feature.core.panenka.compose

/**
 * The theme identifiers of a competition, as the screens that load their UI resources ask for them.
 */
object ThemeIdentifiers {

    /**
     * The theme identifiers of the competition: [identifierForCompetition][UefaThemeIdentifierProvider.identifierForCompetition]
     * with no stage; bit 4 of [defaults] leaves the [phase] out as well.
     */
    @JvmStatic
    fun forCompetition(
        provider: UefaThemeIdentifierProvider,
        competitionId: String,
        phase: ThemeCompetitionPhase?,
        defaults: Int,
    ): List<String> = provider.identifierForCompetition(
        competitionId,
        null,
        if (defaults and 4 != 0) null else phase,
    )
}
