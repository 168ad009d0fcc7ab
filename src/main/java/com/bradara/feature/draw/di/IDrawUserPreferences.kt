package com.bradara.feature.draw.di

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.draw.api.models.DrawAPIModel

/**
 * Access user-storable preferences from here.
 * Each time you add a new one, make a note here of which feature/module added it, wherever you add it.
 */
interface IDrawUserPreferences {
    // Draw module
    fun getPreferredTeam(gender: Gender): String?

    fun getFavouriteTeams(gender: Gender): ArrayList<DrawAPIModel.Round.Pot.Team>

    fun clearFavourites(gender: Gender)

    /**
     * Favourites are read and cleared per gender; each saved team carries its competition, draw
     * and optional group ids.
     */
    fun saveFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        drawId: String,
        groupId: String?
    )

    fun removeFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        drawId: String,
        groupId: String?
    )

    /**
     * Takes only a draw id, unlike the per-team removal above.
     */
    fun removeDraw(drawId: String)
}
