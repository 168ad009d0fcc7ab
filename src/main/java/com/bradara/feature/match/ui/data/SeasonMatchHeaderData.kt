/*
 * Header for a season match unit: a title plus optional stadium and city names.
 */
package com.bradara.feature.match.ui.data

class SeasonMatchHeaderData(
    title: String,
    val stadiumName: String?,
    val cityName: String?
) : BaseMatchUnitHeaderData(title) {
    /**
     * The title is kept in a private field and returned by the overridden title property, so reads
     * of title go to this copy rather than to whatever the base class stores.
     */
    private val headerTitle: String = title

    override val title: String
        get() = headerTitle

    override fun toString(): String {
        return "SeasonMatchHeaderData(title=$headerTitle, stadiumName=$stadiumName, cityName=$cityName)"
    }

    /**
     * Equality, the hash and the text form all use this copy together with the stadium and city. A
     * null name equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonMatchHeaderData) return false
        if (headerTitle != other.headerTitle) return false
        if (stadiumName != other.stadiumName) return false
        if (cityName != other.cityName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = headerTitle.hashCode()
        result = 31 * result + (stadiumName?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        return result
    }
}
