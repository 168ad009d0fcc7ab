/*
 * Follow-up after leaving a league: navigates to the leagues route with resetToRoute set, then
 * shows the leave message as a warning toast.
 */
package com.bradara.gaminghub.predictor.core.screens

import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastType

internal class LeaveLeagueDone(
    private val navigation: NavDispatcher,
    private val toast: ToastDispatcher,
    private val leaveMessage: String
) : () -> Unit {
    override fun invoke() {
        navigation.navigate(Screens.Leagues.route, resetToRoute = true)
        toast.show(leaveMessage, ToastType.Warn)
    }
}
