package com.bradara.ucl.helper.gaminghub

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Collections
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GamingHubHelper {
    /**
     * Authorizes only when a user with an id is signed in; otherwise nothing is called.
     */
    suspend fun authorizeGamingHubUser() {
        val currentUser = IdpHelper.user
        currentUser?.getUID()?.let { userId ->
            com.bradara.gaminghub.core.library.GamingHubAuthManager.authorize(
                userId,
                currentUser.getUIDSignature(),
                currentUser.getSignatureTimestamp()
            )
        }
    }

    /**
     * Authorizes the signed-in user with the gaming hub in the background.
     */
    fun authenticate() {
        CoroutineScope(Dispatchers.IO).launch { authorizeGamingHubUser() }
    }

    /**
     * After the sign-in logout the gaming hub goes back to an anonymous user.
     */
    fun logout() {
        GamingHubAuthManager.logout()
    }

    /**
     * The gaming hub's brand: the name it knows the current competition by (an id it does not
     * know gives its default name).
     */
    fun getBrand(): String =
        GamingHubCompetitionManager.getCompetitionName(UefaCoreConfiguration.competitionId().toIntOrNull())

    fun getRegCampaignData(
        regCampaignConstants: RegCampaignConstants,
        competition: Competition
    ): Map<String, String> {
        val regParameter = regCampaignConstants.loginLocationIdentifier
        // App settings are not tied to a competition, so no competition code is added
        val regCategory = if (regCampaignConstants == RegCampaignConstants.APP_SETTINGS) {
            "EUROPA_APP_ANDROID-" + regParameter
        } else {
            "EUROPA_APP_ANDROID-" + competition.competitionCode.lowercase() + regParameter
        }
        return createRegCampaignMap(regCategory)
    }

    /**
     * A null category yields an empty map; otherwise the map has exactly one entry.
     */
    fun createRegCampaignMap(regCategory: String?): Map<String, String> {
        return if (regCategory != null) Collections.singletonMap("regCampaign", regCategory) else emptyMap()
    }
}
