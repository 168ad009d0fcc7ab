/*
 * Loads the sponsor feed on the IO dispatcher and parses only its first JSON entry into a
 * SponsorEntity with Gson. It then builds a Sponsor from that entry's image, intro text, links and
 * colour, picking text and link by the upper-cased app language code. The Sponsor is saved through
 * PreferenceManager before Success is returned. An empty array or any missing field gives Failure
 * and saves nothing.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.sponsors

import com.google.gson.Gson
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.SponsorEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchSponsorsDataUseCase @Inject constructor(
    private val gson: Gson,
    private val preferenceManager: PreferenceManager,
) {
    sealed class UseCaseResult {
        object Failure : UseCaseResult()
        data class Success(val sponsor: Sponsor) : UseCaseResult()
    }

    suspend operator fun invoke(): UseCaseResult {
        val sponsorsJsonArray = withContext(Dispatchers.IO) {
            FantasyGamingHub.getSponsors()
        }

        // Only index 0 is read, so any later sponsors in the array are ignored.
        if (sponsorsJsonArray.length() > 0) {

            val sponsorsEntity = gson.fromJson(
                sponsorsJsonArray.getJSONObject(0).toString(),
                SponsorEntity::class.java
            )

            val sponsorsImage = sponsorsEntity?.image
            val sponsorsIntroText = sponsorsEntity?.introText
            val sponsorsLinks = sponsorsEntity?.links
            val sponsorsColor = sponsorsEntity?.colour

            // Gson leaves absent JSON fields null, so each part is checked before the Sponsor is
            // built.
            if (sponsorsEntity != null
                && sponsorsImage != null
                && sponsorsIntroText != null
                && sponsorsLinks != null
                && sponsorsColor != null
            ) {
                val languageKey = FantasyGamingHubConstant.languageCode.uppercase()

                // A missing translation or link gives "-" instead of Failure; for example,
                // language code "en" looks up the key "EN".
                val introText = sponsorsIntroText["translations"]?.get(languageKey) ?: "-"
                val introLink = sponsorsLinks[languageKey] ?: "-"

                return Sponsor(
                    image = sponsorsImage,
                    introText = introText,
                    introLink = introLink,
                    colour = sponsorsColor,
                    sponsorKey = sponsorsEntity.name
                ).let { sponsors ->
                    preferenceManager.setSponsor(sponsors)
                    // The save happens before Success is returned, so anything reading preferences
                    // after Success sees this sponsor.
                    UseCaseResult.Success(sponsors)
                }
            }
        }
        return UseCaseResult.Failure
    }
}
