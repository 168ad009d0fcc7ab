/*
 * A PodcastItem that wraps sponsor bar data. Its equality, hash code and toString depend only on
 * that model, as a data class's would.
 */
package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData

class SponsorBarItem(configModel: ConfigSponsorBarComponentData) : PodcastItem() {

    /**
     * Stored under the wider SponsorBarComponentData type, so readers see only that type's
     * members.
     */
    val srpModel: SponsorBarComponentData = configModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsorBarItem) return false
        return srpModel == other.srpModel
    }

    override fun hashCode(): Int = srpModel.hashCode()

    override fun toString(): String = "SponsorBarItem(srpModel=$srpModel)"
}
