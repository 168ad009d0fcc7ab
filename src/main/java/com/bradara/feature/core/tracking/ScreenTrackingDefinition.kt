/*
 * Describes one screen for tracking and turns it into a tracking key and a screen name.
 * buildTrackingKey joins the page type with screenKey, and buildScreenName asks TrackingConfig to
 * turn the competition id into a path segment before appending the suffix. equals, hashCode and
 * toString are written by hand rather than generated, so the optional extra parameters Bundle can
 * be compared and hashed separately.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.areBundlesEqual
import java.util.Locale
import timber.log.Timber

class ScreenTrackingDefinition(
    val pageType: String,
    val innerPageSubType: String,
    val contentSection2: String? = null,
    val contentSection3: String? = null,
    val contentSection1: String? = null,
    val addContentSection1: Boolean = contentSection2 != null,
    val screenContentType: CoreContent.Type? = null,
    val competition: Competition?,
    val screenNameSuffix: String,
    val extraParameters: Bundle? = null,
) : ScreenTracking {
    /**
     * Always equal to innerPageSubType; it is not a constructor parameter, so it cannot be set on
     * its own.
     */
    val screenKey: String = innerPageSubType

    /**
     * Example: pageType "article" and innerPageSubType "detail" give "article-detail".
     */
    fun buildTrackingKey(): String {
        return "$pageType-$screenKey"
    }

    fun buildScreenName(trackingConfig: TrackingConfig): String {
        // Null competition or an unresolved name leaves an empty segment. Example: "ucl" with
        // suffix "news/" gives "/ucl/news/", and null gives "//news/". The result is lowercased
        // with Locale.ROOT.
        val resolvedCompetition = trackingConfig.resolveCompetitionName(competition?.competitionId)
        // The suffix is appended before lowercasing, so mixed case in screenNameSuffix is lowered
        // as well.
        return "/[PLACEHOLDER_COMPETITION]/"
            .replace("[PLACEHOLDER_COMPETITION]", resolvedCompetition ?: "")
            .plus(screenNameSuffix)
            .lowercase(Locale.ROOT)
            .also { screenName ->
                if (!screenName.endsWith('/')) {
                    // Only logs; the name without a trailing slash is still returned unchanged.
                    Timber.e("!!ScreenName for $pageType - $screenKey does not end with a '/'!! ScreenName: $screenName")
                }
            }
    }

    /**
     * Compares every constructor property plus screenKey; the Bundle goes through areBundlesEqual
     * because Bundle itself compares by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the javaClass check gives the same result as an is check.
        if (other == null || javaClass != other.javaClass) return false

        other as ScreenTrackingDefinition

        if (pageType != other.pageType) return false
        if (innerPageSubType != other.innerPageSubType) return false
        if (contentSection2 != other.contentSection2) return false
        if (contentSection3 != other.contentSection3) return false
        if (contentSection1 != other.contentSection1) return false
        if (addContentSection1 != other.addContentSection1) return false
        if (screenContentType != other.screenContentType) return false
        if (competition != other.competition) return false
        if (screenNameSuffix != other.screenNameSuffix) return false
        if (!extraParameters.areBundlesEqual(other.extraParameters)) return false
        if (screenKey != other.screenKey) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual multiplier of 31, using 0 for each null
     * field.
     */
    override fun hashCode(): Int {
        var result = pageType.hashCode()
        result = 31 * result + innerPageSubType.hashCode()
        result = 31 * result + (contentSection2?.hashCode() ?: 0)
        result = 31 * result + (contentSection3?.hashCode() ?: 0)
        result = 31 * result + (contentSection1?.hashCode() ?: 0)
        result = 31 * result + addContentSection1.hashCode()
        result = 31 * result + (screenContentType?.hashCode() ?: 0)
        result = 31 * result + (competition?.hashCode() ?: 0)
        result = 31 * result + screenNameSuffix.hashCode()
        // Bundle hashCode is identity, so only the entry keys are hashed.
        result = 31 * result + (extraParameters?.keySet()?.hashCode() ?: 0)
        result = 31 * result + screenKey.hashCode()
        return result
    }

    /**
     * screenKey is left out because it always matches innerPageSubType; the Bundle prints through
     * its own toString.
     */
    override fun toString(): String {
        return "ScreenTrackingDefinition(" +
                "pageType=$pageType" +
                ", innerPageSubType=$innerPageSubType" +
                ", contentSection2=$contentSection2" +
                ", contentSection3=$contentSection3" +
                ", contentSection1=$contentSection1" +
                ", addContentSection1=$addContentSection1" +
                ", screenContentType=$screenContentType" +
                ", competition=$competition" +
                ", screenNameSuffix=$screenNameSuffix" +
                ", extraParameters=$extraParameters" +
                ')'
    }
}
