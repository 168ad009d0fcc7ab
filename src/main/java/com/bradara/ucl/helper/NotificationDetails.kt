/*
 * Holds one on/off flag per match event type as a serializable value.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults: penalty shootouts and substitutions off,
 * all others on.
 */
@Serializable
data class NotificationDetails(
    val goals: Boolean = true,
    val penaltyShootouts: Boolean = false,
    val kickOffAndFulltime: Boolean = true,
    val officialLineups: Boolean = true,
    val redCards: Boolean = true,
    val substitutions: Boolean = false,
    val highlightsAvailable: Boolean = true
)
