/*
 * Lists the match event kinds of the older REST model and converts each one to its EventTypeModel
 * counterpart through toNewType. The enum is marked for Parceler, and MatchEventType$$Parcelable
 * carries it by constant name.
 */
package com.bradara.android.core.rest.model.match;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.EventTypeModel;

import org.parceler.Parcel;

@Parcel
@Deprecated
public enum MatchEventType {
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
    EXT_TIME,
    PAUSE,
    RESUME,
    CHANGE_PHASE,
    RED_YELLOW_CARD,
    FREE_KICK,
    SAVE,
    KICK_OFF,
    WARNING,
    DISALLOWED_GOAL,
    VAR_CHECK;

    /**
     * Maps each constant to the EventTypeModel of the same name, except RED_CARD, whose result
     * depends on the subtype. A null oldType makes the switch throw NullPointerException, and the
     * subtype is ignored for every other type.
     */
    @Nullable
    public static EventTypeModel toNewType(@NonNull final MatchEventType oldType, @Nullable final MatchEventSubType oldSubType) {
        switch (oldType) {
            case YELLOW_CARD:
                return EventTypeModel.YELLOW_CARD;
            case RED_CARD:
                // Example: RED_CARD with SECOND_YELLOW_CARD gives RED_YELLOW_CARD, while RED_CARD
                // with a null or any other subtype gives plain RED_CARD; a RED_YELLOW_CARD type
                // maps to RED_YELLOW_CARD directly.
                if (oldSubType != null && oldSubType.equals(MatchEventSubType.SECOND_YELLOW_CARD)) {
                    return EventTypeModel.RED_YELLOW_CARD;
                } else {
                    return EventTypeModel.RED_CARD;
                }
            case GOAL:
                return EventTypeModel.GOAL;
            case SUBSTITUTION:
                return EventTypeModel.SUBSTITUTION;
            case PENALTY:
                return EventTypeModel.PENALTY;
            case SHOT_BLOCKED:
                return EventTypeModel.SHOT_BLOCKED;
            case SHOT_WIDE:
                return EventTypeModel.SHOT_WIDE;
            case SHOT_ON_GOAL:
                return EventTypeModel.SHOT_ON_GOAL;
            case OFFSIDE:
                return EventTypeModel.OFFSIDE;
            case CORNER:
                return EventTypeModel.CORNER;
            case FOUL:
                return EventTypeModel.FOUL;
            case ASSIST:
                return EventTypeModel.ASSIST;
            case START_PHASE:
                return EventTypeModel.START_PHASE;
            case END_PHASE:
                return EventTypeModel.END_PHASE;
            // EXTRA_TIME and EXT_TIME stay distinct here and map to separate EventTypeModel
            // constants.
            case EXTRA_TIME:
                return EventTypeModel.EXTRA_TIME;
            case PAUSE:
                return EventTypeModel.PAUSE;
            case RESUME:
                return EventTypeModel.RESUME;
            case CHANGE_PHASE:
                return EventTypeModel.CHANGE_PHASE;
            case RED_YELLOW_CARD:
                return EventTypeModel.RED_YELLOW_CARD;
            case FREE_KICK:
                return EventTypeModel.FREE_KICK;
            case SAVE:
                return EventTypeModel.SAVE;
            case KICK_OFF:
                return EventTypeModel.KICK_OFF;
            case WARNING:
                return EventTypeModel.WARNING;
            case DISALLOWED_GOAL:
                return EventTypeModel.DISALLOWED_GOAL;
            case VAR_CHECK:
                return EventTypeModel.VAR_CHECK;
            // EXT_TIME is declared next to EXTRA_TIME but handled last; case order does not change
            // the result.
            case EXT_TIME:
                return EventTypeModel.EXT_TIME;
        }

        // Every current constant has a case, so this null is reached only by a constant added
        // without one.
        return null;
    }
}
