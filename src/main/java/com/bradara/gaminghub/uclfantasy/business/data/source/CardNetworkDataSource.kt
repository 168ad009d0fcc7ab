/*
 * Declares suspend calls for card configuration, translations and a card detail looked up by game
 * phase, season and user ids, each result wrapped in ResourceNew.
 */
package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.gaminghub.uclfantasy.business.utils.ResourceNew

interface CardNetworkDataSource {

    suspend fun getConfiguration(): ResourceNew<FeatureCardConfig>

    suspend fun getTranslation() : ResourceNew<Map<String, String>>

    suspend fun getUefaCard(gamePhaseId: String, seasonId: String, userId: String): ResourceNew<CardDetail>
}
