/*
 * Builds the view model for one player who will miss a game, taking the reason from the teaser's
 * status and returning null when there is no reason or no name.
 */
package com.bradara.android.core.ui.view.injuries.viewmodel

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import kotlin.jvm.JvmStatic

class InjuredPlayerViewImpl constructor(
    override val playerName: Map<Language, String>,
    private val missingGameReason: InjuredPlayerViewModel.Type,
) : InjuredPlayerViewModel {
    override fun missingGameReason(): InjuredPlayerViewModel.Type = missingGameReason

    companion object {
        @JvmStatic
        fun createFrom(statusPlayerTeaser: StatusPlayerTeaser): InjuredPlayerViewModel? {
            val status = statusPlayerTeaser.status
            // Suspension wins over health, so a player who is both suspended and injured is
            // reported as SUSPENDED. A missing health status, or any status other than INJURED or
            // DOUBTFUL, gives no reason.
            val missingGameReason: InjuredPlayerViewModel.Type? = when {
                status.isSuspended -> InjuredPlayerViewModel.Type.SUSPENDED
                status.healthStatus != null -> {
                    when (status.healthStatus) {
                        InjuryAndSuspensionStatus.Type.INJURED -> InjuredPlayerViewModel.Type.INJURED
                        InjuryAndSuspensionStatus.Type.DOUBTFUL -> InjuredPlayerViewModel.Type.DOUBTFUL
                        else -> null
                    }
                }
                else -> null
            }

            val playerName = statusPlayerTeaser.player.shortPlayerTranslations
            // Both conditions must hold: an empty translation map or a null reason yields null,
            // and the mapper then skips that teaser.
            return if (playerName.isNotEmpty() && missingGameReason != null) {
                InjuredPlayerViewImpl(playerName, missingGameReason)
            } else {
                null
            }
        }
    }
}
