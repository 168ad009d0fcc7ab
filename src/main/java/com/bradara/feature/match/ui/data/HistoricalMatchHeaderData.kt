/*
 * Header for a historical match, made of left and right side texts with an optional match label
 * between them. It passes a null title to the base header, so the inherited title is always null.
 */
package com.bradara.feature.match.ui.data

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class HistoricalMatchHeaderData private constructor(
    val leftMatchHeaderData: SideHeaderData,
    val matchLabel: String?,
    val rightMatchHeaderData: SideHeaderData,
) : BaseMatchUnitHeaderData(null) {

    /**
     * The text shown on one side of the header; title1 is skipped when null.
     */
    data class SideHeaderData(val title1: String?)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoricalMatchHeaderData) return false
        return true
    }

    override fun hashCode(): Int {
        return HistoricalMatchHeaderData::class.hashCode()
    }

    override fun toString(): String {
        return "HistoricalMatchHeaderData(title=$title, secundaryTitle=$title)"
    }
}
