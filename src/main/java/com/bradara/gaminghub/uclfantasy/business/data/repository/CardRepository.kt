package com.bradara.gaminghub.uclfantasy.business.data.repository

import com.bradara.gaminghub.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.gaminghub.uclfantasy.business.utils.ResourceNew
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.FCStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository class which interact with [CardNetworkDataSource] to get and save card details
 */
@Singleton
class CardRepository @Inject constructor(
    private val featureCardDataSource: CardNetworkDataSource,
    private val fcStore:FCStore
) {

    /**
     * Calls getUefaCard of CardNetworkDataSource and gets the detail of one card
     * @param utId the card's opt type (user scenario id)
     * @param trId the tournament scenario id
     * @param userId the user's social id
     * @return response of card
     */
    suspend fun getCardDetails(
        utId: String,
        trId: String,
        userId: String
    ): ResourceNew<CardDetail> {
        // The arguments are passed by position, so their order (opt type, tournament scenario,
        // user) must match getUefaCard exactly.
        return featureCardDataSource.getUefaCard(utId, trId, userId)
    }

    /**
     * Calls getConfiguration of CardNetworkDataSource to get the configuration and saves it in [FCStore].
     * @return response of config
     */
    suspend fun getConfig(): ResourceNew<FeatureCardConfig> {
        // The config is saved to FCStore before the response is returned, so anything reading the
        // store sees it once this call completes.
        val response = featureCardDataSource.getConfiguration()
        // The cast is to a nullable type, so a response without data stores null in FCStore
        // instead of throwing.
        fcStore.setConfig(data = response.data as FeatureCardConfig?)
        return response
    }

    /**
     * Gets the translations by calling getTranslation of CardNetworkDataSource.
     * @return response of translation
     */
    suspend fun getTranslations(): ResourceNew<Map<String,String>> {
        return featureCardDataSource.getTranslation()
    }
}
