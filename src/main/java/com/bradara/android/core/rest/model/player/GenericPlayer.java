package com.bradara.android.core.rest.model.player;

import androidx.annotation.NonNull;

/**
 * A player as the cards show him, whatever model he comes from.
 */
public interface GenericPlayer {

    @NonNull
    String getId();

    @NonNull
    String getImageUrl();

    @NonNull
    String getInternationalName();

    /** The player's name in the current language. */
    @NonNull
    String getName();
}
