/*
 * Holds a settings footer's body text and link text, and compares them by value. equals and
 * hashCode both cover the two strings, so equal footers always hash alike.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

class EcSettinggsFooterUiModel(val text: String, val linkText: String) {
    override fun toString(): String {
        return "EcSettinggsFooterUiModel(text=$text, linkText=$linkText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSettinggsFooterUiModel) return false
        if (text != other.text) return false
        if (linkText != other.linkText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Hash is built in constructor order: text first, then linkText mixed in with the
        // multiplier 31.
        result = 31 * result + linkText.hashCode()
        return result
    }
}
