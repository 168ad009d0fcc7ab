/*
 * Holds a replaceable list of regex strings and reports whether a URL matches any of them.
 */
package com.bradara.feature.core.utils.htmlformat

import java.util.regex.Pattern

object BlacklistedUrls {
    var patterns = listOf<String>()

    /**
     * A null or empty URL counts as blacklisted. Otherwise a pattern must match the whole URL, not
     * just a part of it, and the patterns are compiled again on each call.
     */
    fun isBlacklisted(url: String?): Boolean =
        if (url.isNullOrEmpty()) {
            true
        } else {
            patterns.forEach {
                val pattern = Pattern.compile(it)
                val matcher = pattern.matcher(url)

                if (matcher.matches()) return true
            }
            false
        }
}
