package com.bradara.android.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;

/**
 * Something a list can be filtered by (a team, a field position): its id, its label and the logo
 * shown beside the label.
 */
public interface FilterProperty {

    /**
     * The label of the filter, or null when it can't be resolved without a context.
     */
    @Nullable
    String getFilterDisplayName(@Nullable Context context);

    /**
     * Identifies the filter; two properties with the same id select the same items.
     */
    @NonNull
    String getFilterId();

    /**
     * The kind of filter the property belongs to.
     */
    int getFilter();

    @Nullable
    TeamLogoHolder getLogoHolder();
}
