package com.bradara.feature.match.ui.data.legacy;

import androidx.annotation.NonNull;

/**
 * A player as a match event names it.
 */
public interface GenericPlayer {
    @NonNull
    String getPlayerName();
}
