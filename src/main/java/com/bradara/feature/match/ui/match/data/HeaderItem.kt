/*
 * Competition header entry in the match list, carrying labels, season, theme and the locale
 * captured when it was built. The secondary constructor always leaves it unpromoted, and copy is
 * how isPromotedHeader is changed while the rest is kept. equals and hashCode cover every field,
 * locale included, so an otherwise identical header built under another locale counts as a
 * different item.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import java.util.Date
import java.util.Locale

class HeaderItem(
    override val date: Date,
    override val pageIndex: Int,
    val subtitle: String,
    val competitionId: String,
    val competitionLabel: String,
    val displayCompetitionHeaders: Boolean,
    val isPromotedHeader: Boolean,
    val seasonYear: String?,
    val themePhase: ThemeCompetitionPhase?,
    val theme: Theme,
    val currentLocale: Locale = LanguageHelper.getLocale()
) : Item(date, pageIndex) {

    /**
     * Constructor for callers that don't set promotion. It fixes isPromotedHeader to false, and
     * currentLocale falls back to its default, which is read from LanguageHelper at construction
     * time.
     */
    constructor(
        date: Date,
        pageIndex: Int,
        subtitle: String,
        competitionId: String,
        competitionLabel: String,
        displayCompetitionHeaders: Boolean,
        seasonYear: String?,
        themePhase: ThemeCompetitionPhase?,
        theme: Theme
    ) : this(
        date = date,
        pageIndex = pageIndex,
        subtitle = subtitle,
        competitionId = competitionId,
        competitionLabel = competitionLabel,
        displayCompetitionHeaders = displayCompetitionHeaders,
        isPromotedHeader = false,
        seasonYear = seasonYear,
        themePhase = themePhase,
        theme = theme
    )

    /**
     * The same header with isPromotedHeader set, as a data class copy makes it; every other field,
     * locale included, is kept.
     */
    fun copy(isPromotedHeader: Boolean = this.isPromotedHeader) = HeaderItem(
        date, pageIndex, subtitle, competitionId, competitionLabel, displayCompetitionHeaders,
        isPromotedHeader, seasonYear, themePhase, theme, currentLocale
    )

    /**
     * Folds all eleven fields with multiplier 31, in the same order equals checks them. A null
     * seasonYear or themePhase adds 0, so headers that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var x = date.hashCode()
        x = x * 31 + pageIndex
        x = x * 31 + subtitle.hashCode()
        x = x * 31 + competitionId.hashCode()
        x = x * 31 + competitionLabel.hashCode()
        x = x * 31 + displayCompetitionHeaders.hashCode()
        x = x * 31 + isPromotedHeader.hashCode()
        x = x * 31 + (seasonYear?.hashCode() ?: 0)
        x = x * 31 + (themePhase?.hashCode() ?: 0)
        x = x * 31 + theme.hashCode()
        x = x * 31 + currentLocale.hashCode()
        return x
    }

    /**
     * Any single differing field makes two headers unequal. A header copied with a different
     * isPromotedHeader therefore is not equal to its source, and a promotion change shows up as a
     * changed item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false
        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (subtitle != other.subtitle) return false
        if (competitionId != other.competitionId) return false
        if (competitionLabel != other.competitionLabel) return false
        if (displayCompetitionHeaders != other.displayCompetitionHeaders) return false
        if (isPromotedHeader != other.isPromotedHeader) return false
        if (seasonYear != other.seasonYear) return false
        if (themePhase != other.themePhase) return false
        if (theme != other.theme) return false
        if (currentLocale != other.currentLocale) return false
        return true
    }

    override fun toString(): String {
        return "HeaderItem(" +
                "date=$date, " +
                "pageIndex=$pageIndex, " +
                "subtitle=$subtitle, " +
                "competitionId=$competitionId, " +
                "competitionLabel=$competitionLabel, " +
                "displayCompetitionHeaders=$displayCompetitionHeaders, " +
                "isPromotedHeader=$isPromotedHeader, " +
                "seasonYear=$seasonYear, " +
                "themePhase=$themePhase, " +
                "theme=$theme, " +
                "currentLocale=$currentLocale)"
    }

}
