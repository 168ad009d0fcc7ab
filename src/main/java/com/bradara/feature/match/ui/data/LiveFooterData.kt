/*
 * Live footer with the current minute as text, a goal-message flag, and broadcasters.
 */
package com.bradara.feature.match.ui.data

data class LiveFooterData(
    val minute:String,
    val displayGoalMessage: Boolean,
    val broadcasters: List<BroadcasterUiModel>,
) : BaseMatchUnitFooterData()
