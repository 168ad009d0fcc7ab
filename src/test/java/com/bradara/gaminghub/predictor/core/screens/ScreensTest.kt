package com.bradara.gaminghub.predictor.core.screens

import org.junit.Assert.assertEquals
import org.junit.Test

/** J20: the predictor opens its league leaderboard and head-to-head screens by routes filled with their arguments. */
class ScreensTest {

    @Test
    fun routesTakeTheirArguments() {
        assertEquals("/h2h/7/3", Screens.H2H.withArgs("userId" to 7, "matchDayId" to 3))
        assertEquals("/leaderboard/12/Friends/ABC/custom/league/40/5?usersNumberText=40 players",
            Screens.Leaderboard.withArgs("id" to 12, "name" to "Friends", "code" to "ABC", "type" to "custom",
                "trackingCategory" to "league", "usersNumber" to 40, "matchDayId" to 5, "usersNumberText" to "40 players"))
    }
}
