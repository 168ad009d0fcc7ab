/*
 * Read-only match data and optional user data that the predictor card hands to its module.
 */
package com.bradara.ucl.ui.card

import com.bradara.android.core.component.data.MatchStatusModel

interface SpectatorPredictorCardViewModel {
    val matchId: String
    val matchStatus: MatchStatusModel
    val userId: String?
    val userEmail: String?
    val username: String?
}
