/*
 * Builds the analytics Bundle for a screen. It holds the screen name, the page type and subtype,
 * the competition tracking code, optional content sections and a mixed-competitions name.
 * Subclasses supply the screen name suffix and may provide extraParameters, which toBundle fills
 * in. The competition is resolved once, when the object is built, and feeds both the screen name
 * and the tracking codes. The mixed-competitions value instead starts from the configuration's
 * current competition.
 */
package com.bradara.android.core.helper.tracking

import android.content.Context
import android.os.Bundle
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.feature.common.datamodels.general.CoreContent as SettingsContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import timber.log.Timber
import java.util.Locale

/**
 * addContentSection1 defaults to true exactly when a contentSection2 is passed. In that case
 * content_section_1 is written even if contentSection1 itself is null.
 */
abstract class ScreenTrackingDefinition(
    override val pageType: String,
    innerPageSubType: String,
    contentSection2: String? = null,
    contentSection3: String? = null,
    contentSection1: String? = null,
    private val addContentSection1: Boolean = contentSection2 != null,
    private val screenContentType: CoreContent.Type? = null,
    private val competition: Competition? = CompetitionHelper.getCurrentCompetitionOrFallback(),
) : ScreenTracking {

    override val pageSubType: String? = innerPageSubType

    /**
     * These are var, so callers can change sections 2 and 3 after construction, before calling
     * toBundle.
     */
    override var contentSection2: String? = contentSection2
    override var contentSection3: String? = contentSection3

    private val contentSection1: String? = contentSection1

    /**
     * additional parameters, that will be added to the Bundle returned by [toBundle].
     */
    open val extraParameters: Bundle? = null

    /**
     * Returns a bundle of all parameters of this tracking definition
     */
    fun toBundle(context: Context): Bundle {
        // Keys are written straight into the extraParameters bundle. Any of its entries with the
        // same key names are replaced by the values computed below.
        val bundle = extraParameters ?: Bundle()

        val screen = screenName(context)
        bundle.putString("screen_name", screen)

        bundle.putString("page_name", screen)

        bundle.putString("page_type", pageType)

        pageSubType?.let {
            bundle.putString("page_sub_type", it)
        }

        // The competition key is always put, with a null value when the settings have no
        // advertisement or no tracking code.
        bundle.putString(
            "competition",
            SettingsHelper.getCompetitionSettings(
                competition
            ).advertisement?.competitionTrackingCode
        )

        if (addContentSection1) {
            if (contentSection1 != null) {
                bundle.putString("content_section_1", contentSection1)
            } else {
                // With no explicit section 1, the competition tracking code is used, so it then
                // appears under both "competition" and "content_section_1".
                bundle.putString(
                    "content_section_1",
                    SettingsHelper.getCompetitionSettings(
                        competition
                    ).advertisement?.competitionTrackingCode
                )
            }
        }
        // Empty strings are treated like null and leave the key out.
        if (!contentSection2.isNullOrEmpty()) {
            bundle.putString("content_section_2", contentSection2)
        }
        if (!contentSection3.isNullOrEmpty()) {
            bundle.putString("content_section_3", contentSection3)
        }

        val mixedCompetitions = getMixCompetitionValue(context, screenContentType)
        if (!mixedCompetitions.isNullOrEmpty()) {
            bundle.putString("mixed_competitions", mixedCompetitions)
        }
        return bundle
    }

    private fun getMixCompetitionValue(
        context: Context,
        type: CoreContent.Type?,
    ): String? {
        if (type != null) {
            // The starting point is the configured current competition, not the competition given
            // to the constructor.
            var competitionToUse = UefaCoreConfiguration.get().currentCompetition
            //Mix the competition
            // The remote settings name their contents with the settings model's own types.
            val settingsType = SettingsContent.Type.entries.firstOrNull { it.name == type.name }
            // allowedTheme is compared as a competition code. It is null when the type has no
            // counterpart in the settings model or no settings content.
            val competitionName = settingsType?.let { SettingsHelper.getContent(it, null)?.allowedTheme }
            // The comparison ignores case. For example, a current code "UCL" and an allowedTheme
            // "ucl" keep the current competition, while "UEL" triggers a search of the supported
            // competitions.
            if (competitionName != null && !competitionToUse.competitionCode.equals(
                    competitionName,
                    true
                )
            ) {
                // When no supported competition has that code, no mixed competition value is
                // returned.
                competitionToUse =
                    UefaCoreConfiguration.get().supportedCompetitionMap.firstNotNullOfOrNull { entry ->
                        entry.value.takeIf { competition ->
                            competition.competitionCode.equals(
                                competitionName,
                                true
                            )
                        }
                    } ?: return null
            }
            return SettingsHelper.getCompetitionSettings(
                competitionToUse
            ).advertisement?.mixedCompetitionsTrackingName
        } else {
            // Screens built without a content type never send mixed_competitions.
            return null
        }
    }

    /**
     * The name is lowercased with Locale.ROOT, so "Abc/Matches/" becomes "abc/matches/". A
     * missing trailing '/' is only logged, and the name is still returned.
     */
    override fun screenName(context: Context): String {
        // The result is only correct when the base name plus the suffix ends with '/'.
        val screenName = TrackingNamingHelper.getBaseCompetitionPageName(context, competition) + getScreenNameSuffix()
        val normalizedScreenName = screenName.lowercase(Locale.ROOT)
        if (!normalizedScreenName.endsWith('/')) {
            Timber.e("!!ScreenName for ${pageType} - ${pageSubType} does not end with a '/'!! ScreenName: $normalizedScreenName")
        }
        return normalizedScreenName
    }

    /**
     * Returns the screen name suffix for this screen.
     * This suffix together with the given competitionCode has to be ended with a '/' character!
     */
    abstract fun getScreenNameSuffix(): String
}
