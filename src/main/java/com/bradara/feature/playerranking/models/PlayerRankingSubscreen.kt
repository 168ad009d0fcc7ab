/*
 * Names the player ranking screen's four subscreens. Each one carries the string resource ID of
 * its title.
 */
package com.bradara.feature.playerranking.models

import androidx.annotation.StringRes
import com.bradara.uel.R

/**
 * Because the class is sealed, a when over subscreens can be exhaustive without an else branch.
 */
sealed class PlayerRankingSubscreen(@StringRes val titleRes: Int) {
    object Ranking : PlayerRankingSubscreen(R.string.player_ranking_ranking_subscreen_title)
    object HowItWorks : PlayerRankingSubscreen(R.string.player_ranking_how_it_works_subscreen_title)
    object Videos : PlayerRankingSubscreen(R.string.player_ranking_videos_subscreen_title)
    object Articles : PlayerRankingSubscreen(R.string.player_ranking_articles_subscreen_title)
}
