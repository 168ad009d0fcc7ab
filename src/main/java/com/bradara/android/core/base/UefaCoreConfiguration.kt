package com.bradara.android.core.base

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.contentprovider.liveblog.LiveBlogContentProvider
import com.bradara.android.core.push.PushTagPreferences
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository

@Deprecated("Connect use Remote Settings repository directly")
data class UefaCoreConfiguration(
    var switcherCompetition: Competition,
    val distributionFallbackCompetition: Competition,
    val linkNavigationHandler: LinkNavigationHandler,
    val openers: Openers,
    val liveBlogProvider: LiveBlogContentProvider,
    val loginManagerProvider: LoginManagerProvider,
    val analyticsReportTool: IAnalyticsReportTool?,
    val rsRepository: RSRepository,
    val pushTagPreferences: PushTagPreferences,
    val pushChannelMinVersion: Int,
    val thirdPartyConfigs: ThirdPartyConfigs,
    val versionCode: Int,
    val currentSeason: String,
    /** Key of the static maps the spectator cards show; null when the app declares none. */
    val googleMapsApiKey: String?,
) : IUefaCoreConfiguration {

    /**
     * Both getters read the repository on every access. Nothing is snapshotted, so later cache
     * updates show through.
     */
    val remoteSettingsList get() = rsRepository.getAllCompetitions()
    val remoteSettingsMap get() = rsRepository.getAllCompetitions().associateBy { it.competitionId }

    /** The competitions the remote settings list, as [remoteSettingsList]. */
    val supportedCompetitionList: List<Competition> get() = remoteSettingsList

    /** The remote settings' competitions by id, as [remoteSettingsMap]. */
    val supportedCompetitionMap: Map<String, Competition> get() = remoteSettingsMap

    /** The switcher competition as the remote settings hold it, or the fallback. */
    val currentCompetition: Competition get() = CompetitionHelper.getCurrentCompetition()

    val currentCompetitionId: String get() = currentCompetition.competitionId

    /** The id of the competition the app shows now, as [currentCompetitionId]. */
    val competitionId: String get() = currentCompetitionId

    val defaultCompetitionId: String get() = distributionFallbackCompetition.competitionId

    /** Further names callers use: [supportedCompetitionMap], [distributionFallbackCompetition], [currentCompetition]. */
    val competitions: Map<String, Competition> get() = supportedCompetitionMap
    val fallbackCompetition: Competition get() = distributionFallbackCompetition
    val competition: Competition get() = currentCompetition

    val matchDetailOpener get() = openers.legacyMatchDetailOpener
    val videosOpener get() = openers.legacyVideosOpener
    val articleDetailOpener get() = openers.articleDetailOpener
    val galleryOpener get() = openers.galleryOpener

    /**
     * currentConfiguration must be assigned before current or either find helper is used. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        /* ktlint-disable */
        lateinit var currentConfiguration: UefaCoreConfiguration
        /* ktlint-enable */

        val current: UefaCoreConfiguration
            get() = currentConfiguration

        /** The configuration the app published at start-up, as [current]. */
        @JvmStatic
        fun get(): UefaCoreConfiguration = currentConfiguration

        @JvmStatic
        fun getCoreConfiguration(): UefaCoreConfiguration = currentConfiguration

        /**
         * Looks the code up in the repository's cached competition map.
         */
        fun findCompetitionInDistribution(code: String): Competition =
            CompetitionHelper.findCompetitionInMap(code, current.remoteSettingsMap)

        /**
         * Looks the code up in the list from getAllCompetitions, which may differ from the cached
         * map.
         */
        fun findCompetitionInRemoteSettings(code: String): Competition =
            CompetitionHelper.findCompetitionByCode(code, current.remoteSettingsList)

        /** The competition of the id among the supported ones, or the fallback. */
        @JvmStatic
        fun getCompetition(competitionId: String?): Competition =
            CompetitionHelper.findCompetitionInMap(competitionId, current.supportedCompetitionMap)

        @JvmStatic
        fun getCompetitionByCode(competitionCode: String?): Competition =
            CompetitionHelper.findCompetitionByCode(competitionCode, current.supportedCompetitionList)

        @JvmStatic
        fun defaultCompetitionId(): String = current.defaultCompetitionId

        /** The id of the competition the app shows now. */
        @JvmStatic
        fun competitionId(): String = current.currentCompetitionId
    }
}
