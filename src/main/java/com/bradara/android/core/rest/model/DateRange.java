package com.bradara.android.core.rest.model;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;

import java.util.Date;

/**
 * The first and last day of a round or matchday.
 */
@Parcel
public class DateRange implements Validatable {

    @Nullable
    public Date dateFrom;
    @Nullable
    public Date dateTo;

    public DateRange() {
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
        return Validator.nonNull(dateFrom) && Validator.nonNull(dateTo);
    }
}
