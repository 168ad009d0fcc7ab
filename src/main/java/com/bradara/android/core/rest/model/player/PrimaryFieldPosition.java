/*
 * Lists the four primary playing positions a player can have, each tied to a string resource for
 * its label. Each position is also a filter property with filter type 1, an id built from a fixed
 * prefix and the constant name, and no logo.
 */
package com.bradara.android.core.rest.model.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;
import com.bradara.android.core.helper.FilterProperty;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public enum PrimaryFieldPosition implements FilterProperty {

    GOALKEEPER(R.string.core_lib_field_position_goalkeeper),
    DEFENDER(R.string.core_lib_field_position_defender),
    MIDFIELDER(R.string.core_lib_field_position_midfielder),
    /**
     * FORWARD takes its label from the striker string resource.
     */
    FORWARD(R.string.core_lib_field_position_striker);

    @StringRes
    public final int displayNameStringRes;

    @ParcelConstructor
    PrimaryFieldPosition(@StringRes int displayNameStringRes) {
        this.displayNameStringRes = displayNameStringRes;
    }

    @StringRes
    public int getDisplayNameStringRes() {
        return displayNameStringRes;
    }

    @Nullable
    @Override
    public String getFilterDisplayName(@Nullable final Context context) {
        // Returns null when no Context is given, because the label can only be looked up through
        // one.
        return context != null ? context.getString(getDisplayNameStringRes()) : null;
    }

    @NonNull
    @Override
    public String getFilterId() {
        // For example, DEFENDER gives the id "PrimaryFieldPositionDEFENDER".
        return new StringBuilder("PrimaryFieldPosition").append(name()).toString();
    }

    @Override
    public int getFilter() {
        return 1;
    }

    @Nullable
    @Override
    public TeamLogoHolder getLogoHolder() {
        // Positions have no logo, so this is always null.
        return null;
    }
}
