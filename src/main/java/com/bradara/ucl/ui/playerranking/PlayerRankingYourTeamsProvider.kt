/*
 * Builds the list of teams the user cares about for the gender of a given competition, read from
 * the stored preferences. The favourite team comes first, then the followed teams. Each is wrapped
 * as TeamData, with logo data built from its generic logo urls and the optional badge url format.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.playerranking.IPlayerRankingYourTeamsProvider

class PlayerRankingYourTeamsProvider(
    private val preferences: Preferences
) : IPlayerRankingYourTeamsProvider {
    override fun getYourTeams(competitionId: String, url: String?): ArrayList<TeamData> {
        // The competition's first listed gender is used, and male is assumed when the list is
        // empty.
        val gender = UefaCoreConfiguration.findCompetitionInDistribution(
            competitionId
        ).gender.firstOrNull() ?: Gender.MALE

        val teams = arrayListOf<PreferencesTeam>()
        // The map holds one favourite per gender, and nothing is added when the gender has no
        // entry.
        preferences.favouriteTeams[gender]?.let(teams::add)
        teams += preferences.getFollowedTeamsByGender(gender)

        // mapTo sizes the ArrayList to the team count up front and keeps the
        // favourite-then-followed order.
        return teams.mapTo(ArrayList(teams.size)) {
            object : TeamData {
                override val teamId = it.id
                override val name = it.displayName
                /**
                 * A null url is passed on unchanged to the logo builder.
                 */
                override val logoData = ClubLogoDataBuilder.buildDataModel(
                    bigLogoUrl = it.geneircTeamBigLogoUrl,
                    mediumLogoUrl = it.genericTeamMediumLogoUrl,
                    smallLogoUrl = it.genericTeamLogoUrl,
                    teamCode = it.genericTeamCountryCode,
                    badgeUrlFormat = url
                )
            }
        }
    }
}
