/*
 * Holds a date for a standings date header and gives it value equality: two models are equal, and
 * hash alike, only when their dates are equal.
 */
package com.bradara.feature.standings.compose.details.model

import java.util.Date

class StandingDateHeaderModel(val date: Date) {
    override fun toString(): String = "StandingDateHeaderModel(date=$date)"

    override fun hashCode(): Int = date.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandingDateHeaderModel) return false
        if (date != other.date) return false
        return true
    }
}
