package com.bradara.feature.pollgames

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * J22: the More screen's Player of the week entry shows the server's open poll; a vote goes to the server and then
 * shows as given (the voted button takes no second vote).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PollGamesJobTest {
    @Test
    fun playerOfTheWeekShowsNomineesAndTakesAVote() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Player of the week"))
        assertTrue(host.tap("Player of the week"))
        // The open poll potw-2 of the server's gaming data, its nominees in shuffled order.
        val nominees = mapOf("Theo Urban" to "250119", "Leo Young" to "250123", "Emil Conti" to "250127", "Felix Gomez" to "250131")
        assertTrue(host.runUntilShown("1/4", 30_000))
        val shown = host.texts().firstOrNull { it in nominees }
        assertTrue(host.texts().toString(), shown != null)
        assertTrue(host.tap("Vote"))
        host.run(5_000)
        assertTrue(host.tap("Vote"))
        host.run(3_000)
        // The vote is one POST that the server keeps for the poll: the voted button took no second one.
        val poll = URL("https://localhost:2020/v1/polls?competitionId=1&types=POTW&status=OPEN").readText()
        assertTrue(poll, poll.contains("\"clientVotes\": [{\"nomineeId\": \"${nominees[shown]}\", \"votes\": 1}]"))
    }
}
