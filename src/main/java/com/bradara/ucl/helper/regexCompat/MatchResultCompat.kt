package com.bradara.ucl.helper.regexCompat

/**
 * The result of a match of a [PatternCompat], read like java.util.regex.MatchResult.
 */
interface MatchResultCompat {
    fun end(): Int
    fun end(group: Int): Int
    fun group(): String
    fun group(group: Int): String?
    fun groupCount(): Int
    fun start(): Int
    fun start(group: Int): Int
}
