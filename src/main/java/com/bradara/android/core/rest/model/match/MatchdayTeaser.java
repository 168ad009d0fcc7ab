/*
 * Holds a matchday's id and an optional competition id, and counts as valid once the id is
 * non-null.
 */
package com.bradara.android.core.rest.model.match;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

public class MatchdayTeaser implements Validatable {

    private String id;
    private String competitionId;

    @Override
    public boolean isValid() {
        return Validator.nonNull(id);
    }

    /**
     * Non-null only for instances that passed isValid.
     */
    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getCompetitionId() {
        return competitionId;
    }

}
