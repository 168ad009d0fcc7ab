/*
 * Wraps a java.util.regex.Matcher made from the pattern's javaPattern over the given text, and
 * forwards the MatchResultCompat accessors to it. Callers advance the match through the public
 * matcher property. The position and group accessors need a successful match on that matcher
 * first, just as Matcher itself does.
 */
package com.bradara.ucl.helper.regexCompat

import java.util.regex.Matcher

class MatcherCompat(val pattern: PatternCompat, html: String) : MatchResultCompat {

    val matcher: Matcher = pattern.javaPattern.matcher(html)

    override fun end() = matcher.end()
    override fun end(group: Int) = matcher.end(group)

    override fun group(): String = matcher.group()
    override fun group(group: Int): String? = matcher.group(group)

    override fun groupCount() = matcher.groupCount()

    override fun start() = matcher.start()
    override fun start(group: Int) = matcher.start(group)

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other == null) {
            false
        } else if (other !is MatcherCompat) {
            false
        } else {
            // Matcher does not override equals, so two wrappers are equal only when they share the
            // same Matcher instance and equal patterns.
            pattern == other.pattern && matcher == other.matcher
        }
    }

    override fun hashCode(): Int {
        return pattern.hashCode() xor matcher.hashCode()
    }

    override fun toString(): String = matcher.toString()
}
