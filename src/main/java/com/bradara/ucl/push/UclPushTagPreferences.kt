/*
 * Assembles every push-notification tag for this device into one TagsBundle from the user's
 * channel settings, followed and favourite teams, hospitality data, event companion selections and
 * remote settings. loadTags is the only entry point. It builds one small bundle per concern and
 * merges each into a single builder through appendBundle. Both buildMatchTags and
 * buildHospitalityTags read the first emission of the hospitality user data flow. The companion
 * lists pair each sent tag name with the PushChannel preference key whose settings fill it.
 */
package com.bradara.ucl.push

import javax.inject.Inject
import com.pushwoosh.tags.TagsBundle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.push.PushTagPreferences
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.ticketholder.modules.PersistenceUserTagsDataSoure
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * One instance serves every caller; it holds no mutable state of its own, so each loadTags call
 * reads all values afresh from its injected sources.
 */
@Singleton
class UclPushTagPreferences @Inject constructor(
    private val settingsHelper: SettingsHelperV2,
    private val preferences: Preferences,
    private val persistenceUserTagsDataSource: PersistenceUserTagsDataSoure,
    private val hospitalityRepository: HospitalityRepository,
    private val ecLanguageService: ECLanguageService,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val pushPreferences: PushPreferences
) : PushTagPreferences {

    /**
     * Suspends because hospitality data comes from a flow; the order of the appendBundle calls
     * below fixes the order in which tag groups are merged.
     */
    override suspend fun loadTags(): TagsBundle {
        val builder = TagsBundle.Builder()

        // With notifications off globally, nothing is produced, not even false flags or empty
        // lists, unlike the per-channel branches below, which write empty values explicitly.
        if (!pushPreferences.areNotificationsEnabled()) return builder.build()

        val generalTags = TagsBundle.Builder()
            .putBoolean("GENERAL", pushPreferences.isChannelEnabled(PushChannel.NEWS.preferencesKey))
            .putBoolean("TICKETS", pushPreferences.isChannelEnabled(PushChannel.TICKETS.preferencesKey))
            .build()
        builder.appendBundle(generalTags)

        // The device language is sent as the code LanguageHelper derives from the current app
        // language.
        val languageTags = TagsBundle.Builder()
            .putString("DEVICE_LANGUAGE", LanguageHelper.getLanguageCode(LanguageHelper.getCurrentLanguage()))
            .build()

        builder.appendBundle(languageTags)
        builder.appendBundle(buildMatchTags())

        // teams
        val matchPushBuilder = TagsBundle.Builder()
        // Each team tag gets the ids switched on in its channel's settings map, e.g. {a=true,
        // b=false} gives [a]; a channel with no entries still sends the tag with an empty list.
        teamPushTags.forEach { (tag, channelKey) ->
            val channels = pushPreferences.getChannelSettings(channelKey).toMutableMap()
            val list = channels.filter { ch -> ch.value }.map { ch -> ch.key }.distinct()
            matchPushBuilder.putList(tag, list)
        }
        builder.appendBundle(matchPushBuilder.build())

        builder.appendBundle(buildHospitalityTags())

        // follow team
        val followBuilder = TagsBundle.Builder()
            .putList("FAVOURITE_TEAMS", preferences.favouriteTeamIds)
            .putList("FOLLOWED_TEAMS", preferences.followedTeamIds)
            .build()
        builder.appendBundle(followBuilder)

        // match companion user manual match selection
        val matchCompanionBuilder = TagsBundle.Builder()

        // With event companion notifications on, each stored match companion key is sent with its
        // saved strings; with them off, the same keys are sent with empty lists, overwriting
        // earlier selections.
        if (pushPreferences.isChannelEnabled(PushChannel.EVENT_COMPANION.preferencesKey)) {
            val cityTags: Map<String, List<String>> =
                persistenceUserTagsDataSource.getMatchCompanionKeys()
                    .mapNotNull<String, Pair<String, List<String>>> {
                        // A null set drops the key entirely, while a key with nothing stored falls
                        // back to the empty default set and is sent as an empty list.
                        val value =
                            persistenceUserTagsDataSource.preferences.getStringSet(it, setOf())
                                ?: return@mapNotNull null
                        it to value.toList()
                    }
                    .toMap()

            cityTags.forEach { (key: String, value: List<String>) ->
                matchCompanionBuilder.putList(key, value)
            }
        } else {
            persistenceUserTagsDataSource.getMatchCompanionKeys().forEach { key ->
                matchCompanionBuilder.putList(key, listOf<String>())
            }
        }

        builder.appendBundle(matchCompanionBuilder.build())
        // match companion city selection
        val cityTag = TagsBundle.Builder()
        if (pushPreferences.isChannelEnabled(PushChannel.EVENT_COMPANION.preferencesKey)) {
            // Every competition's active city is collected into the same tag key.
            val cityIds = settingsHelper.getEventCompanionCompetitionIds().mapNotNull { competitionId ->
                preferences.getActiveCity(competitionId)?.id
            }
            // Competitions without an active city are skipped by mapNotNull, so the list can be
            // shorter than the competition list, or empty.
            cityTag.putList("MATCH-COMPANION-MANUAL-CITY", cityIds)
        } else {
            cityTag.putList("MATCH-COMPANION-MANUAL-CITY", listOf<String>())
        }
        builder.appendBundle(cityTag.build())

        // event companion language selection
        val ecTag = TagsBundle.Builder()
        if (pushPreferences.isChannelEnabled(PushChannel.EVENT_COMPANION.preferencesKey)) {
            val activeCompetition = competitionSwitcher.getCompetition()

            // Competitions are resolved in two steps: the active competition's switcher content
            // lists allowed codes, each code's event companion content lists further codes, and
            // these are de-duplicated and resolved again. E.g. switcher allows A and B, A allows X
            // and Y, B allows Y, giving [X, Y]. Missing switcher content gives an empty list.
            val competitions = rsRepository.getContentByType(
                CoreContent.Type.COMPETITION_SWITCHER,
                activeCompetition.competitionId)?.allowedCompetitions?.let { codes ->
                    codes.map { rsRepository.findCompetitionByCode(it).competitionId }
                        .flatMap {
                            rsRepository.getContentByType(CoreContent.Type.EVENT_COMPANION, it)
                                ?.allowedCompetitions.orEmpty()
                        }.distinct()
                        .map { rsRepository.findCompetitionByCode(it) }
                } ?: emptyList()

            // Each entry is competitionId:language, e.g. competition 1 with an English locale
            // gives "1:en"; only competitions whose event companion content exists and is enabled
            // are kept.
            ecTag.putList(
                "MATCH-COMPANION-LANGUAGE",
                competitions.mapNotNull { competition ->
                    val languageTag =
                        "${competition.competitionId}:${ecLanguageService.getLocale(competition.competitionId).language.lowercase()}"
                    val content = rsRepository.getContentByType(
                        CoreContent.Type.EVENT_COMPANION,
                        competition.competitionId
                    )
                    if (content?.enabled == true) languageTag else null
                }
            )
        } else {
            ecTag.putList("MATCH-COMPANION-LANGUAGE", listOf<String>())
        }
        builder.appendBundle(ecTag.build())

        // push channels
        val gameChannelTags = TagsBundle.Builder()
        // Only game channels whose competition appears in the current remote settings list are
        // tagged. Each flag is true only if the user enabled the channel and the remote content
        // for that type and competition exists and is enabled.
        GamePushChannel.values().filter { channel ->
            UefaCoreConfiguration.current.remoteSettingsList.map { remoteSettingsEntity -> remoteSettingsEntity.competitionId }.contains(channel.competitionId)
        }.forEach { channel ->
            gameChannelTags.putBoolean(
                channel.channelId,
                pushPreferences.isChannelEnabled(channel.preferencesKey).and(settingsHelper.getContent(
                channel.type, channel.competitionId)?.enabled == true)
            )
        }

        builder.appendBundle(gameChannelTags.build())

        return builder.build()
    }

    /**
     * With the hospitality channel off, HOSPITALITY is false, match and pass stay null and both
     * played lists are empty; the same values are sent when the channel is on but the flow yields
     * no user data.
     */
    private suspend fun buildHospitalityTags(): TagsBundle {
        var matchId: String? = null
        var passType: String? = null
        val molPlayedIds = arrayListOf<String>()
        val predictedIds = arrayListOf<String>()

        val hospitalityPushEnabled = pushPreferences.isChannelEnabled(PushChannel.HOSPITALITY.preferencesKey)

        if (hospitalityPushEnabled)
            hospitalityRepository.localDataSource.getUserData().firstOrNull()?.let {
                matchId = it.matchId
                // The pass type is sent by its name property; a null pass type stays null.
                passType = it.passType?.name
                molPlayedIds.addAll(it.moreorlessGamePlayedMatchIds)
                predictedIds.addAll(it.predictedGamePlayedMatchIds)
            }

        return TagsBundle.Builder()
            .putBoolean("HOSPITALITY", hospitalityPushEnabled)
            .putString("HOSPITALITY-MATCH", matchId)
            .putString("HOSPITALITY-PASS", passType)
            .putList("HOSPITALITY-MOL-HASPLAYED", molPlayedIds)
            .putList("HOSPITALITY-HP-HASPREDICTED", predictedIds)
            .build()
    }

    /**
     * Gathers every key known in any push channel's settings, then builds each match tag from its
     * own channel. Keys missing from a channel are padded with false, which leaves them out of the
     * result, since only true entries are listed.
     */
    private suspend fun buildMatchTags(): TagsBundle {
        val allPushTags = arrayListOf<String>()
        PushChannel.allChannels().forEach {
            allPushTags.addAll(pushPreferences.getChannelSettings(it.preferencesKey).keys)
        }
        allPushTags.distinct().toList()

        val matchPushBuilder = TagsBundle.Builder()
        // Only the first emission's matchId is used, and this read happens whether or not the
        // hospitality channel is enabled.
        val hospitalityMatchId = hospitalityRepository.localDataSource.getUserData().map { it.matchId }.firstOrNull()

        matchPushTags.forEach { (tag, channelKey) ->
            val channels = pushPreferences.getChannelSettings(channelKey).toMutableMap()

            allPushTags.forEach { pushTag: String ->
                if (!channels.containsKey(pushTag)) {
                    channels[pushTag] = false
                }
            }

            // For MATCH-LINEUPS and MATCH-HIGHLIGHTS only, the hospitality match is added as
            // enabled when no channel's settings mention it. E.g. match m absent from every
            // channel map appears in both lists, but if any channel stores m=false it keeps its
            // stored values.
            if (hospitalityMatchId != null && defaultMatchTags.contains(tag) && !allPushTags.contains(hospitalityMatchId)) {
                channels[hospitalityMatchId] = true
            }

            val list = channels.filter { ch -> ch.value }.map { ch -> ch.key }.distinct()
            matchPushBuilder.putList(tag, list)
        }

        return matchPushBuilder.build()
    }

    companion object {

        /**
         * Merges through the bundle's JSON form; a null bundle is ignored.
         */
        private fun TagsBundle.Builder.appendBundle(bundle: TagsBundle?) {
            bundle?.let { putAll(it.toJson()) }
        }
        /**
         * Team tags, each filled in loadTags from the enabled ids of its paired channel.
         */
        private val teamPushTags: List<Pair<String, String>> = listOf(
            "TEAM-GOALS_AND_PENALTIES" to PushChannel.TEAM_GOALS_AND_PENALTIES.preferencesKey,
            "TEAM-PENALTIES_SHOOT_OUT" to PushChannel.TEAM_PENALTY_SHOOT_OUT.preferencesKey,
            "TEAM-KICKOFF_FULLTIME" to PushChannel.TEAM_KICKOFF.preferencesKey,
            "TEAM-LINEUPS" to PushChannel.TEAM_LINEUPS.preferencesKey,
            "TEAM-RED_CARDS" to PushChannel.TEAM_RED_CARDS.preferencesKey,
            "TEAM-SUBSTITUTIONS" to PushChannel.TEAM_SUBSTITUTIONS.preferencesKey,
            "TEAM-HIGHLIGHTS" to PushChannel.TEAM_HIGHLIGHTS.preferencesKey,
            "TEAM-NEWS" to PushChannel.TEAM_NEWS.preferencesKey
        )

        /**
         * Match tags, each filled in buildMatchTags from the enabled ids of its paired channel.
         */
        private val matchPushTags: List<Pair<String, String>> = listOf(
            "MATCH-GOALS_AND_PENALTIES" to PushChannel.MATCH_GOALS_AND_PENALTIES.preferencesKey,
            "MATCH-PENALTIES_SHOOT_OUT" to PushChannel.MATCH_PENALTY_SHOOT_OUT.preferencesKey,
            "MATCH-KICKOFF_FULLTIME" to PushChannel.MATCH_KICKOFF.preferencesKey,
            "MATCH-LINEUPS" to PushChannel.MATCH_LINEUPS.preferencesKey,
            "MATCH-RED_CARDS" to PushChannel.MATCH_RED_CARDS.preferencesKey,
            "MATCH-SUBSTITUTIONS" to PushChannel.MATCH_SUBSTITUTIONS.preferencesKey,
            "MATCH-HIGHLIGHTS" to PushChannel.MATCH_HIGHLIGHTS.preferencesKey
        )

        /**
         * Match tags that receive the hospitality match by default in buildMatchTags.
         */
        private val defaultMatchTags: List<String> = listOf(
            "MATCH-LINEUPS", "MATCH-HIGHLIGHTS"
        )
    }
}
