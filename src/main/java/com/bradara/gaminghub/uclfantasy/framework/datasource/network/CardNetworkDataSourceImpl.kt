/*
 * Fetches the feature-card configuration, its translations and a single card's details over the
 * network. Each method passes its service call and the injected IO dispatcher to safeApiCall, then
 * hands the result to getResourceNew. Inside that block the method unwraps the payload, maps
 * entities to domain models where needed, and returns either ResourceNew.Success or
 * ResourceNew.Error. The URLs for translations and card details come from EndpointManager, and
 * configuration uses a call with no URL argument.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.gaminghub.uclfantasy.business.utils.ResourceNew
import com.bradara.gaminghub.uclfantasy.business.utils.getResourceNew
import com.bradara.gaminghub.uclfantasy.business.utils.safeApiCall
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config.FeatureCardConfigEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail.CardDetailEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 0)
class CardNetworkDataSourceImpl @Inject constructor(
    private val feedService: FeedService,
    private val gamePlayService: GamePlayService,
    private val featureCardConfigEntityMapper: FeatureCardConfigEntityMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val endpointManager: EndpointManager,
    private val cardDetailEntityMapper: CardDetailEntityMapper
) : CardNetworkDataSource {

    override suspend fun getConfiguration(): ResourceNew<FeatureCardConfig> =
        safeApiCall(ioDispatcher) { feedService.getFeatureCardConfiguration() }
            .getResourceNew {
                // Either a missing data wrapper or a missing value leaves configEntity null.
                val configEntity = it.data?.value
                // The mapper runs only when an entity exists, so a null entity passes straight
                // through as a null config.
                val config = configEntity?.let { entity ->  featureCardConfigEntityMapper.toDomain(entity) }
                // The type check also acts as the null check, so a missing payload becomes an
                // Error with an empty message.
                when (config) {
                    is FeatureCardConfig -> ResourceNew.Success(config)
                    else -> ResourceNew.Error(Throwable(""))
                }
            }

    override suspend fun getTranslation(): ResourceNew<Map<String, String>> =
        safeApiCall(ioDispatcher) { feedService.getTranslations(endpointManager.featureCardTranslationsUrl) }
            .getResourceNew {
                val translation = it.data?.value?.translation
                // An empty map is handled the same as a missing one, so callers never receive a
                // Success with zero translations.
                if (translation.isNullOrEmpty()) {
                    ResourceNew.Error(Throwable("No translations found"))
                } else {
                    ResourceNew.Success(translation)
                }
            }

    override suspend fun getUefaCard(optType: String, extra: String, socialId: String): ResourceNew<CardDetail> {
        // The detail URL is built from optType and socialId.
        return safeApiCall(ioDispatcher) { gamePlayService.getUefaCard(endpointManager.getFeatureCardDetailsUrl(optType, socialId)) }
            .getResourceNew {
                val cardDetail = it.data?.value?.let { cardDetailEntity ->
                    cardDetailEntityMapper.toDomain(cardDetailEntity)
                }

                // A null cardDetail fails the type check and produces an Error.
                when(cardDetail) {
                    is CardDetail -> ResourceNew.Success(cardDetail)
                    else -> ResourceNew.Error(Throwable(it.meta.message))
                }
            }
    }

    companion object {
        private const val TAG = "FeatureCardDataSourceIm"
    }
}
