/*
 * Picks the match day in progress: each extension walks mdDetails in iteration order and returns,
 * as detail or key, the first entry whose mds is the LIVE, SUBSTITUTION or TRANSFER value, else
 * null.
 */
package com.bradara.gaminghub.uclfantasy.business.domain

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.MatchDayDetail

fun GameDay.getCurrentMatchDay(): MatchDayDetail? {
    for ((_, matchDayDetail) in mdDetails) {
        return when (matchDayDetail.mds) {
            FixtureStates.LIVE.value -> {
                matchDayDetail
            }
            FixtureStates.SUBSTITUTION.value -> {
                matchDayDetail
            }
            FixtureStates.TRANSFER.value -> {
                matchDayDetail
            }
            else -> {
                // Reaching continue skips the return, so for entries in another state followed by
                // TRANSFER the second entry wins.
                continue
            }
        }
    }
    return null
}

fun GameDay.getCurrentMatchDayId(): String? {
    for ((id, matchDayDetail) in mdDetails) {
        return when (matchDayDetail.mds) {
            FixtureStates.LIVE.value -> {
                id
            }
            FixtureStates.SUBSTITUTION.value -> {
                id
            }
            FixtureStates.TRANSFER.value -> {
                id
            }
            else -> {
                continue
            }
        }
    }
    return null
}
