package com.bradara.ucl.helper.regexCompat

import java.util.regex.Pattern

/**
 * A regular expression with named groups, "(?<name>...)", that can tell the number of each named
 * group, so matches can be read by name.
 */
class PatternCompat(val pattern: String) {

    val javaPattern: Pattern = Pattern.compile(pattern)

    /**
     * Offsets in [pattern] of the opening parenthesis of every capturing group, in group order.
     */
    private val groupStarts = ArrayList<Int>()

    /**
     * Each group name with the place of its groups in [pattern]: from the opening parenthesis to
     * just after the closing '>' of the name. Null when the pattern has no named group.
     */
    val groupInfo: Map<String, List<GroupInfoCompat>>? = extractGroupInfo().takeIf { it.isNotEmpty() }

    /**
     * The group names, filled in by the first reader that needs them.
     */
    var groupNames: List<String>? = null

    private fun extractGroupInfo(): Map<String, List<GroupInfoCompat>> {
        val result = LinkedHashMap<String, MutableList<GroupInfoCompat>>()
        var inCharClass = false
        var i = 0
        while (i < pattern.length) {
            when (pattern[i]) {
                // An escaped character never opens a group, and quoted text up to \E is literal.
                '\\' -> if (pattern.startsWith("\\Q", i)) {
                    val quoteEnd = pattern.indexOf("\\E", i + 2)
                    i = if (quoteEnd < 0) pattern.length else quoteEnd + 1
                } else {
                    i++
                }
                '[' -> inCharClass = true
                ']' -> inCharClass = false
                '(' -> if (!inCharClass) {
                    if (pattern.startsWith("(?<", i) && !pattern.startsWith("(?<=", i) && !pattern.startsWith("(?<!", i)) {
                        val nameEnd = pattern.indexOf('>', i)
                        if (nameEnd > 0) {
                            groupStarts.add(i)
                            result.getOrPut(pattern.substring(i + 3, nameEnd)) { ArrayList() }
                                .add(GroupInfoCompat(i, nameEnd + 1))
                        }
                    } else if (!pattern.startsWith("(?", i)) {
                        groupStarts.add(i)
                    }
                }
            }
            i++
        }
        return result
    }

    override fun equals(other: Any?): Boolean =
        other === this || (other is PatternCompat && other.pattern == pattern)

    override fun hashCode(): Int = pattern.hashCode()

    override fun toString(): String = pattern

    companion object {
        /**
         * The 0-based index, among all capturing groups, of the first group with that name; -1
         * when no group has it. Group number n of a match is index + 1.
         */
        fun indexOf(patternCompat: PatternCompat, name: String?): Int {
            val info = patternCompat.groupInfo?.get(name)?.firstOrNull() ?: return -1
            return patternCompat.groupStarts.indexOf(info.start)
        }
    }
}
