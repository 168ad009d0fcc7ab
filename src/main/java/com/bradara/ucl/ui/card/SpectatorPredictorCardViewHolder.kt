/*
 * Shows a React Native game card, fed from a SpectatorPredictorCardViewModel, in a list row.
 * create inflates the card layout through the base class helper. bind stores the model and then
 * calls the base onBind with fixed arguments. The two overrides are hooks of the base class: one
 * names the module to load and the other builds start-up props from the stored model, so the model
 * must be set before props are built.
 */
package com.bradara.ucl.ui.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.theme.compose.Theme
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil
import com.bradara.ucl.R
import com.bradara.ucl.helper.ThirdPartyEnvironments

class SpectatorPredictorCardViewHolder(itemView: View, val theme: Theme) :
    BaseReactNativeGameCardViewHolder(itemView) {

    /**
     * The competitionId argument is ignored, so every card loads the same module key.
     */
    override fun getModuleName(competitionId: String): String {
        return GamingHubUtil.getCardModuleName("hospitalitypredictor")
    }

    override fun getInitProps(screen: String?, position: Int): Bundle {
        val props = Bundle()
        props.putString("language", LanguageHelper.currentLanguageString)
        props.putString("environment", ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.HOSPITALITY_PREDICTOR))
        // With no model, the bundle carries only language and environment.
        model?.let {
            props.putString("matchid", it.matchId)
            // The status is passed as its enum constant name.
            props.putString("matchstatus", it.matchStatus.name)

            // User fields are sent only when a user id exists, and email and name may still be
            // null.
            if (it.userId != null) {
                props.putString("userId", it.userId)
                props.putString("useremail", it.userEmail)
                props.putString("username", it.username)
            }
        }

        return props
    }

    var model: SpectatorPredictorCardViewModel? = null

    fun bind(model: SpectatorPredictorCardViewModel) {
        this.model = model
        onBind(
            null,
            0,
            UefaCoreConfiguration.get().distributionFallbackCompetition.competitionId,
            false,
            this.theme
        )
    }

    companion object {
        fun create(parent: ViewGroup, theme: Theme): SpectatorPredictorCardViewHolder {
            return SpectatorPredictorCardViewHolder(
                BaseReactNativeGameCardViewHolder.createView(
                    parent,
                    R.layout.spectator_predictor_card
                ),
                theme
            )
        }
    }
}
