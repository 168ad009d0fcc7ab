/*
 * Maps a penalty kick's result to a circle background drawable, and defines the phase name used
 * for penalty shoot-outs.
 */
@file:JvmName("LivePenaltiesKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyShoot

/**
 * A result other than GOAL or MISS gets the unknown circle.
 */
fun PenaltyShoot.getLivePenaltyBG(): Int {
    return when (this.penaltyResult) {
        PenaltyResult.GOAL -> R.drawable.uclfantasy_bg_circle_goal
        PenaltyResult.MISS -> R.drawable.uclfantasy_bg_circle_miss
        else -> R.drawable.uclfantasy_bg_circle_unknown
    }
}

const val PENALTY_PHASE = "PENALTY"
