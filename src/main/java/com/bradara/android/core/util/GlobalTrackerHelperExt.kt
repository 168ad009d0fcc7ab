/*
 * Sends the user's chosen team and followed teams to GlobalTracker as USER_PROPERTY events. The
 * property key depends on the team's competition id, gender or national-team flag, and a missing
 * gender counts as male.
 */
package com.bradara.android.core.util

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker

/**
 * Competition ids "1", "14" and "2019" each map to their own club key; any other id is split into
 * the men's and women's favourite-team keys.
 */
fun trackSelectedTeam(selectedTeam: PreferencesTeam, withoutInternationalName: Boolean) {
    // The international name is sent only when withoutInternationalName is true; otherwise the
    // property value is null.
    val name = if (withoutInternationalName) {
        selectedTeam.internationalName
    } else {
        null
    }

    val trackingEvent = when (selectedTeam.competitionId) {
        "1" -> {
            DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_ucl_club", name)
        }
        "14" -> {
            DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_uel_club", name)
        }
        "2019" -> {
            DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_uecl_club", name)
        }
        else -> {
            when (selectedTeam.gender ?: Gender.MALE) {
                Gender.MALE -> DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_fav_team", name)
                Gender.FEMALE -> DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_wfav_team", name)
            }
        }
    }
    GlobalTracker.instance.dispatchEvent(trackingEvent)
}

fun trackFollowingTeams(followingTeams: List<PreferencesTeam>?, selectedTeam: PreferencesTeam?) {
    // Keeps the followed teams whose gender and national-team flag match the selected team's; when
    // selectedTeam is null, only teams with both fields null are kept.
    val filteredList = followingTeams?.filter { team ->
        team.gender == selectedTeam?.gender && team.nationalTeam == selectedTeam?.nationalTeam
    }
    // A null or empty result becomes "--"; otherwise the names are joined with "|", so teams A and
    // B give "A|B".
    val followingTeamsName = if (filteredList.isNullOrEmpty()) {
        "--"
    } else {
        filteredList.map { team ->
            team.internationalName
        }.joinToString("|")
    }

    // Nothing is sent without a selected team. National teams use a key chosen by gender, and
    // every other team, including one with a null flag, uses the clubs key.
    selectedTeam?.let { team ->
        val trackingEvent = if (team.nationalTeam == true) {
            when (team.gender ?: Gender.MALE) {
                Gender.MALE -> DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_following_teams", followingTeamsName)
                Gender.FEMALE -> DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_wfollowing_teams", followingTeamsName)
            }
        } else {
            DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_following_clubs", followingTeamsName)
        }
        GlobalTracker.instance.dispatchEvent(trackingEvent)
    }
}
