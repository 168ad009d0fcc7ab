/*
 * Exposes a universal link as a linker output whose competitionId comes from the link's
 * competitionSlug group value.
 */
package com.bradara.ucl.applinker

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.ucl.applinker.adapters.UniversalLink

data class UniversalLinkAppLinkerOutput(
    val universalLink: UniversalLink
) : AppLinkerOutput {
    override val competitionId: String
        get() {
            // Recomputed on every read. The first configured competition with any phase slug equal
            // to the slug, ignoring case, wins. With no match or no slug, the fallback competition
            // is used.
            return universalLink.groupNameValues["competitionSlug"].let { slug ->
                fun slugMatch(actualSlugs: List<String>?) = actualSlugs?.any { it.equals(slug, true) } == true

                UefaCoreConfiguration.current.remoteSettingsList.forEach { competition ->
                    competition.competitionSlugsByPhase?.values?.flatten().let {
                        if (slugMatch(it)) {
                            return competition.competitionId
                        }
                    }
                }

                return UefaCoreConfiguration.current.distributionFallbackCompetition.competitionId
            }
        }
}
