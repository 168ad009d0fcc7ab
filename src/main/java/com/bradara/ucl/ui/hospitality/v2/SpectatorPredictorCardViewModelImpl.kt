/*
 * Holds the match, its status and an optional user identity for a spectator predictor card, and is
 * used as one list item.
 */
package com.bradara.ucl.ui.hospitality.v2

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.ucl.ui.card.SpectatorPredictorCardViewModel

/**
 * Being a data class, two items with equal fields compare equal.
 */
@StabilityInferred(parameters = 0)
data class SpectatorPredictorCardViewModelImpl(
    override val matchId: String,
    override val matchStatus: MatchStatusModel,
    override val userId: String?,
    override val userEmail: String?,
    override val username: String?
) : SpectatorPredictorCardViewModel
