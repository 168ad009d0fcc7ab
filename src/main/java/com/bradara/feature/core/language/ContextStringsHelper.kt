/*
 * Returns a string resource in the form matching the gender configured in remote settings for a
 * competition. When the given id matches no competition, the switcher's current competition is
 * used instead.
 */
package com.bradara.feature.core.language

import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class ContextStringsHelper @Inject constructor(
    val rsRepository: RSRepository,
    val competitionGetterHelper: CompetitionGetterHelper,
    val competitionSwitcher: CompetitionSwitcher,
) {

    fun getLocalizedString(context: Context, contextCompetitionId: String, resId: Int): String {
        val competition: Competition = competitionGetterHelper.findCompetition(contextCompetitionId)
            ?: competitionSwitcher.getCompetition()

        // Only the first configured gender counts; with none configured, the result is an empty
        // string.
        val gender: String = rsRepository.getCompetitionSettings(
            competition
        )
            .configuration
            .gender
            .firstOrNull()
            ?: return ""

        // valueOf throws when the stored text is not the name of a Gender constant.
        var genderKey = Gender.valueOf(gender!!)
        return when (genderKey) {
            Gender.MALE -> {
                context.getString(resId)
            }
            Gender.FEMALE -> {
                // Prefers a "<name>_female" variant of the string resource when one exists.
                val entryName = context.resources.getResourceEntryName(resId)
                val resourceName = "${entryName}_female"
                // For an entry named title, this looks up title_female; an id of 0 means that
                // resource is missing, and the plain string is used.
                val id = context.resources.getIdentifier(resourceName, DefType.STRING.literal(), context.packageName)
                (if (id == 0) null else context.getString(id)) ?: context.getString(resId)

            }
        }
    }
}
