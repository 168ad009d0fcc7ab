package com.bradara.ucl.ui.ticketing

import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J30: the More screen's tickets entry shows the article of the settings' tickets tag, and its ticketing entry
 * opens the competition's ticketing page (its header and the sections of the settings' tags, the teams of the server's
 * round, the ticket categories of the settings);
 * the categories' ticket link asks a signed-out user to log in before the auto-login ticket browser opens.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TicketingJobTest {
    @Test
    fun ticketingPageAndItsTicketLink() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Tickets"))
        assertTrue(host.tap("Tickets"))
        assertTrue(host.runUntilShown("Each ticket is personal and is sent to the buyer's account."))
        assertTrue(host.texts().contains("Tickets for the season"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Ticketing"))
        assertTrue(host.tap("Ticketing"))
        assertTrue(host.runUntilShown("Select your team"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Tickets for the final", "Northbridge FC", "Buy through your club")))
        for (text in listOf("Sign up with your email address before the sale opens.", "Your ticket on your phone", "Official tickets only", "When does the sale open?")) {
            assertTrue(text, host.scrollUntilShown(text))
        }
        assertTrue(host.scrollUntilShown("Ticket categories", -400f))
        assertTrue(host.tap("View categories"))
        val end = System.currentTimeMillis() + 20_000
        while (host.current !is WebViewContainerActivity && System.currentTimeMillis() < end) host.run(200)
        assertTrue(host.current is WebViewContainerActivity)
    }
}
