/*
 * Holds a status and a list of standing items, with no group, and gives them value equality over
 * both fields.
 */
package com.bradara.feature.standings.data.model

class InviteeFakeGroupStandings(
    val status: GroupStandings.Status,
    val items: List<StandingItem>
) {
    override fun hashCode(): Int {
        // The hash is the status hash times 31 plus the items hash, which fits equals comparing
        // the same two fields.
        var result = status.hashCode() * 31
        result = result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteeFakeGroupStandings) return false
        if (status != other.status) return false
        if (items != other.items) return false
        return true
    }

    override fun toString(): String = "InviteeFakeGroupStandings(status=$status, items=$items)"

    companion object {
    }
}
