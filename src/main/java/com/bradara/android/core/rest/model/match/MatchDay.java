package com.bradara.android.core.rest.model.match;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;

import java.util.Date;

/**
 * A matchday of a round: its id, its name and its first and last day.
 */
@Parcel
public class MatchDay implements Validatable {

    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public Date dateFrom;
    @Nullable
    public Date dateTo;

    public MatchDay() {
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Date getDateFrom() {
        return dateFrom;
    }

    @Nullable
    public Date getDateTo() {
        return dateTo;
    }

    /** A matchday needs its id. */
    @Override
    public boolean isValid() {
        return Validator.nonEmpty(id);
    }
}
