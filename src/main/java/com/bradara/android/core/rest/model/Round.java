/*
 * Competition round model that extends RoundTeaser with legs, match days, metadata and dates, plus
 * static helpers that pick rounds out of a list. The helpers accept a null list: the single-round
 * finders then return null, and the list filters return an empty list. Instance getters wrap
 * nullable fields, with getLegs and getMatchDays going through Validator.buildValidList, and
 * isValid and getModeType build their answers on those two lists. Round$$Parcelable reads and
 * writes the public fields directly.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.component.data.RoundModeModel;
import com.bradara.android.core.component.data.RoundModeTypeModel;
import com.bradara.android.core.rest.model.match.MatchDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Deprecated
@Parcel
public class Round extends RoundTeaser {

    @Nullable
    public static Round getCurrentActiveRound(@Nullable List<Round> roundList) {

        if (roundList != null) {
            for (Round round : roundList) {
                if (round.isActive()) {
                    return round;
                }
            }
        }
        return null;
    }

    @Nullable
    public static Round getFinalRound(@Nullable List<Round> roundList) {
        if (roundList != null) {
            for (Round round : roundList) {
                if (RoundModeModel.FINAL.equals(round.getMode())) {
                    return round;
                }
            }
        }
        return null;
    }

    @NonNull
    public static List<Round> getGroupRounds(@Nullable List<Round> roundList) {
        List<Round> res = new ArrayList<>();
        if (roundList != null) {
            // The loop variable is typed as RoundTeaser and cast back to Round when added; every
            // element comes from a List<Round>, so the cast holds.
            for (RoundTeaser round : roundList) {
                if (RoundModeModel.GROUP.equals(round.getMode())) {
                    res.add((Round) round);
                }
            }
        }
        return res;
    }

    @NonNull
    public static List<Round> getKnockOutRound(@Nullable List<Round> roundList) {
        List<Round> res = new ArrayList<>();
        if (roundList != null) {
            for (RoundTeaser round : roundList) {
                // Both conditions must hold: a KNOCK_OUT round outside the TOURNAMENT phase is
                // left out.
                if (CompetitionPhaseModel.TOURNAMENT.equals(round.getPhase())
                    && RoundModeModel.KNOCK_OUT.equals(round.getMode())) {
                    res.add((Round) round);
                }
            }
        }
        return res;
    }

    @NonNull
    public static List<Round> getPlayoffRound(@Nullable List<Round> roundList) {
        List<Round> playoffs = new ArrayList<>();
        if (roundList != null) {
            for (Round round : roundList) {
                if (SecondaryType.PLAYOFF.equals(round.getSecondaryType())) {
                    playoffs.add(round);
                }
            }
        }
        return playoffs;
    }

    @NonNull
    public static List<Round> getQualifyingRounds(@Nullable List<Round> roundList) {
        List<Round> res = new ArrayList<>();
        if (roundList != null) {
            for (Round round : roundList) {
                // Qualifying-phase rounds tagged PLAYOFF are left out here; getPlayoffRound
                // returns those instead.
                if (CompetitionPhaseModel.QUALIFYING.equals(round.getPhase())
                    && !SecondaryType.PLAYOFF.equals(round.getSecondaryType())) {
                    res.add(round);
                }
            }
        }
        return res;
    }

    @Nullable
    private SecondaryType getSecondaryType() {
        return secondaryType;
    }

    public enum SecondaryType {
        QUALIFYING,
        PLAYOFF,
        GROUP_PHASE,
        KNOCKOUT_PHASE,
        FINALS,
    }


    public SecondaryType secondaryType;


    public RoundMetaData metaData;
    public String activeMatchDayId;
    public List<MatchDay> matchDays;
    public Integer activeLegNumber;
    public List<Leg> legs;
    public Date dateTo;
    public Date dateFrom;

    public DateRange dateRange;

    @Nullable
    public Integer getActiveLegNumber() {
        return activeLegNumber;
    }

    @Nullable
    public String getActiveMatchDayId() {
        return activeMatchDayId;
    }

    @Nullable
    public DateRange getDateRange() {
        // A valid stored dateRange wins. Otherwise a range is built from dateFrom and dateTo with
        // zero matches, and it is returned only if it also passes validation, so the result can
        // still be null.
        DateRange dateRange1 = Validator.validOrNull(dateRange);
        if (dateRange1 == null) {
            dateRange1 = new DateRange();
            dateRange1.setDateFrom(dateFrom);
            dateRange1.setDateTo(dateTo);
            dateRange1.setNumberOfMatches(0);
        }
        return Validator.validOrNull(dateRange1);
    }

    @NonNull
    public List<Leg> getLegs() {
        // Annotated non-null, which lets isValid and getModeType call size and nonEmpty on the
        // result without a check.
        return Validator.buildValidList(legs);
    }

    @NonNull
    public List<MatchDay> getMatchDays() {
        return Validator.buildValidList(matchDays);
    }

    @Nullable
    public RoundMetaData getMetaData() {
        return metaData;
    }


    public boolean isFinal() {
        return Mode.FINAL.equals(mode);
    }

    public boolean isGroupPhase() {
        return Mode.GROUP.equals(mode);
    }

    public boolean isKnockOut() {
        return Mode.KNOCK_OUT.equals(mode);
    }

    @Override
    public boolean isValid() {

        if (super.isValid()) {
            // Beyond the parent's checks, a KNOCK_OUT round needs at least one leg and a GROUP
            // round at least one match day, both counted after buildValidList. A FINAL round needs
            // nothing more, and any other case returns false.
            switch (mode) {
                case KNOCK_OUT:
                    return Validator.nonEmpty(getLegs());
                case GROUP:
                    return Validator.nonEmpty(getMatchDays());
                case FINAL:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    @Nullable
    public RoundModeTypeModel getModeType() {


        // The mode type is derived from getMode and the leg count rather than from a stored value.
        // KNOCK_OUT with one leg gives KNOCK_OUT_ONE_LEG, with two gives KNOCK_OUT_TWO_LEGS, and
        // with zero or three legs falls through to null.
        if (RoundModeModel.GROUP.equals(getMode())) {
            return RoundModeTypeModel.GROUP;
        } else if (RoundModeModel.KNOCK_OUT.equals(getMode())) {
            if (getLegs().size() == 1) {
                return RoundModeTypeModel.KNOCK_OUT_ONE_LEG;
            } else if (getLegs().size() == 2) {
                return RoundModeTypeModel.KNOCK_OUT_TWO_LEGS;
            }
        } else if (RoundModeModel.FINAL.equals(getMode())) {
            // A FINAL round is always reported as a single-leg knockout, whatever its legs hold.
            return RoundModeTypeModel.KNOCK_OUT_ONE_LEG;
        }

        return null;
    }

    @Deprecated
    public enum Mode {
        KNOCK_OUT,
        GROUP,
        FINAL,
    }

    @Deprecated
    public enum ModeType {
        GROUP,
        KNOCK_OUT_ONE_LEG,
        KNOCK_OUT_TWO_LEGS
    }


}
