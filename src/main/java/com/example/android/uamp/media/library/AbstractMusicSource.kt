package com.example.android.uamp.media.library

import android.support.v4.media.MediaMetadataCompat

/** The catalog is not loading yet. */
const val STATE_CREATED = 1

/** The catalog is loading. */
const val STATE_INITIALIZING = 2

/** The catalog is loaded and may be read. */
const val STATE_INITIALIZED = 3

/** The catalog could not be loaded. */
const val STATE_ERROR = 4

/**
 * A catalog of playable items that loads in the background. [whenReady] runs its action once the
 * catalog is loaded (true) or has failed (false).
 */
abstract class AbstractMusicSource : Iterable<MediaMetadataCompat> {

    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    var state: Int = STATE_CREATED
        set(value) {
            if (value == STATE_INITIALIZED || value == STATE_ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener -> listener(value == STATE_INITIALIZED) }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    /**
     * Runs [performAction] now when the catalog is done loading, or once it is; returns whether
     * it ran now.
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        when (state) {
            STATE_CREATED, STATE_INITIALIZING -> {
                synchronized(onReadyListeners) { onReadyListeners += performAction }
                false
            }
            else -> {
                performAction(state != STATE_ERROR)
                true
            }
        }
}
