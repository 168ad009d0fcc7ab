package com.bradara.android.core.rest.model;

import androidx.annotation.Nullable;

import org.parceler.Parcel;

/**
 * Extra description of a round: its name and its type.
 */
@Parcel
public class RoundMetaData {

    @Nullable
    public String name;
    @Nullable
    public String type;

    public RoundMetaData() {
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getType() {
        return type;
    }
}
