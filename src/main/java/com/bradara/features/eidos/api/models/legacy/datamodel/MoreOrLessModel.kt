/*
 * Holds only a match identifier for a "more or less" post section.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class MoreOrLessModel(
    val matchId: String
)
