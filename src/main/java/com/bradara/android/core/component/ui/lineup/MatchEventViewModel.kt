/*
 * Exposes a match event's ids, an optional minute label and up to two optional player ids, plus
 * flags for its card, goal or substitution kind.
 */
package com.bradara.android.core.component.ui.lineup

interface MatchEventViewModel {

    fun id(): String

    fun matchId(): String

    fun minuteDisplayString(): String?

    fun primaryPlayerId(): String?

    fun secondaryPlayerId(): String?

    val isYellowCard: Boolean
    val isRedCard: Boolean
    val isRedYellowCard: Boolean
    val isScoredGoal: Boolean
    val isOwnGoal: Boolean
    val isSubstitution: Boolean
}
