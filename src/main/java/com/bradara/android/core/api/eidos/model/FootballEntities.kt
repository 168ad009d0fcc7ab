/*
 * Helpers that pull matches out of a list of football entities and return null when the list
 * itself is null.
 */
package com.bradara.android.core.api.eidos.model

import kotlin.jvm.JvmStatic

object FootballEntities {
    @JvmStatic
    fun getAllMatches(entities: List<FootballEntity>?): List<FootballEntityMatch>? {
        return entities?.mapNotNull { it.match }
    }

    @JvmStatic
    fun getFirstMatch(entities: List<FootballEntity>?): FootballEntityMatch? {
        return getAllMatches(entities)?.firstOrNull()
    }
}
