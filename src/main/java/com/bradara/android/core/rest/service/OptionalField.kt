/*
 * Names three optional fields: player, team and average.
 */
package com.bradara.android.core.rest.service

enum class OptionalField {
    PLAYER,
    TEAM,
    AVERAGE
}
