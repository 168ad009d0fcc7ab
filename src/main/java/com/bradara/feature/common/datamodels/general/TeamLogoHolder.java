package com.bradara.feature.common.datamodels.general;

import androidx.annotation.Nullable;

/**
 * What a team logo is loaded from: the logo in its three sizes, and the country code, season and
 * phase that pick the badge background. Any of them may be missing.
 */
public interface TeamLogoHolder {

    @Nullable
    String getCountryCode();

    @Nullable
    String getLogoUrl();

    @Nullable
    String getMediumLogoUrl();

    @Nullable
    String getBigLogoUrl();

    @Nullable
    String getSeasonYear();

    @Nullable
    String getPhase();
}
