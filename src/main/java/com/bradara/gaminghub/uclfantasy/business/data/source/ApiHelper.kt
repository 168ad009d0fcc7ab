/*
 * Declares the suspend calls that load constraints, players and fixtures for a game phase id, plus
 * configuration, translations for a language and compositions for an arrangement id.
 */
package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player

interface ApiHelper {

    suspend fun getConstraints(gamePhaseId: String): Constraints

    suspend fun getPlayers(gamePhaseId: String): List<Player>

    suspend fun getFixtures(gamePhaseId: String): List<Fixture>

    suspend fun getConfiguration(): Config

    suspend fun getTranslations(lang: String): Map<String, String>

    /**
     * Only this call has a nullable result, so callers must handle null separately from an empty
     * list.
     */
    suspend fun getCompositions(arrangementId: String): List<Composition>?
}
