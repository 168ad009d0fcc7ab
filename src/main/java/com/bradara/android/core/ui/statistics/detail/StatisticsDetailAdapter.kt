/*
 * Adapter for mixed items that passes each item to a team row delegate or a player row delegate.
 * Both delegates share the competition id.
 */
package com.bradara.android.core.ui.statistics.detail

import com.bradara.android.core.ui.adapter.AnimatedDelegationAdapter
import com.bradara.android.core.ui.component.rows.player.PlayerRowAdapterDelegate

class StatisticsDetailAdapter(competitionId: String) : AnimatedDelegationAdapter<Any>() {

    init {
        delegatesManager
            .addDelegate(StatisticsTeamDetailRowDelegate(competitionId))
            .addDelegate(PlayerRowAdapterDelegate(competitionId))
    }
}
