/*
 * Live audio teaser with optional home and away teams, each returned only when it passes its own
 * check through Validator.validOrNull.
 */
package com.bradara.android.core.rest.model.feeditem;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.team.TeamTeaser;

public class LiveAudioTeaser extends BaseTeaser implements Validatable {

    public TeamTeaser homeTeam, awayTeam;

    @Nullable
    public TeamTeaser getHomeTeam() {
        return Validator.validOrNull(homeTeam);
    }

    @Nullable
    public TeamTeaser getAwayTeam() {
        return Validator.validOrNull(awayTeam);
    }

    @Override
    public boolean isValid() {
        // Always valid, so create never rejects a live audio teaser because of its content.
        return true;
    }

    public boolean hasTeams() {
        return getHomeTeam() != null && getAwayTeam() != null;
    }
}
