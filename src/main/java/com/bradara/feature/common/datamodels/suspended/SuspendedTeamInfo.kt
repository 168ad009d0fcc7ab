package com.bradara.feature.common.datamodels.suspended

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The note shown under standings and fixtures when a team is suspended: the message and, when the
 * message holds a link, the link's text and target.
 */
@Parcelize
data class SuspendedTeamInfo(
    val message: String,
    val linkMessage: String? = null,
    val link: String? = null,
) : Parcelable {
    companion object {
        private val ANCHOR = Regex("<a\\s+[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", RegexOption.IGNORE_CASE)
        private val TAG = Regex("<[^>]+>")

        /**
         * Reads a message as the remote settings give it: plain text, optionally followed by one
         * HTML link. Null or blank gives null.
         */
        @JvmStatic
        fun parse(message: String?): SuspendedTeamInfo? {
            if (message.isNullOrBlank()) return null
            val anchor = ANCHOR.find(message)
                ?: return SuspendedTeamInfo(message.replace(TAG, "").trim())
            val text = message.substring(0, anchor.range.first).replace(TAG, "").trim()
            return SuspendedTeamInfo(
                message = "$text ",
                linkMessage = anchor.groupValues[2].replace(TAG, "").trim().ifEmpty { null },
                link = anchor.groupValues[1].ifEmpty { null },
            )
        }
    }
}
