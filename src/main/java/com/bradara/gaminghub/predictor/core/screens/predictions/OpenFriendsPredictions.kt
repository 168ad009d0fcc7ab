/*
 * Navigates to the friends' predictions screen for one match, passing the ids as named route
 * arguments.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.screens.Screens

class OpenFriendsPredictions(
    val navigation: NavDispatcher,
    val match: MatchWithData,
) : () -> Unit {
    override fun invoke() {
        // Both the match day id and the match id come from the inner match of the MatchWithData.
        navigation.navigate(
            Screens.FriendsPredictions.withArgs(
                "matchDayId" to match.match.matchDayId, "matchId" to match.match.id
            )
        )
    }
}
