package com.bradara.feature.common.datamodels.general;

import androidx.annotation.Nullable;

/**
 * The common part of the teasers of a feed: their id and the competition they belong to. Plain
 * fields, so the JSON readers fill them and the teasers may add getters of their own.
 */
public class BaseTeaser {

    public String id;

    /**
     * Stays null until the feed sets it.
     */
    @Nullable
    public String competitionId;
}
