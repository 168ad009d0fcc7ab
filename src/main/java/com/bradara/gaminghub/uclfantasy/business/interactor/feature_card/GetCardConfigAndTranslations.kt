/*
 * Loads the feature-card config and then the translations from CardRepository, and joins them into
 * one result. The config is fetched first, and an error or missing data stops the call before
 * translations are requested. Any failure becomes UseCaseResult.Failure carrying the error
 * message.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.feature_card

import com.bradara.gaminghub.uclfantasy.business.data.repository.CardRepository
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.gaminghub.uclfantasy.business.utils.ResourceNew

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UseCase: Fetch feature-card config AND translations together.
 * Runs on [Dispatchers.IO] off the main thread.
 */
class GetCardConfigAndTranslations @Inject constructor(
    private val cardRepository: CardRepository
) {
    data class RequiredCardData(
        val config: FeatureCardConfig,
        val translations: Map<String, String>
    )

    suspend operator fun invoke(): UseCaseResult<RequiredCardData> =
        withContext(Dispatchers.IO) {

            val configResult = cardRepository.getConfig()
            /**
             * An Error with no error or no message yields a Failure with an empty string.
             */
            if (configResult is ResourceNew.Error) {
                return@withContext UseCaseResult.Failure(configResult.error?.message.orEmpty())
            }

            /**
             * This also catches a Success whose data is null, or any result that is neither Error
             * nor Success.
             */
            val cardConfig =  (configResult as? ResourceNew.Success)?.data
                ?: return@withContext UseCaseResult.Failure(
                    "Config is null!"
                )

            val translationsMap = fetchTranslations()
            /**
             * The when expression is the lambda's value; a Success with null data still succeeds,
             * with an empty map.
             */
            when (translationsMap) {
                is ResourceNew.Error -> UseCaseResult.Failure(translationsMap.error?.message.orEmpty())
                is ResourceNew.Success -> UseCaseResult.Success(
                    RequiredCardData(cardConfig, translationsMap.data ?: emptyMap())
                )
            }
        }

    private suspend fun fetchTranslations(): ResourceNew<Map<String, String>> {
        return withContext(Dispatchers.IO) {
            cardRepository.getTranslations()
        }
    }
}
