/*
 * Declares opening, leaving and fragment creation for player ranking.
 */
package com.bradara.feature.playerranking

import com.bradara.ucl.ui.playerranking.PlayerRankingFragment

interface PlayerRankingOpener {
    fun openScreen()
    fun navigateBack()
    fun createFragment(): PlayerRankingFragment
}
