/*
 * Describes one settings page for one competition, combining its title, optional logo, header,
 * footer, matches and host-city models. equals and hashCode are written out over all seven
 * properties in declaration order. So page equality depends on each nested model's own equals.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettingsPageUiState(
    val competitionId: String,
    val pageTitle: String,
    val pageLogoCompResId: Int?,
    val header: EcSettingsHeaderUiModel,
    val footer: EcSettinggsFooterUiModel,
    val yourMatches: EcYourMatchesUiModel,
    val hostCity: EcSettingsHostCity
) {
    override fun hashCode(): Int {
        var result = competitionId.hashCode()
        result = 31 * result + pageTitle.hashCode()
        // A null logo resource adds 0, so pages that both lack a logo can still hash alike.
        result = 31 * result + (pageLogoCompResId?.hashCode() ?: 0)
        result = 31 * result + header.hashCode()
        result = 31 * result + footer.hashCode()
        result = 31 * result + yourMatches.hashCode()
        // The host city hashes through its runtime type. A plain EcSettingsHostCity does not
        // override equals or hashCode, so it compares by identity, and two pages holding different
        // instances of it differ.
        result = 31 * result + hostCity.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSettingsPageUiState) return false
        if (competitionId != other.competitionId) return false
        if (pageTitle != other.pageTitle) return false
        if (pageLogoCompResId != other.pageLogoCompResId) return false
        if (header != other.header) return false
        if (footer != other.footer) return false
        if (yourMatches != other.yourMatches) return false
        if (hostCity != other.hostCity) return false
        return true
    }

    override fun toString(): String {
        return "EcSettingsPageUiState(" +
                "competitionId=$competitionId, " +
                "pageTitle=$pageTitle, " +
                "pageLogoCompResId=$pageLogoCompResId, " +
                "header=$header, " +
                "footer=$footer, " +
                "yourMatches=$yourMatches, " +
                "hostCity=$hostCity" +
                ")"
    }
}
