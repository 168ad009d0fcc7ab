/*
 * Decides whether a piece of content matches a user's tags.
 */
package com.bradara.android.core.helper.spectatortag

object TagContentFilter {
    fun matchesAnyTag(userTags: List<String>, contentTags: List<String>): Boolean {
        // Untagged content matches everyone, even users with no tags.
        if (contentTags.isEmpty()) return true
        return userTags.any { it in contentTags }
    }
}
