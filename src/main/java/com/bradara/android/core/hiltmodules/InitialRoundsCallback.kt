package com.bradara.android.core.hiltmodules

import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.feature.common.datamodels.general.Round

internal class InitialRoundsCallback(
    private val callback: (Round) -> Unit
) : Function1<List<RoundWithMatchdays>?, Unit> {

    /**
     * A null list calls nothing. The callback runs once per active round in list order, so it may
     * run several times or never.
     */
    override fun invoke(p1: List<RoundWithMatchdays>?) {
        p1?.forEach { it.round.takeIf { round ->
            round.active
        }?.let {
            callback(it)
        } }
    }
}
