/*
 * Host-city model for the multi-city case: a title, the selected city if any, and text to show
 * when no city is set. equals and hashCode cover all three fields, so instances compare by
 * content.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

class EcSettingsMultiHostCities(
    val selectedCity: EventCompanionCity?,
    override val title: String,
    val emptyCityText: String?,
) : EcSettingsHostCity(title) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the other object to be this subclass, so a plain EcSettingsHostCity
        // with the same title is never equal to it.
        if (other !is EcSettingsMultiHostCities) return false
        if (title != other.title) return false
        if (emptyCityText != other.emptyCityText) return false
        if (selectedCity != other.selectedCity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Each nullable field adds 0 to the hash when null, which matches equals treating two
        // nulls as equal.
        result = 31 * result + (emptyCityText?.hashCode() ?: 0)
        result = 31 * result + (selectedCity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EcSettingsMultiHostCities(" +
                "title=$title, " +
                "emptyCityText=$emptyCityText, " +
                "selectedCity=$selectedCity" +
                ")"
}
