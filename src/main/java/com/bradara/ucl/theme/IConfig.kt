package com.bradara.ucl.theme

import com.bradara.android.core.helper.Competition

/**
 * Declares getters for a mutable competition list and one fallback competition.
 */
interface IConfig {
    fun getSupportedCompetitionList(): MutableList<Competition>

    fun getDistributionFallbackCompetition(): Competition
}
