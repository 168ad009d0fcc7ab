package com.bradara.feature.match.ui.data

/**
 * Equal only when both time and date match; a null date equals only another null date and hashes
 * as 0.
 */
class MatchDate(
    val time: String,
    val date: String?
) {
    /**
     * The text shown for the kick-off: its time, or the to-be-confirmed text held in time when
     * there is none.
     */
    val text: String
        get() = time

    override fun toString(): String {
        return "MatchDate(time=$time, date=$date)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchDate) return false
        if (time != other.time) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }
}
