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

    fun getFavouriteTeams(gender: Gender): ArrayList<String?>

    fun clearFavourites(gender: Gender)

    /**
     * Favourites are read and cleared per gender; each saved team carries its competition, its
     * optional group id and the competition's name.
     */
    fun saveFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        groupId: String?,
        competitionName: String?
    )

    fun removeFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        groupId: String?,
        competitionName: String?
    )

    /**
     * Takes only a draw id, unlike the per-team removal above.
     */
    fun removeDraw(drawId: String)
}
