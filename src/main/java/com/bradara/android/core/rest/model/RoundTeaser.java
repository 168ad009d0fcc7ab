/*
 * Holds a round's summary data from the REST model and exposes it through RoundDataModel,
 * translating its own enums into the component-layer model enums. isValid requires id, mode,
 * display name and short name, while mode type, phase and order may be absent. Parceler serializes
 * its public fields through RoundTeaser$$Parcelable, and equality and hashing cover all eight of
 * those fields. Instances order by their position in the competition.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.component.data.RoundDataModel;
import com.bradara.android.core.component.data.RoundModeModel;
import com.bradara.android.core.component.data.RoundModeTypeModel;

import org.parceler.Parcel;

@Parcel
@Deprecated
public class RoundTeaser implements Validatable, Comparable<RoundTeaser>, RoundDataModel {

    public String id;
    public Round.Mode mode;
    public Round.ModeType modeType;
    public String displayName;
    public String displayShortName;
    /**
     * Default when the source gives no order.
     */
    public Integer orderInCompetition = Integer.MAX_VALUE;
    public boolean active = false;
    public CompetitionPhase phase;

    public RoundTeaser() {
        // Empty default constructor
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public RoundModeModel getMode() {
        // KNOCK_OUT and GROUP map to their model counterparts; FINAL and any other constant fall
        // through to FINAL.
        switch (mode) {
            case KNOCK_OUT:
                return RoundModeModel.KNOCK_OUT;
            case GROUP:
                return RoundModeModel.GROUP;
            case FINAL:
            default:
                return RoundModeModel.FINAL;
        }
    }

    @Nullable
    @Override
    public RoundModeTypeModel getModeType() {
        // A null mode type, or a constant without a case here, gives null rather than a default.
        if (modeType != null) {
            switch (modeType) {
                case GROUP:
                    return RoundModeTypeModel.GROUP;
                case KNOCK_OUT_TWO_LEGS:
                    return RoundModeTypeModel.KNOCK_OUT_TWO_LEGS;
                case KNOCK_OUT_ONE_LEG:
                    return RoundModeTypeModel.KNOCK_OUT_ONE_LEG;
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    @Override
    public String getDisplayShortName() {
        // Surrounding whitespace is trimmed on every call; the stored field keeps it.
        return displayShortName.trim();
    }

    @Override
    public int getOrderInCompetition() {
        // Unboxes the stored Integer.
        return orderInCompetition;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @CallSuper
    @Override
    public boolean isValid() {
        // Only these four fields are required, checked left to right so the first missing one ends
        // the check; overriding subclasses must call this version, as @CallSuper marks.
        return Validator.nonEmpty(id)
                && Validator.nonNull(mode)
                && Validator.nonEmpty(displayName)
                && Validator.nonEmpty(displayShortName);
    }

    @Nullable
    @Override
    public CompetitionPhaseModel getPhase() {
        return phase == null ? null : phase.toPhaseModel();
    }

    /**
     * Final so subclasses cannot change it; all eight fields are compared, enums by reference and
     * strings and the boxed order by equals, with null matching only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundTeaser)) {
            return false;
        }

        RoundTeaser that = (RoundTeaser) o;

        return active == that.active
                && (id != null ? id.equals(that.id) : that.id == null)
                && mode == that.mode
                && modeType == that.modeType
                && (displayName != null ? displayName.equals(that.displayName) : that.displayName == null)
                && (displayShortName != null ? displayShortName.equals(that.displayShortName) : that.displayShortName == null)
                && (orderInCompetition != null ? orderInCompetition.equals(that.orderInCompetition) : that.orderInCompetition == null)
                && phase == that.phase;

    }

    @Override
    public final int hashCode() {
        // Combines the same eight fields as equals with the usual 31 multiplier, so equal
        // instances hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (modeType != null ? modeType.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (displayShortName != null ? displayShortName.hashCode() : 0);
        result = 31 * result + (orderInCompetition != null ? orderInCompetition.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (phase != null ? phase.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("RoundTeaser{id='")
                .append(id).append('\'')
                .append(", mode=").append(mode)
                .append(", modeType=").append(modeType)
                .append(", displayName='").append(displayName).append('\'')
                .append(", displayShortName='").append(displayShortName).append('\'')
                .append(", orderInCompetition=").append(orderInCompetition)
                .append(", active=").append(active)
                .append(", phase=").append(phase)
                .append('}')
                .toString();
    }

    @Override
    public int compareTo(@NonNull RoundTeaser other) {
        // Negative, zero or positive as this round's order is before, equal to or after the
        // other's; for orders 2 and 5 it returns -3.
        return getOrderInCompetition() - other.getOrderInCompetition();
    }
}
