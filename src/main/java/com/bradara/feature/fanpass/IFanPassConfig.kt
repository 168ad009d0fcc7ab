package com.bradara.feature.fanpass

import com.bradara.feature.fanpass.api.models.Benefit
import com.bradara.feature.fanpass.backofthepass.models.User
import com.bradara.feature.fanpass.ui.models.BenefitRowUiModel

/**
 * Loads a competition's benefits, both raw and mapped to rows. Every load returns its outcome as a
 * Result.
 */
interface IFanPassConfig {
    val user: User

    fun getFanPassLanguageService(): FanPassLanguageService

    /**
     * Loads the benefit rows for the given competition id, localized with the given language service.
     */
    suspend fun loadBenefitRows(
        competitionId: String,
        languageService: FanPassLanguageService,
        benefitProfile: Boolean,
    ): Result<List<BenefitRowUiModel>>

    suspend fun loadPendingBenefits(
        competitionId: String,
        languageService: FanPassLanguageService,
    ): Result<List<BenefitRowUiModel>>

    suspend fun loadBenefits(
        competitionId: String,
    )

    /**
     * Unlike the other row loaders, this one takes the language code explicitly instead of
     * deriving it from the service.
     */
    suspend fun loadExtraBenefitRows(
        competitionId: String,
        languageService: FanPassLanguageService,
        languageCode: String,
    ): Result<List<BenefitRowUiModel>>
}
