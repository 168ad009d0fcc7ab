package com.bradara.feature.fanpass

import com.bradara.feature.fanpass.backofthepass.models.User
import com.bradara.feature.fanpass.ui.models.FanPassBackPassPreviewData
import com.bradara.feature.fanpass.ui.models.FanPassDetailBenefitData
import com.bradara.feature.fanpass.ui.models.FanPassPreviewData

/**
 * Loads a competition's fan pass: the front with its benefits, the back of the pass and one
 * benefit's detail, each localized with the given language service.
 */
interface IFanPassConfig {
    fun getUser(): User?

    fun getFanPassLanguageService(): FanPassLanguageService

    /**
     * Loads the benefit rows, QR payload and wallet link for the given competition id, localized
     * with the given language service.
     */
    suspend fun getFanPassPreviewData(
        competitionId: String,
        languageService: FanPassLanguageService,
        forceNetwork: Boolean,
    ): FanPassPreviewData

    suspend fun getFanPassBackPassData(
        competitionId: String,
        languageService: FanPassLanguageService,
    ): FanPassBackPassPreviewData

    suspend fun loadBenefits(
        competitionId: String,
    )

    /**
     * The detail of one benefit, or null when the competition has no benefit with that id.
     */
    suspend fun getFanPassBenefitDetailData(
        competitionId: String,
        languageService: FanPassLanguageService,
        benefitId: String,
    ): FanPassDetailBenefitData?
}
