package com.bradara.ucl.applinker.adapters

import org.junit.Assert.assertEquals
import org.junit.Test

/** J43: a universal link is this app's when its url holds one of the app's competition slugs. */
class UniversalLinkTest {

    @Test
    fun urlMatchesWhenItHoldsAnAppSlug() {
        val slugs = listOf("uefaeuropaleague")
        fun link(url: String?) = UniversalLink("hospitality", mapOf("url" to url), slugs, emptyMap())

        assertEquals(true, link("https://www.bradara.com/uefaeuropaleague/app/hospitality/").matchesUrl())
        assertEquals(true, link("uefaeuropaleague://ticketing").matchesUrl())
        assertEquals(false, link("https://www.bradara.com/championsleague/app/").matchesUrl())
        assertEquals(false, link(null).matchesUrl())
    }
}
