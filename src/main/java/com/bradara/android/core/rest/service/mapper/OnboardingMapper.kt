/*
 * Builds the flat row list for the onboarding club grid, where each section is a
 * ClubsGridSectionHeader followed by its ClubGridViewModel rows. The teams come from round
 * participants and stored preferences. UEFA teams that are not placeholders are split into three
 * lists: all teams, teams in active/upcoming/current rounds, and teams from finished rounds only.
 * A selection-dependent section comes first: followed clubs for NORMAL, suggested clubs otherwise.
 * Then either the playing and knocked-out sections or a single all-teams section is added. Every
 * section is omitted when it has no rows.
 */
package com.bradara.android.core.rest.service.mapper

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.component.extensions.toTeamDataModel
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.uel.R

@StabilityInferred(parameters = 0)
object OnboardingMapper {

    fun buildTeamsDataStructure(
        context: Context,
        userCountry: UserCountryDataModel?,
        responseRoundParticipants: List<RoundParticipants>?,
        displayAll: Boolean,
        selectionType: TeamSavedType,
        gender: Gender?,
    ): List<Any> {

        val resultList = mutableListOf<Any>()
        // Only the FOLLOWING mode excludes anything: favourite teams of the requested gender are
        // dropped from every list below. In other modes this list is empty.
        val teamsFollowingIds = if (selectionType == TeamSavedType.FOLLOWING) {
            Preferences.getInstance().favouriteTeams.values.filter { it?.gender == gender }.map { it?.id }
        } else emptyList()

        // A null or empty participant list yields no sections at all, not even headers.
        if (responseRoundParticipants.isNullOrEmpty()) return emptyList()

        // Teams are not deduplicated here; buildClubSection removes repeats by id.
        val allTeams = responseRoundParticipants
            .mapNotNull { it.teams }
            .flatten()
            .filter { !it.isPlaceholder && !teamsFollowingIds.contains(it.id) && it.confederation == Confederation.UEFA }
            .sortedBy { it.displayName }

        val activeTeams = responseRoundParticipants
            .filter {
                it.round.active || (it.round.status == Round.Status.UPCOMING || it.round.status == Round.Status.CURRENT)
            }
            .mapNotNull { it.teams }
            .flatten()
            .filter { !it.isPlaceholder && !teamsFollowingIds.contains(it.id) && it.confederation == Confederation.UEFA }
            .sortedBy { it.displayName }

        val knockedOutTeams = responseRoundParticipants
            .filter { it.round.status == Round.Status.FINISHED }
            .mapNotNull { it.teams }
            .flatten()
            .distinct()
            .filter { !it.isPlaceholder && !teamsFollowingIds.contains(it.id) && it.confederation == Confederation.UEFA }
            .sortedBy { it.displayName }
            .toMutableList()

        // A team that appears in both a finished and a still-running round stays only in the
        // playing section. removeAll relies on Team equality, not on id.
        knockedOutTeams.removeAll(activeTeams)

        // Favourites and followed teams combined. The order matters: its first entry is pinned
        // first in the NORMAL section.
        val teamsFollowingTop = (Preferences.getInstance().favouriteTeams.values.filterNotNull() + Preferences.getInstance().followedTeams)
            .filter { it.id !in teamsFollowingIds }

        //Detect if it's the main teams should follow list or we want to follow a new team
        when (selectionType) {

            TeamSavedType.NORMAL -> {
                var teamsFollowingSection = allTeams.filter { it.id in teamsFollowingTop.map { f -> f.id } }
                    .toMutableList()

                // The pinned team is prepended as a duplicate, and distinctBy keeps only its first
                // occurrence. Example: teamsFollowingTop [B, A] with allTeams [A, B] gives [B, A,
                // B], then [B, A].
                teamsFollowingSection.firstOrNull { it.id == teamsFollowingTop[0].id }?.let {
                    teamsFollowingSection.add(0, it)
                }

                val preparedTeamsFollowingSection = teamsFollowingSection.distinctBy { it.id }
                    .mapNotNull { it.toTeamDataModel() }
                    .map { ClubGridViewModel(it) }

                if (preparedTeamsFollowingSection.isNotEmpty()) {
                    val headerText = context.resources.getString(R.string.onboarding_following_clubs_section_teams_following)
                    resultList.add(ClubsGridSectionHeader(titleText = headerText))
                    resultList.addAll(preparedTeamsFollowingSection)
                }
            }

            else -> {

                // Suggestions exclude followed teams of the requested gender, leaving favourites
                // that are not yet followed.
                val followingTeamsIds = Preferences.getInstance().followedTeams.filter { it.gender == gender }.map { it.id }
                val listTeamsFollowing = teamsFollowingTop.filter { !followingTeamsIds.contains(it.id) }
                val findTeamCountryCode = userCountry?.fifaCountryCode

                // An active team is suggested if its country code matches the user's FIFA code,
                // ignoring case. It is also suggested if the first active team is national and its
                // code matches, ignoring case, the generic country code of a not-yet-followed
                // favourite.
                val filtredPlayingTeams = activeTeams
                    .filter {
                        findTeamCountryCode.equals(it.countryCode, true) ||
                                (activeTeams.first().typeIsNational &&
                                        listTeamsFollowing.mapNotNull { it.genericTeamCountryCode }.map { it.lowercase() }
                                            .contains(it.countryCode?.lowercase()))
                    }
                    .distinctBy { it.id }
                    .toMutableList()

                // The first team whose code equals the user's code, case-sensitively, is moved to
                // the end of the suggestions.
                filtredPlayingTeams.firstOrNull { it.countryCode == findTeamCountryCode }?.let {
                    filtredPlayingTeams.remove(it)
                    filtredPlayingTeams.add(filtredPlayingTeams.size, it)
                }

                val preparedFilteredTeams = filtredPlayingTeams
                    .mapNotNull { it.toTeamDataModel() }
                    .map { ClubGridViewModel(it) }


                if (preparedFilteredTeams.isNotEmpty()) {
                    val headerText = context.resources.getString(R.string.onboarding_suggested_clubs_section_teams_following)
                    resultList.add(ClubsGridSectionHeader(titleText = headerText))
                    resultList.addAll(preparedFilteredTeams)
                }
            }
        }

        // The playing and knocked-out sections are shown when displayAll is false. Otherwise one
        // all-teams section replaces both.
        if (!displayAll) {
            val headerText = context.resources.getString(R.string.onboarding_following_clubs_section_teams_playing)
            resultList.addAll(buildClubSection(headerText, activeTeams))
            val knockedHeaderText = context.resources.getString(R.string.onboarding_following_clubs_section_teams_knocked_out)
            resultList.addAll(buildClubSection(knockedHeaderText, knockedOutTeams))
        } else {
            val headerText = context.resources.getString(R.string.onboarding_following_clubs_section_all_teams)
            resultList.addAll(buildClubSection(headerText, allTeams))
        }
        
        return resultList

    }


    /**
     * Returns an empty list, without a header, when no team converts to a data model. Rows are
     * deduplicated by id, keeping the first occurrence in input order.
     */
    fun buildClubSection(headerText: String, teamsData: List<Team>) = mutableListOf<Any>().also { clubSection ->

        val preparedTeams = teamsData.distinctBy { it.id }
            .mapNotNull { it.toTeamDataModel() }
            .map { ClubGridViewModel(it) }

        if (preparedTeams.isNotEmpty()) {
            clubSection.add(
                ClubsGridSectionHeader(
                    titleText = headerText
                )
            )
            clubSection.addAll(preparedTeams)
        }

    }
}
