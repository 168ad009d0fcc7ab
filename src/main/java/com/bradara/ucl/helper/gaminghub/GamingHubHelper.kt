package com.bradara.ucl.helper.gaminghub

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Collections
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GamingHubHelper {
    /**
     * Authorizes only when both userId and idToken are present; otherwise nothing is called.
     */
    suspend fun authorizeGamingHubUser() {
        val currentUserData = IdpHelper.currentUserData
        currentUserData?.userId?.let { userId ->
            currentUserData.idToken?.let { idToken ->
                com.bradara.gaminghub.core.library.GamingHubAuthManager.authorize(
                    idToken,
                    currentUserData.accessToken,
                    userId
                )
            }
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

    fun getRegCampaignData(
        regCampaignConstants: RegCampaignConstants,
        competition: Competition
    ): Map<String, String> {
        val regParameter = regCampaignConstants.loginLocationIdentifier
        // App settings are not tied to a competition, so no competition code is added
        val regCategory = if (regCampaignConstants == RegCampaignConstants.APP_SETTINGS) {
            "EUROPA_APP_ANDROID-" + regParameter
        } else {
            "EUROPA_APP_ANDROID-" + competition.getCompetitionCode().lowercase() + regParameter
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
