package com.bradara.android.core.rest.model;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;

import java.util.Date;

/**
 * A leg of a knock-out round: its number and its first and last day.
 */
@Parcel
public class Leg implements Validatable {

    @Nullable
    public Integer number;
    @Nullable
    public Date dateFrom;
    @Nullable
    public Date dateTo;

    public Leg() {
    }

    @Nullable
    public Integer getNumber() {
        return number;
    }

    @Nullable
    public Date getDateFrom() {
        return dateFrom;
    }

    @Nullable
    public Date getDateTo() {
        return dateTo;
    }

    /** A leg needs its number. */
    @Override
    public boolean isValid() {
        return Validator.nonNull(number);
    }
}
