/*
 * Keeps club id and logo URL pairs in memory; a lookup returns the URL of the first pair whose id
 * matches, or null.
 */
package com.bradara.android.core.component.ui.compose.clublogo

object ClubLogoCache {
    val logos = hashSetOf<Pair<String, String?>>()

    fun findLogoUrl(clubId: String?): String? {
        return clubId?.let {
            logos.find { it.first == clubId }?.second
        }
    }
}
