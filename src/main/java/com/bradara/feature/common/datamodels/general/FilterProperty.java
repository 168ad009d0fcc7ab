package com.bradara.feature.common.datamodels.general;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Something a list can be filtered by: the kind of filter, its id and the name it is shown with.
 */
public interface FilterProperty {

    String getFilterId();

    int getFilter();

    String getFilterDisplayName(@Nullable Context context);
}
