/*
 * Holds a round's date range and match count in public fields that DateRange$$Parcelable reads and
 * writes directly, with plain setters and getters beside them. The id and competitionId that the
 * wrapper also parcels belong to BaseTeaser.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

import org.parceler.Parcel;

import java.util.Date;

/**
 * The first and last day of a round or matchday, and how many matches it holds.
 */
@Parcel
public class DateRange extends BaseTeaser implements Validatable {

    @Nullable
    public Date dateFrom;
    @Nullable
    public Date dateTo;
    public int numberOfMatches;

    /**
     * DateRange$$Parcelable builds a DateRange with this constructor and then sets each field.
     */
    public DateRange() {
    }

    public void setDateFrom(@Nullable final Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(@Nullable final Date dateTo) {
        this.dateTo = dateTo;
    }

    public void setNumberOfMatches(final int numberOfMatches) {
        this.numberOfMatches = numberOfMatches;
    }

    public int getNumberOfMatches() {
        return numberOfMatches;
    }

    @Nullable
    public Date getDateFrom() {
        return dateFrom;
    }

    @Nullable
    public Date getDateTo() {
        return dateTo;
    }

    /** Valid when both days are known. */
    @Override
    public boolean isValid() {
        // numberOfMatches plays no part here, so a range with both dates and 0 matches counts as
        // valid.
        return Validator.nonNull(dateFrom) && Validator.nonNull(dateTo);
    }
}
