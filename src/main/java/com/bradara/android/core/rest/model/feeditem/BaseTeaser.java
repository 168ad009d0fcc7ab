/*
 * Exposes the inherited competitionId and id fields of the shared base teaser through getters, and
 * lets competitionId be replaced after construction.
 */
package com.bradara.android.core.rest.model.feeditem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseTeaser extends com.bradara.feature.common.datamodels.general.BaseTeaser {

    @Nullable
    public String getCompetitionId() {
        return competitionId;
    }

    public String getId() {
        return id;
    }

    public void setCompetitionId(@NonNull final String competitionId) {
        this.competitionId = competitionId;
    }
}
