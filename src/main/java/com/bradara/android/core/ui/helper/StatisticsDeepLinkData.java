/*
 * Carries the statistic type and the hub page that a statistics deep link should open. It counts
 * as valid only when the hub page is set; the statistic type may stay null.
 */
package com.bradara.android.core.ui.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.Statistic;
import com.bradara.android.core.ui.statistics.StatisticsHubFragment;

public final class StatisticsDeepLinkData implements Validatable {

    /**
     * Public and non-final, so both fields can be filled after construction.
     */
    public Statistic.Type statisticType;
    public StatisticsHubFragment.HubPage subtype;

    @Nullable
    public Statistic.Type getStatisticType() {
        return statisticType;
    }

    @NonNull
    public StatisticsHubFragment.HubPage getSubtype() {
        return subtype;
    }

    @Override
    public boolean isValid() {
        return Validator.nonNull(subtype);

    }
}
