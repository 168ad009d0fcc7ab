/*
 * Wraps a settings header's single text string, and its equality and hash depend only on that
 * string.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

class EcSettingsHeaderUiModel(val text: String) {
    override fun toString(): String {
        return "EcSettingsHeaderUiModel(text=$text)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSettingsHeaderUiModel) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
