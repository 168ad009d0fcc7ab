/*
 * Singleton footer meaning a unit shows no footer. As an object it has a single instance, so
 * equality comes down to identity.
 */
package com.bradara.feature.match.ui.data

object NoFooterData : BaseMatchUnitFooterData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoFooterData) return false
        return true
    }

    override fun hashCode(): Int {
        // A fixed constant gives the single instance one stable hash.
        return 647625767
    }

    override fun toString(): String {
        return "NoFooterData"
    }
}
