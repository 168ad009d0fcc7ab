/*
 * Binds one match to a breakdown opener so it can be used as a no-argument click handler.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.MatchWithData

class OpenBreakdown(
    val openBreakdown: (MatchWithData) -> Unit,
    val match: MatchWithData
) : () -> Unit {
    override fun invoke() {
        openBreakdown(match)
    }
}
