/*
 * Defines the string labels that classify editorial content by kind and by section, and the subset
 * of kinds that count as highlights.
 */
package com.bradara.android.core.api.eidos.datamodel

import kotlin.jvm.JvmStatic

object ContentClassification {
    /**
     * JvmStatic lets Java callers call this as a static method, and a new two-element set is built
     * on every call.
     */
    @JvmStatic
    fun highlightTypes(): Set<String> = setOf(
        Kind.HIGHLIGHTS,
        Kind.MEDIUM_HIGHLIGHTS
    )

    object Kind {
        const val FINALS = "Finals"
        const val HIGHLIGHTS = "Highlights"
        const val MEDIUM_HIGHLIGHTS = "Medium Highlights"
        const val MATCH_REVIEW = "Match Review"
        const val MATCH_REPORT = "Match Report"
        const val MATCH_BACKGROUND = "Match Background"
        const val CLASSICS = "Classics"
        const val LEGENDS = "Legends"
        const val MASTERCARD = "Mastercard"
        const val SEASON_BEST_OF = "Season Best of"
        const val SEASONAL_MESSAGE = "Seasonal Message"
    }

    object Section {
        const val EDITORIAL = "Editorial"
        const val THIRD_PARTIES_TOTW = "3rd Parties/TOTW"
    }
}
