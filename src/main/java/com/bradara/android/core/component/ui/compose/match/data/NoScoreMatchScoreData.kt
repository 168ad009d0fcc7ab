/*
 * Carries only the match time, which it passes up to the generic score base type.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class NoScoreMatchScoreData(
    override val matchTime: String,
) : GenericMatchUnitScoreData(matchTime)
