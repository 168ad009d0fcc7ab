/*
 * Pairs text with a match item, so items differing only in competition compare equal.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.match.ui.match.data.MatchItem

data class RelatedMatchItem(
    val content : String,
    val matchItem: MatchItem,
    val competitionId: String
) : ArticleItem() {

    // Equality and hash code ignore competitionId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other class is never equal.
        if (javaClass != other?.javaClass) return false

        other as RelatedMatchItem

        if (content != other.content) return false
        if (matchItem != other.matchItem) return false

        return true
    }

    /**
     * Hashes only the fields that equals compares, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + matchItem.hashCode()
        return result
    }
}
