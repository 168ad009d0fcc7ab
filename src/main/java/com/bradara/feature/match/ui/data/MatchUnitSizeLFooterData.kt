/*
 * Footer that nests two other footers so a larger unit can show a first and a second footer
 * together. Because it is itself a footer, either slot may hold another instance of this class.
 */
package com.bradara.feature.match.ui.data

class MatchUnitSizeLFooterData(
    val firstFooterData: BaseMatchUnitFooterData,
    val secondFooterData: BaseMatchUnitFooterData
) : BaseMatchUnitFooterData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchUnitSizeLFooterData) return false
        // Order matters here: swapping the two footers gives an unequal value.
        if (firstFooterData != other.firstFooterData) return false
        if (secondFooterData != other.secondFooterData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstFooterData.hashCode()
        result = 31 * result + secondFooterData.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchUnitSizeLFooterData(firstFooterData=$firstFooterData, secondFooterData=$secondFooterData)"
    }
}
