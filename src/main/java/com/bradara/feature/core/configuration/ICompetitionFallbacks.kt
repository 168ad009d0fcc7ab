/*
 * Supplies a fallback competition and its code, plus a hook that the switcher runs before reading
 * the code.
 */
package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

interface ICompetitionFallbacks {
    fun applyFallback()
    fun getFallbackCompetitionCode(): String
    fun getFallbackCompetition(): Competition?
}
