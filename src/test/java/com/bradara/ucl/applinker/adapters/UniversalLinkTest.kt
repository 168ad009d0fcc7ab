package com.bradara.ucl.applinker.adapters

import org.junit.Assert.assertEquals
import org.junit.Test

/** J43: a universal link matches a destination when its url starts with one of the destination's patterns. */
class UniversalLinkTest {

    @Test
    fun urlMatchesByPatternPrefix() {
        val patterns = listOf("https://www.football.example/championsleague/app/hospitality/", "https://www.football.example/app/tickets")
        fun link(url: String?) = UniversalLink("hospitality", mapOf("url" to url), patterns, emptyMap())

        assertEquals(true, link("https://www.football.example/app/tickets/2040001").matchesUrl())
        assertEquals(false, link("https://www.football.example/championsleague/app/").matchesUrl())
        assertEquals(false, link(null).matchesUrl())
    }
}
