package com.bradara.feature.topscorer

import androidx.fragment.app.Fragment

/**
 * Opens the top scorers screen of a competition, or makes its fragment for a host to show.
 */
interface TopScorerOpener {
    fun openTopScorer(competitionId: String)

    fun createTopScorerFragment(competitionId: String): Fragment
}
