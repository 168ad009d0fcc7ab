/*
 * Orders elements by Team international name. Non-Team elements throw ClassCastException, and null
 * names sort first.
 */
package com.bradara.android.core.history.service

import com.bradara.feature.common.api.competition.models.Team

class TeamComparator<T> : Comparator<T> {

    override fun compare(team1: T, team2: T): Int {
        return compareValues((team1 as Team).internationalName, (team2 as Team).internationalName)
    }

}
