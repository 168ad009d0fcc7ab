/*
 * Read-only contract that a head-to-head view reads from: layout flags from config(), one logo
 * loader per team, local and international team names, and counts of matches, wins, draws and
 * goals.
 */
package com.bradara.android.core.component.ui.headtohead

import com.bradara.android.core.component.ui.imageloader.ImageLoader

interface HeadToHeadViewModel {
    fun config(): HeadToHeadUiConfig

    val homeTeamLogoLoader: ImageLoader
    val awayTeamLogoLoader: ImageLoader
    val homeTeamName: String
    val awayTeamName: String
    val homeTeamInternationalName: String
    val awayTeamInternationalName: String
    val matchesPlayed: Int
    val homeWins: Int
    val draws: Int
    val awayWins: Int
    val homeGoals: Int
    val awayGoals: Int
}
