package com.bradara.android.core.rest.settings

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.util.EidosLiveBlogSettingsAnswer
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.data.Preroll
import com.bradara.android.core.api.helpmodels.Language as SettingsLanguage
import com.bradara.android.core.api.settings.model.MenuEntry
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.api.settings.model.CoreContent as SettingsCoreContent
import com.bradara.android.core.api.settings.model.Version
import java.util.Date

@Deprecated("")
object SettingsHelper {

    /**
     * Must be assigned before any call here, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rsRepository: RSRepository

    private var contentProvider: SettingsContentProvider<Content>? = null

    /**
     * The settings content provider over [rsRepository], made on the first call.
     */
    @JvmStatic
    fun get(): SettingsContentProvider<Content> =
        contentProvider ?: SettingsContentProviderImpl(rsRepository).also { contentProvider = it }

    fun getContentsOfType(contentType: CoreContent.Type, competitionId: String?): List<Competition> {
        return rsRepository.getCompetitionsForContent(contentType, competitionId)
    }

    fun getHeadToHeadContents(competitionId: String?): List<Competition> {
        val competition = competitionId?.let {
            UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
        }

        // When competitionId is null, these settings come from the current switcher competition.
        val settings = getCompetitionSettings(competition)

        // Head-to-head contents are only returned when the competition settings contain a valid
        // TEAMS_HEAD_TO_HEAD entry, and an empty list otherwise.
        val headToHeadContent = settings.getContentByType(CoreContent.Type.TEAMS_HEAD_TO_HEAD) ?: return listOf()

        if (!headToHeadContent.isValid()) return listOf()

        return getContentsOfType(CoreContent.Type.TEAMS_HEAD_TO_HEAD, competitionId)
    }

    /**
     * The competitions whose settings enable [contentType].
     */
    fun getAllowedCompetitions(context: Context, contentType: CoreContent.Type): List<Competition> =
        getContentsOfType(contentType, null)

    @JvmStatic
    fun getAllowedCompetitionsForStandings(context: Context): List<Competition> =
        getAllowedCompetitions(context, CoreContent.Type.STANDINGS)

    fun getAllowedCompetitionsForClubs(context: Context): List<Competition> =
        getAllowedCompetitions(context, CoreContent.Type.CLUBS)

    fun getAllowedCompetitionsForHead2Head(context: Context): List<Competition> =
        getAllowedCompetitions(context, CoreContent.Type.TEAMS_HEAD_TO_HEAD)

    /**
     * Whether the standings content of the competition hides the "all" filter; false when it says
     * nothing.
     */
    fun getHideAllStandingsFilter(context: Context, competitionId: String?): Boolean =
        getContent(CoreContent.Type.STANDINGS, competitionId)?.hideAllStandingsFilter ?: false

    /** The relevancy feed of the home content of the current competition. */
    fun getRelevancyFeedId(context: Context): String? = getContent(CoreContent.Type.HOME, null)?.relevancyFeedId

    /** The relevancy client of the home content of the current competition. */
    fun getRelevancyClientId(context: Context): String? = getContent(CoreContent.Type.HOME, null)?.relevancyClientId

    /** Radio is on when the current competition's radio content is enabled. */
    fun isRadioEnabled(context: Context): Boolean = getContent(CoreContent.Type.RADIO, null)?.enabled == true

    /** Hospitality is on when the current competition's hospitality content is enabled. */
    fun isHospitalityEnabled(context: Context): Boolean =
        getContent(CoreContent.Type.HOSPITALITY, null)?.enabled == true

    /**
     * The valid entries of the current competition's bottom navigation, in the settings API form;
     * entries of a content type that form lacks are left out.
     */
    fun getBottomNavigationMenu(context: Context): List<MenuEntry> =
        getCompetitionSettings().bottomNavigationMenu.mapNotNull { it.toSettingsMenuEntry() }

    /** The valid entries of the current competition's more menu, as [getBottomNavigationMenu]. */
    fun getMoreMenu(context: Context): List<MenuEntry> =
        getCompetitionSettings().moreMenu.mapNotNull { it.toSettingsMenuEntry() }

    /**
     * How many sponsors the first row of the home sponsor row shows; all of them when the home
     * content doesn't say.
     */
    fun getHomeSrpRowCount(context: Context): Int =
        getContent(CoreContent.Type.HOME, null)?.srpRowCount ?: Int.MAX_VALUE

    private fun com.bradara.feature.common.datamodels.general.MenuEntry.toSettingsMenuEntry(): MenuEntry? {
        val settingsType = SettingsCoreContent.Type.values().firstOrNull { it.name == type.name } ?: return null
        val settingsTitle = title?.mapNotNull { (language, text) ->
            SettingsLanguage.values().firstOrNull { it.name == language.name }?.let { it to text }
        }?.toMap()
        return MenuEntry(enabled, settingsType, settingsTitle, analytics)
    }

    fun getWidgetContents(): List<Competition> {
        return getContentsOfType(CoreContent.Type.WIDGET, UefaCoreConfiguration.get().distributionFallbackCompetition.competitionId)
    }

    /**
     * Get [Content] for specific [contentType]
     *
     * @param competitionId - null to use the current switcher competition, otherwise
     * the id of the competition
     */
    fun getContent(contentType: CoreContent.Type, competitionId: String?): Content? {
        return if (competitionId == null) {
            rsRepository.getContentByType2(contentType, UefaCoreConfiguration.get().switcherCompetition.competitionId)
        } else {
            rsRepository.getContentByType2(contentType, competitionId)
        }
    }

    fun getCompetitionSettings(competition: Competition? = null): CompetitionSettings {
        return rsRepository.getCompetitionSettings(
            competition ?: UefaCoreConfiguration.get().switcherCompetition
        )
    }

    /**
     * The settings of [competition], or of the current switcher competition when it is null.
     */
    fun getSettings(context: Context, competition: Competition? = null): CompetitionSettings =
        getCompetitionSettings(competition)

    /**
     * The valid sponsor of the competition's advertisement settings whose Eidos name is
     * [sponsorName], or null when there is no name or no such sponsor. A null [competitionId]
     * means the current switcher competition.
     */
    fun getArticleSponsorConfig(context: Context, competitionId: String?, sponsorName: String?): Sponsor? {
        if (sponsorName.isNullOrEmpty()) return null
        val competition = competitionId?.let { UefaCoreConfiguration.findCompetitionInDistribution(it) }
        return getCompetitionSettings(competition).advertisement?.sponsors?.values
            ?.firstOrNull { it.isValid() && it.eidosSponsorName == sponsorName }
    }

    /**
     * Distributions are looked up by the lowercased package name. The result is null when there is
     * no entry for this app.
     */
    fun getPreroll(context: Context): Preroll? = rsRepository.getPreroll(context)

    fun getAppVersion(context: Context): Version? = rsRepository.remoteSettings.distributions[context.packageName.lowercase()]?.version

    /** The date the debug setting stores to force the old live blog: later than any match. */
    fun getEidosLiveBlogFutureDate(): Date = Date(EIDOS_LIVE_BLOG_FUTURE_DATE)

    /** The date the debug setting stores to force the Eidos live blog: earlier than any match. */
    fun getEidosLiveBlogPastDate(): Date = Date(0L)

    /**
     * The date from which matches have the Eidos live blog: the debug setting's date when one is
     * stored, else the live blog content's; without either, no match has it.
     */
    fun getNewMatchLiveBlogDate(context: Context): Date =
        Preferences.getInstance().newMatchLiveBlogDate
            ?: getContent(CoreContent.Type.LIVEBLOG, null)?.eidosLiveblogStartingDate
            ?: getEidosLiveBlogFutureDate()

    /** The date from which draws have the Eidos live blog, as [getNewMatchLiveBlogDate]. */
    fun getNewDrawLiveBlogDate(context: Context): Date =
        Preferences.getInstance().newDrawLiveBlogDate
            ?: getContent(CoreContent.Type.LIVEBLOG, null)?.eidosDrawLiveblogStartingDate
            ?: getEidosLiveBlogFutureDate()

    /** Whether a match played at [matchDate] has the Eidos live blog. */
    fun useNewMatchLiveBlogForMatchDate(context: Context, matchDate: Date?): Boolean =
        matchDate != null && !matchDate.before(getNewMatchLiveBlogDate(context))

    /** Stores the debug setting's answer for match live blogs (remote settings: none stored). */
    fun updateEidosLiveBlogForMatch(context: Context, answer: EidosLiveBlogSettingsAnswer) {
        Preferences.getInstance().newMatchLiveBlogDate = answer.toLiveBlogDate()
    }

    /** Stores the debug setting's answer for draw live blogs (remote settings: none stored). */
    fun updateEidosLiveBlogForDraw(context: Context, answer: EidosLiveBlogSettingsAnswer) {
        Preferences.getInstance().newDrawLiveBlogDate = answer.toLiveBlogDate()
    }

    private fun EidosLiveBlogSettingsAnswer.toLiveBlogDate(): Date? = when (this) {
        EidosLiveBlogSettingsAnswer.FORCE_OLD -> getEidosLiveBlogFutureDate()
        EidosLiveBlogSettingsAnswer.FORCE_NEW -> getEidosLiveBlogPastDate()
        EidosLiveBlogSettingsAnswer.REMOTE_SETTINGS -> null
    }

    // 2100-01-01T00:00:00Z
    private const val EIDOS_LIVE_BLOG_FUTURE_DATE = 4102444800000L
}
