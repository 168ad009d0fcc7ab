/*
 * Bundles every settings page with an optional snackbar into one value that compares by content.
 * Two instances with equal page lists and equal snackbars are equal, and their hashes match.
 * create simply forwards both arguments to the constructor.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData

class AllEcSettingsPages(
    val pages: List<EcSettingsPageUiState>,
    val snackBarData: SnackbarData?,
) {
    companion object {
        fun create(
            pages: List<EcSettingsPageUiState>,
            snackBarData: SnackbarData?,
        ): AllEcSettingsPages =
            AllEcSettingsPages(pages, snackBarData)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllEcSettingsPages) return false
        if (pages != other.pages) return false
        if (snackBarData != other.snackBarData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pages.hashCode()
        // A null snackbar adds 0, which keeps the hash in line with equals treating two nulls as
        // equal.
        result = 31 * result + (snackBarData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AllEcSettingsPages(pages=$pages, snackBarData=$snackBarData)"
}
