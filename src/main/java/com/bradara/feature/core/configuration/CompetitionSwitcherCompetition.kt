/*
 * Holds one competition, kept as the switcher's cached choice.
 */
package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

data class CompetitionSwitcherCompetition(val competititon: Competition)
