/*
 * Footer that carries only the text of a new-updates indicator. Two instances are equal exactly
 * when their texts are equal, and the hash is the text's own hash.
 */
package com.bradara.feature.match.ui.data

class NewUpdatesIndicator(
    val text: String
) : BaseMatchUnitFooterData() {
    override fun toString(): String {
        return "NewUpdatesIndicator(text=$text)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUpdatesIndicator) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
