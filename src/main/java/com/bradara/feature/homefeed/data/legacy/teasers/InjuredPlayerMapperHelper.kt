package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator

object InjuredPlayerMapperHelper {

    /**
     * Keeps input order and drops any teaser with no mapped type or no valid translations; empty
     * input gives an empty list.
     */
    fun toViewModels(statusPlayerTeasers: List<StatusPlayerTeaser>): ArrayList<InjuredPlayerViewModel> {
        return ArrayList<InjuredPlayerViewModel>().apply {
            statusPlayerTeasers.forEach { teaser ->
                val injuredTypeAndTranslations = getInjuredTypeAndTranslations(teaser)
                // The type!! cannot fail here because isValid already required type to be
                // non-null.
                injuredTypeAndTranslations
                    .takeIf { it.isValid() }
                    ?.let { InjuredPlayerViewImpl(it.translations, it.type!!) }
                    ?.let(::add)
            }
        }
    }

    private fun getInjuredTypeAndTranslations(teaser: StatusPlayerTeaser): InjuredTypeAndTranslations {
        // The isSuspended flag wins over the status type; any type other than the three listed
        // maps to null.
        val type = when {
            teaser.injuryStatus.isSuspended -> InjuredPlayerViewModel.Type.SUSPENDED

            else -> {
                when (teaser.injuryStatus.type) {
                    InjuryAndSuspensionStatus.Type.INJURED -> InjuredPlayerViewModel.Type.INJURED
                    InjuryAndSuspensionStatus.Type.DOUBTFUL -> InjuredPlayerViewModel.Type.DOUBTFUL
                    InjuryAndSuspensionStatus.Type.SUSPENDED -> InjuredPlayerViewModel.Type.SUSPENDED
                    else -> null
                }
            }
        }

        return InjuredTypeAndTranslations(
            type,
            Validator.buildValidEnumMap(teaser.injuredPlayer.translations.translationValues, Language::class.java)
        )
    }

    private data class InjuredTypeAndTranslations(
        val type: InjuredPlayerViewModel.Type?,
        val translations: Map<Language, String>
    ) {
        fun isValid() = translations.isNotEmpty() && type != null
    }
}
