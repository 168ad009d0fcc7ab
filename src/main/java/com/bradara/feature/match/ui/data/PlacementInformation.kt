/*
 * Groups the data used to place a match unit: content status, an optional group name, lineup
 * status and an optional kick-off date.
 */
package com.bradara.feature.match.ui.data

import java.util.Date

class PlacementInformation(
    val contentStatus: ContentStatus,
    val groupName: String?,
    val lineupStatus: LineupStatus,
    val kickoffDate: Date?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacementInformation) return false
        // Both statuses are compared by reference, not with equals.
        if (contentStatus !== other.contentStatus) return false
        if (groupName != other.groupName) return false
        if (lineupStatus !== other.lineupStatus) return false
        // Date equality compares the millisecond time, so two Date objects for the same instant
        // match. A null date equals only another null and hashes as 0.
        if (kickoffDate != other.kickoffDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentStatus.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + lineupStatus.hashCode()
        result = 31 * result + (kickoffDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlacementInformation(contentStatus=$contentStatus, groupName=$groupName, lineupStatus=$lineupStatus, kickoffDate=$kickoffDate)"
    }
}
