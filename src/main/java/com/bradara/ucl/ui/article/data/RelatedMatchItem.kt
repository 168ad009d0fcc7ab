/*
 * Holds article text paired with a MatchItem as one article entry, compared and hashed by both
 * values together.
 */
package com.bradara.ucl.ui.article.data

import com.bradara.android.core.ui.matchesScreen.data.MatchItem

data class RelatedMatchItem(
    val content: String,
    val matchItem: MatchItem,
) : ArticleItem() {
    // Equal only to instances of exactly this class, not subclasses
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RelatedMatchItem

        if (content != other.content) return false
        if (matchItem != other.matchItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // Folds in matchItem's hash after content's, scaled by 31, so field order matters.
        result = 31 * result + matchItem.hashCode()
        return result
    }
}
