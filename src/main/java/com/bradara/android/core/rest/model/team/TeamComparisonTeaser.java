/*
 * Teaser that pairs a match id with its home and away teams. It counts as valid when the id is
 * non-empty and both teams pass their own checks, and it carries a per-instance flag marking that
 * loading failed.
 */
package com.bradara.android.core.rest.model.team;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

public class TeamComparisonTeaser extends BaseTeaser implements Validatable {

    public String matchId;
    public TeamTeaser homeTeam;
    public TeamTeaser awayTeam;

    /**
     * Transient, so Java serialization skips it; it starts false and changes only through
     * setLoadingFailed.
     */
    private transient boolean loadingFailed = false;

    @NonNull
    public String getMatchId() {
        return matchId;
    }

    @Override
    public boolean isValid() {
        return Validator.nonEmpty(matchId) && Validator.isValid(homeTeam) && Validator.isValid(awayTeam);
    }

    public boolean isLoadingFailed() {
        return loadingFailed;
    }

    public void setLoadingFailed(final boolean loadingFailed) {
        this.loadingFailed = loadingFailed;
    }
}
