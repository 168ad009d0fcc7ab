/*
 * Footer value for a match unit that pairs a match status with the styled text to show for it.
 * Equality and hashing cover both fields, so two footers built from the same inputs compare equal.
 */
package com.bradara.feature.match.ui.data

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

class MatchStatusFooterData(
    val status: MatchStatusModel,
    val text: ComposeStringBuilder
) : BaseMatchUnitFooterData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchStatusFooterData) return false
        // The status is compared by reference, not with equals.
        if (status !== other.status) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchStatusFooterData(status=$status, text=$text)"
    }
}
