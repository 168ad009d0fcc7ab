/*
 * Match event subtypes kept for Parceler-serialised data, with a static converter onto the
 * EventSubTypeModel enum.
 */
package com.bradara.android.core.rest.model.match;

import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.EventSubTypeModel;

import org.parceler.Parcel;

@Deprecated
@Parcel
public enum MatchEventSubType {
    MISS, GOAL, OWN_GOAL, PENALTY_GOAL,
    FULL_TIME, SECOND_YELLOW_CARD;

    /**
     * Converts enum from deprecated MatchEventSubType to superseding EventSubTypeModel
     */
    @Nullable
    public static EventSubTypeModel toNewType(@Nullable final MatchEventSubType type) {
        // A null input returns null, and each handled constant maps to the EventSubTypeModel
        // constant of the same name, for example PENALTY_GOAL to EventSubTypeModel.PENALTY_GOAL.
        @Nullable EventSubTypeModel model = null;
        if (type != null) {
            switch (type) {
                case MISS:
                    model = EventSubTypeModel.MISS;
                    break;
                case GOAL:
                    model = EventSubTypeModel.GOAL;
                    break;
                case OWN_GOAL:
                    model = EventSubTypeModel.OWN_GOAL;
                    break;
                case PENALTY_GOAL:
                    model = EventSubTypeModel.PENALTY_GOAL;
                    break;
                case FULL_TIME:
                    model = EventSubTypeModel.FULL_TIME;
                    break;
            }
        }
        return model;
    }
}
