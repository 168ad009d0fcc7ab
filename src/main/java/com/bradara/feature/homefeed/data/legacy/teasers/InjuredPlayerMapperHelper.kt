/*
 * Turns player status teasers into injured-player view models. Each teaser's status is reduced to
 * one type and paired with the player's short name translations. Only pairs that have both a type
 * and at least one translation become view models.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewImpl
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

object InjuredPlayerMapperHelper {

    fun toViewModels(statusPlayerTeasers: List<StatusPlayerTeaser>): ArrayList<InjuredPlayerViewModel> {
        return ArrayList<InjuredPlayerViewModel>().apply {
            // Input order is kept; an empty input, or one where every entry is dropped, gives an
            // empty list.
            statusPlayerTeasers.forEach { teaser ->
                val injuredTypeAndTranslations = getInjuredTypeAndTranslations(teaser)
                injuredTypeAndTranslations
                    .takeIf { it.isValid() }
                    ?.let { InjuredPlayerViewImpl(it.translations, it.type!!) }
                    ?.let(::add)
            }
        }
    }

    private fun getInjuredTypeAndTranslations(teaser: StatusPlayerTeaser): InjuredTypeAndTranslations {
        // The isSuspended flag wins over the health status; any status other than the two listed
        // maps to null.
        val type = when {
            // For example, a suspended player whose health status is INJURED maps to SUSPENDED.
            teaser.status.isSuspended -> InjuredPlayerViewModel.Type.SUSPENDED

            else -> {
                when (teaser.status.healthStatus) {
                    InjuryAndSuspensionStatus.Type.INJURED -> InjuredPlayerViewModel.Type.INJURED
                    InjuryAndSuspensionStatus.Type.DOUBTFUL -> InjuredPlayerViewModel.Type.DOUBTFUL
                    else -> null
                }
            }
        }

        return InjuredTypeAndTranslations(
            type,
            teaser.player.shortPlayerTranslations
        )
    }

    private data class InjuredTypeAndTranslations(
        val type: InjuredPlayerViewModel.Type?,
        val translations: Map<Language, String>
    ) {
        fun isValid() = translations.isNotEmpty() && type != null
    }
}
