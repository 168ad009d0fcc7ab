package com.bradara.feature.menu

/**
 * Tells whether live audio can be played, so the menu shows its audio entries.
 */
interface AudioStreamAvailabilityProvider {
    val isAvailable: Boolean
}
