/*
 * Parcelable enum of match event kinds, so values can be passed between Android components through
 * a Parcel.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class EventTypeModel : Parcelable {
    YELLOW_CARD,
    RED_CARD,
    GOAL,
    SUBSTITUTION,
    PENALTY,
    SHOT_BLOCKED,
    SHOT_WIDE,
    SHOT_ON_GOAL,
    OFFSIDE,
    CORNER,
    FOUL,
    ASSIST,
    START_PHASE,
    END_PHASE,
    EXTRA_TIME,
    PAUSE,
    RESUME,
    CHANGE_PHASE,
    INJURY_TIME,
    RED_YELLOW_CARD,
    FREE_KICK,
    SAVE,
    DISALLOWED_GOAL,
    VAR_CHECK,
    TACKLE,
    ATTACK,
    SOLO_RUN,
    RECOVERED_BALL,
    KICK_OFF,
    WARNING,
    ORGANIZED_ATTACK,
    FAST_ACTION,
    THROW_IN,
    PASS,
    FAST_ATTACK,
    LOST_BALL,
    DROPPED_BALL,
    GOAL_OPPORTUNITY,
    /**
     * EXT_TIME is a separate constant from EXTRA_TIME; valueOf and name treat them as distinct
     * values.
     */
    EXT_TIME,
}
