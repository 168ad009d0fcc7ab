/*
 * Pairs a team with its most recent round, which may be absent.
 */
package com.bradara.android.core.component.data

import com.bradara.android.core.api.match.model.Round
import com.bradara.android.core.api.match.model.Team

data class TeamWithLatestRound(
    val team: Team,
    val round: Round?
)
