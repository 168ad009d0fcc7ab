/*
 * Exposes two teams' detail args, their injury lists and an active flag.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

interface InjuriesHolder {
    val homeTeamArgs: TeamDetailArgs
    val awayTeamArgs: TeamDetailArgs
    val homeInjuries: List<InjuredPlayerViewModel>
    val awayInjuries: List<InjuredPlayerViewModel>
    val isActive: Boolean
}
