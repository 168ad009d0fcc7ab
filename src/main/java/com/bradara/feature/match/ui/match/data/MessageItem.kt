/*
 * Wraps suspended-team information as a list item with a date and page index, and compares items
 * by the value of all three fields.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import java.util.Date

class MessageItem(
    override val date: Date,
    override val pageIndex: Int,
    val messageInfo: SuspendedTeamInfo,
) : Item(date, pageIndex) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check is on MessageItem, so an instance of any other Item subtype is never
        // equal to a MessageItem, even with the same date and page.
        if (other !is MessageItem) return false

        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (messageInfo != other.messageInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Each field is folded in as 31 times the running result plus its own hash, so two items
        // that are equal under equals always hash alike.
        result = 31 * result + pageIndex
        result = 31 * result + messageInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageItem(date=$date, pageIndex=$pageIndex, messageInfo=$messageInfo)"
    }
}
