/*
 * Wraps a standings header title with value equality on the title alone, so models with equal
 * titles compare equal and share a hash.
 */
package com.bradara.feature.standings.compose.details.model

class StandingHeaderModel(val title: String) {
    override fun hashCode(): Int = title.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandingHeaderModel) return false
        if (title != other.title) return false
        return true
    }

    override fun toString(): String = "StandingHeaderModel(title=$title)"
}
