/*
 * Defines the values one team row on a standings card exposes, plus a method that supplies the
 * loader for the club logo image.
 */
package com.bradara.android.core.component.ui.card.standings

import com.bradara.android.core.component.ui.imageloader.ImageLoader

interface StandingsTeamRowViewModel {

    val displayRank: Boolean

    /**
     * Nullable, so a row may carry no rank.
     */
    val rank: Int?
    val teamName: String
    val teamId: String
    val points: Int
    val goalsFor: Int
    val goalsAgainst: Int
    /**
     * Stored on its own; nothing here derives it from goalsFor and goalsAgainst.
     */
    val goalDifference: Int
    val played: Int
    val win: Int
    val loose: Int
    val draw: Int
    val isFavouriteTeam: Boolean
    val isQualified: Boolean
    val isPlaying: Boolean
    val competitionId: String
    val favouriteTeamIndicatiorRes: Int

    fun clubLogoLoader(): ImageLoader
}
