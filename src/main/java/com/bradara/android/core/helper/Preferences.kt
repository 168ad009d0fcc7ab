/*
 * Keeps the app's user settings in the default SharedPreferences, mostly as JSON text: the
 * favourite team of each gender, the followed teams of each gender, push switches, debug values
 * and per-competition event companion data. Team changes meet in followTeams and
 * saveFollowedTeams, which rewrite both followed lists and keep the push subscriptions of each
 * team in step through pushPreferences. Per-competition flags are stored as a JSON map from
 * competition id to the season ids they hold, read and written by isStoredValue and
 * setStoredEntry. A single instance is created by getInstance(context) and must exist before the
 * no-argument getInstance() or instance is read.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import com.bradara.android.core.api.location.UefaLocationModel
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.util.trackFollowingTeams
import com.bradara.android.core.util.trackSelectedTeam
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.utils.serialization.JsonSerializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date

/**
 * Built only through the companion, which keeps one instance; the context is used for
 * SharedPreferences and push helper calls.
 */
class Preferences private constructor(private val context: Context) {

    /**
     * Push subscription state per team and channel; the team methods below consult and update it
     * as teams are favourited, followed or dropped.
     */
    val pushPreferences: PushPreferences = PushPreferences(context, this)

    /**
     * Starts from the stored flag and is set to true by enableNotificationPermission; nothing in
     * this class sets it back to false.
     */
    val notificationPermissionFlow = MutableStateFlow(getSharedPrefs().getBoolean(PREF_NOTIFICATON_PERMISSION, false))

    /**
     * Decodes the map under key, picks the competition's season list and checks for the season; a
     * null value means the competition's current season. For stored {"7":["s1","s2"]}, competition
     * "7" with season "s2" gives true; a missing key, competition or season gives false.
     */
    private fun isStoredValue(key: String, competitionId: String, value: String?): Boolean {
        val seasonId = value ?: SeasonProvider.getSeasonId(competitionId)
        return getSharedPrefs()
            .getString(key, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, List<String>>>(it) }
            ?.get(competitionId)
            ?.contains(seasonId) == true
    }

    /**
     * Read-modify-write of the same map isStoredValue reads: adds or removes one season of one
     * competition and keeps all other entries. Adding "s2" to {"7":["s1"]} gives
     * {"7":["s1","s2"]}; removing "s1" from {"7":["s1"]} drops "7", giving {}.
     */
    private fun setStoredEntry(key: String, competitionId: String, value: String?, isAdditive: Boolean) {
        val systemSeasonId = value ?: SeasonProvider.getSeasonId(competitionId)
        val currentValue = getSharedPrefs().getString(key, null)
        // The decoded HashMap is mutable, so the competition's entry can be replaced in place;
        // with no stored value the map starts empty.
        val currentStoredValue = currentValue?.let {
            JsonSerializer.json.decodeFromString<HashMap<String, List<String>>>(it)
        } ?: mutableMapOf<String, List<String>>()

        val existingEntries = currentStoredValue[competitionId] ?: emptyList()
        // A set, so adding a season that is already stored leaves it there once.
        val updatedEntries = existingEntries.toMutableSet()

        if (isAdditive) {
            updatedEntries.add(systemSeasonId)

        } else if (updatedEntries.contains(systemSeasonId)) {
            updatedEntries.remove(systemSeasonId)
        }

        // A competition with no seasons left is removed instead of kept with an empty list, so the
        // stored map holds no empty entries.
        if (updatedEntries.isNotEmpty()) {
            currentStoredValue[competitionId] = updatedEntries.toList()
        } else {
            currentStoredValue.remove(competitionId)
        }

        val newValue = Json.encodeToString(currentStoredValue)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read in this process sees the new map.
        getSharedPrefs().edit().putString(key, newValue).apply()
    }

    /**
     * Only ever sets the flag to true; favFollowedChanged's setter is how it is cleared.
     */
    fun setFavouriteChanged() {
        getSharedPrefs().edit()
            .putBoolean(PREF_FAV_FOLLOWED_CHANGED, true)
            .apply()
    }

    /**
     * Set by [setFavouriteChanged] when favourite or followed teams change; a screen that reloads
     * for it sets it back to false.
     */
    var favFollowedChanged: Boolean
        get() = getSharedPrefs().getBoolean(PREF_FAV_FOLLOWED_CHANGED, false)
        set(value) = getSharedPrefs().edit().putBoolean(PREF_FAV_FOLLOWED_CHANGED, value).apply()

    /** The men's favourite team, the gender a team without one is stored under. */
    val favouriteTeam: PreferencesTeam?
        get() = getFavouriteTeams()[Gender.MALE]

    /** Stores the team as the favourite of its gender, as [addFavouriteTeam]. */
    fun updateFavoriteTeam(team: PreferencesTeam) = addFavouriteTeam(team)

    /** Adds the team to the followed teams. */
    fun addFollowedTeam(team: PreferencesTeam) = followTeams(getFollowedTeams() + team, team)

    /** Removes the team from the followed teams, as [removeFavouriteTeam]. */
    fun removeFollowedTeam(teamId: String?) = removeFavouriteTeam(teamId)

    /** The ids of the favourite teams of both genders. */
    fun getUserFavoriteTeams(): List<String> = getFavouriteTeamIds().filterNotNull()

    /**
     * The order matters: the team is stored as favourite first, so removeFavouriteTeam then finds
     * its id among the favourites, skips unsubscribing it and only takes it out of the followed
     * list. The push channel list is refreshed after both changes are saved.
     */
    fun addFavouriteTeam(team: PreferencesTeam) {
        setFavouriteTeam(team)
        removeFavouriteTeam(team.id)
        PushwooshHelper.updatePushChannelList(context)
        trackSelectedTeam(team, true)
    }

    /**
     * A team that is neither followed nor a favourite replaces the current favourite of its
     * gender, whose push subscription is dropped; a team without a gender counts as male. A team
     * with no push subscription gets its team channels reset before it is saved.
     */
    private fun setFavouriteTeam(team: PreferencesTeam) {
        val isAlreadyFollowed = team.id in getAllTeamIds()
        if (!isAlreadyFollowed) {
            // For example, with men's favourite A and a new team B that is not yet tracked, A is
            // unsubscribed and B then overwrites A under PREF_FAVOURITE_TEAM.
            val currentId = getFavouriteTeams()[team.gender ?: Gender.MALE]?.id
            if (currentId != null) {
                pushPreferences.unsubscribeFromTeam(currentId)
            }
        }

        if (!pushPreferences.isSubscribedToTeam(team.id)) {
            pushPreferences.resetTeamChannels(team.id)
        }

        val gender = team.gender ?: Gender.MALE

        val key = when (gender) {
            Gender.MALE -> PREF_FAVOURITE_TEAM
            Gender.FEMALE -> PREF_FAVOURITE_TEAM_WOMEN
        }

        // One team per gender key, so this replaces any earlier favourite of that gender.
        getSharedPrefs().edit().putString(key, Json.encodeToString(team)).apply()
    }

    /** The favourite team of each gender, under the property name screens read. */
    val favouriteTeams: Map<Gender, PreferencesTeam?>
        @JvmName("favouriteTeams") get() = getFavouriteTeams()

    /**
     * The map always has both genders as keys, with null for a gender that has no favourite; both
     * values are decoded from JSON on each call and the map is returned as a read-only copy.
     */
    fun getFavouriteTeams(): Map<Gender, PreferencesTeam?> {
        return mutableMapOf<Gender, PreferencesTeam?>().apply {
            put(
                Gender.MALE, getSharedPrefs().getString(PREF_FAVOURITE_TEAM, null)
                    ?.let { JsonSerializer.json.decodeFromString<PreferencesTeam?>(it) },
            )
            put(
                Gender.FEMALE, getSharedPrefs().getString(PREF_FAVOURITE_TEAM_WOMEN, null)
                    ?.let { JsonSerializer.json.decodeFromString<PreferencesTeam?>(it) },
            )
        }.toMap()
    }

    /**
     * Unsubscribes and tracks the removal only when a favourite of that gender exists; the key is
     * cleared either way, since putString with null removes it.
     */
    fun clearFavouriteTeam(gender: Gender) {
        getFavouriteTeams()[gender]?.apply {
            pushPreferences.unsubscribeFromTeam(id)
            trackSelectedTeam(this, false)
        }

        val key = when (gender) {
            Gender.MALE -> PREF_FAVOURITE_TEAM
            Gender.FEMALE -> PREF_FAVOURITE_TEAM_WOMEN
        }

        getSharedPrefs().edit()
            .putString(key, null)
            .apply()
        PushwooshHelper.updatePushChannelList(context)
    }

    /**
     * Rewrites both followed lists from the given teams: duplicates by id keep the first, each
     * team goes to its gender's set as JSON (no gender counts as male), and a null or empty list
     * clears both. Any team without a push subscription gets its channels reset.
     */
    private fun saveFollowedTeams(teams: ArrayList<PreferencesTeam>?) {
        val favouriteMaleTeams = mutableSetOf<String>()
        val favouriteFemaleTeams = mutableSetOf<String>()

        teams?.apply {
            distinctBy { it.id }.forEach { team ->
                val teamJson = Json.encodeToString(team)
                val teamGender = team.gender ?: Gender.MALE

                when (teamGender) {
                    Gender.MALE -> favouriteMaleTeams.add(teamJson)
                    Gender.FEMALE -> favouriteFemaleTeams.add(teamJson)
                }

                if (!pushPreferences.isSubscribedToTeam(team.id)) {
                    pushPreferences.resetTeamChannels(team.id)
                }
            }
        }

        // Both gender keys are replaced together in one edit, so the male and female sets are
        // saved as a pair.
        getSharedPrefs().edit()
            .putStringSet(PREF_FOLLOWED_TEAMS, favouriteMaleTeams)
            .putStringSet(PREF_FOLLOWED_TEAMS_WOMEN, favouriteFemaleTeams)
            .apply()
    }

    /**
     * followedTeams is the complete new followed list for both genders, not a change to apply.
     * Favourites are filtered out first, so a team is never stored as both: with favourite 10 and
     * teams 10, 20 and 30, only 20 and 30 are saved. Tracking gets null when nothing remains.
     */
    fun followTeams(followedTeams: List<PreferencesTeam>, team: PreferencesTeam?) {
        val favouriteTeamIds: ArrayList<String?> = getFavouriteTeamIds()
        val requestTeams = followedTeams.filterNot { it.id in favouriteTeamIds }

        saveFollowedTeams(ArrayList(requestTeams))
        PushwooshHelper.updatePushChannelList(context)

        trackFollowingTeams(requestTeams.ifEmpty { null }, team)
    }

    /**
     * Takes the team out of the followed list and unsubscribes it unless it is a favourite; a null
     * or empty id does nothing, and an id that is not followed saves nothing and tracks nothing.
     */
    fun removeFavouriteTeam(teamId: String?) {
        if (!teamId.isNullOrEmpty()) {
            if (teamId !in getFavouriteTeamIds()) {
                pushPreferences.unsubscribeFromTeam(teamId)
            }
            val followedTeams = getFollowedTeams().toMutableList()
            val index = followedTeams.indexOfFirst { teamId == it.id }
            if (index > -1) {
                // The removed team is kept so followTeams can pass it on to tracking.
                val team = followedTeams.first { teamId == it.id }
                followedTeams.removeAt(index)
                followTeams(followedTeams, team)
            }
        }
    }

    /**
     * Replaces the followed teams of one gender and keeps the other's: for FEMALE with [w1], the
     * saved list is the followed male teams plus w1.
     */
    fun followTeamsForGender(gender: Gender, followedTeams: ArrayList<PreferencesTeam>, team: PreferencesTeam?) {
        val teams = getFollowedTeamsByGender(if (gender == Gender.MALE) Gender.FEMALE else Gender.MALE).toMutableList()
        teams.addAll(followedTeams)

        followTeams(teams.toList(), team)
    }

    val pairMatchIdPostCountKey = "${PREF_LIST_PAIR_MATCHID_POST_COUNT}"
    val separator = ":"

    /** The followed teams of every gender, under the property name screens read. */
    val followedTeams: List<PreferencesTeam>
        @JvmName("followedTeams") get() = getFollowedTeams()

    /**
     * Decodes both gender sets on each call and appends them in Gender.values() order.
     */
    fun getFollowedTeams(): List<PreferencesTeam> {
        val teams = mutableListOf<PreferencesTeam>()
        Gender.values().forEach { gender ->
            teams.addAll(getFollowedTeamsByGender(gender))
        }
        return teams.toList()
    }

    /**
     * Followed ids first, then favourite ids; because followTeams filters out favourites, the same
     * id is not normally in both parts.
     */
    fun getAllTeamIds(): ArrayList<String?> {
        val teamIds = ArrayList<String?>()
        teamIds.addAll(getFollowedTeamIds())
        teamIds.addAll(getFavouriteTeamIds())

        return teamIds
    }

    fun getFollowedTeamIds(): ArrayList<String> {
        return ArrayList(getFollowedTeams().mapNotNull { it.id })
    }

    /** The ids of the followed teams of [gender]. */
    fun getFollowedTeamsIds(gender: Gender): List<String> = getFollowedTeamsByGender(gender).map { it.id }

    /**
     * A missing key gives an empty list. The stored set has no fixed order, so the list order can
     * differ between calls; each entry is decoded from JSON.
     */
    fun getFollowedTeamsByGender(gender: Gender): List<PreferencesTeam> {
        val preferencesKey = when (gender) {
            Gender.MALE -> PREF_FOLLOWED_TEAMS
            Gender.FEMALE -> PREF_FOLLOWED_TEAMS_WOMEN
        }
        return (getSharedPrefs().getStringSet(preferencesKey, HashSet()) ?: HashSet())
            .map { teamJson -> JsonSerializer.json.decodeFromString<PreferencesTeam>(teamJson) }
            .toList()
    }

    /**
     * Null when no team is followed; otherwise the ids sorted in ascending numeric order and
     * joined with commas, none after the last. Ids "30", "4" and "12" give "4,12,30". Every id
     * must parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    fun getFollowedTeamsAsString(): String? {
        val teams = getFollowedTeams().toMutableList()

        return teams.takeIf { it.isNotEmpty() }?.let { list ->
            // Team ids are numeric, so they are ordered by their integer value
            list.sortWith { team1, team2 -> Integer.valueOf(team1.id) - Integer.valueOf(team2.id) }

            var teamsIds = ""
            list.forEach {
                teamsIds += "${it.id}"
                if (list.indexOf(it) + 1 < list.size) teamsIds += ","
            }

            teamsIds
        }
    }

    /**
     * getFavouriteTeams has one entry per gender, so this holds at most two ids.
     */
    fun getFavouriteTeamIds(): ArrayList<String?> {
        return ArrayList(getFavouriteTeams().values.filterNotNull().map { it.id })
    }

    /**
     * A missing key gives an empty set; entries that decode to equal values collapse into one.
     */
    fun getFakeTicketData(): Set<PreferencesTicketData> {
        return getSharedPrefs().getStringSet(PREF_EC_FAKE_TICKET_DATA, null)
            ?.map { savedFakeTicketData ->
                JsonSerializer.json.decodeFromString<PreferencesTicketData>(savedFakeTicketData)
            }
            ?.toSet()
            ?: setOf()
    }

    /**
     * Built from a string set, so the order of the list is not fixed; a missing key gives an empty
     * list.
     */
    fun getLatestCitiesAndPostCounts(): List<PreferencesCityAndPostCount> {
        return getSharedPrefs().getStringSet(PREF_EC_LATEST_CITY_AND_POST_COUNT, emptySet())
            ?.map { cityAndPostCount ->
                JsonSerializer.json.decodeFromString<PreferencesCityAndPostCount>(cityAndPostCount)
            } ?: emptyList()
    }

    /**
     * "TEST" is used when nothing is stored; the elvis operator covers getString's nullable
     * return.
     */
    fun getPrerollMode(): String {
        return getSharedPrefs().getString(PREF_PREROLL_MODE, "TEST") ?: "TEST"
    }

    /**
     * The framework caches SharedPreferences per file, so asking for it on every access returns
     * the same object.
     */
    fun getSharedPrefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /** The default SharedPreferences, under the property name most callers read. */
    val sharedPrefs: SharedPreferences
        @JvmName("sharedPrefs") get() = getSharedPrefs()

    /** The code of the user's country as the country service reported it; null until fetched. */
    fun getCountryCode(): String? = getSharedPrefs().getString(PREF_COUNTRY_CODE, null)

    /**
     * Passing null removes the stored code, so getCountryCode returns null again.
     */
    fun setCountryCode(countryCode: String?) {
        getSharedPrefs().edit().putString(PREF_COUNTRY_CODE, countryCode).apply()
    }

    /** The ids of the favourite teams of both genders, as [getUserFavoriteTeams]. */
    val favouriteTeamIds: List<String>
        @JvmName("favouriteTeamIdList") get() = getUserFavoriteTeams()

    /** The ids of the followed teams, as [getFollowedTeamIds]. */
    val followedTeamIds: List<String>
        @JvmName("followedTeamIdList") get() = getFollowedTeamIds()

    /** The stored preroll mode, as [getPrerollMode]. */
    val prerollMode: String
        @JvmName("prerollModeValue") get() = getPrerollMode()

    /** The debug switch that shows every sub card of a match grouping (settings, debug). */
    val showAllSubcardsForMatchGrouping: Boolean
        get() = getSharedPrefs().getBoolean(PREF_SUB_CARDS_SHOW_ALL, false)

    /** The debug setting's start date of the Eidos match live blog; null follows remote settings. */
    var newMatchLiveBlogDate: Date?
        get() = getStoredDate(PREF_NEW_MATCH_LIVE_BLOG_DATE)
        set(value) = setStoredDate(PREF_NEW_MATCH_LIVE_BLOG_DATE, value)

    /** The debug setting's start date of the Eidos draw live blog; null follows remote settings. */
    var newDrawLiveBlogDate: Date?
        get() = getStoredDate(PREF_NEW_DRAW_LIVE_BLOG_DATE)
        set(value) = setStoredDate(PREF_NEW_DRAW_LIVE_BLOG_DATE, value)

    /**
     * The contains check keeps a missing date as null instead of reading the default 0L as a real
     * time.
     */
    private fun getStoredDate(key: String): Date? =
        if (getSharedPrefs().contains(key)) Date(getSharedPrefs().getLong(key, 0L)) else null

    /**
     * Null removes the key, so the getter then returns null; a date is stored as its time in
     * milliseconds.
     */
    private fun setStoredDate(key: String, value: Date?) {
        val editor = getSharedPrefs().edit()
        if (value == null) editor.remove(key) else editor.putLong(key, value.time)
        editor.apply()
    }

    /** Whether the plain (not per team or match) push channel [preferencesKey] is on. */
    fun getPushChannelSetting(preferencesKey: String): Boolean = pushPreferences.isChannelEnabled(preferencesKey)

    /**
     * The switch of the team channel [preferencesKey] in the favourite or the followed section of
     * the notification settings; the two sections are stored apart.
     */
    fun getPushChannelSetting(preferencesKey: String, isFavourite: Boolean): Boolean =
        getSharedPrefs().getBoolean(pushSettingKey(preferencesKey, isFavourite), PushPreferences.isEnabledByDefault(preferencesKey))

    /**
     * Stores the section's switch of the channel and, for a team channel, sets it for every team
     * of that section (favourite or followed teams).
     */
    fun savePushSetting(enabled: Boolean, preferencesKey: String, isFavourite: Boolean) {
        // The switch is stored under the channel key plus the section suffix; channels that
        // concern teams or matches are also set on every team of that section, while other
        // channels are only stored here.
        getSharedPrefs().edit().putBoolean(pushSettingKey(preferencesKey, isFavourite), enabled).apply()
        if (PushChannel.teamAndMatchRelatedChannels().any { it.preferencesKey == preferencesKey }) {
            // The favourite section covers at most two teams, one per gender; the followed section
            // covers all followed teams.
            val teamIds = if (isFavourite) favouriteTeamIds else followedTeamIds
            teamIds.forEach { pushPreferences.setTeamChannelEnabled(it, preferencesKey, enabled) }
        }
    }

    /**
     * For key "K", the favourite section uses "K_FAVOURITE" and the followed section "K_FOLLOWED".
     */
    private fun pushSettingKey(preferencesKey: String, isFavourite: Boolean) =
        preferencesKey + if (isFavourite) "_FAVOURITE" else "_FOLLOWED"

    /** The stored fake ticket data, as [getFakeTicketData]. */
    val fakeTicketData: Set<PreferencesTicketData>
        @JvmName("fakeTicketDataSet") get() = getFakeTicketData()

    /** Whether the fan pass creation was sent for the competition in its current season. */
    fun isFanPassCreationDone(competitionId: String): Boolean =
        isStoredValue(PREF_EC_FAN_PASS_CREATION_DONE, competitionId, null)

    /** Records that the fan pass creation was sent for the competition in its current season. */
    fun setFanPassCreationDone(competitionId: String) =
        setStoredEntry(PREF_EC_FAN_PASS_CREATION_DONE, competitionId, null, true)

    /** Sets or clears (e.g. on logout) the fan pass creation record of the competition's season. */
    fun setOnboardingFanPassCreationDone(done: Boolean, competitionId: String) =
        setStoredEntry(PREF_EC_FAN_PASS_CREATION_DONE, competitionId, null, done)

    /** [Companion.getActiveCity] for this instance. */
    fun getActiveCity(competitionId: String): EventCompanionCity? = getActiveCity(this, competitionId)

    /** [Companion.saveActiveCity] for this instance. */
    fun saveActiveCity(city: EventCompanionCity?, competitionId: String) = saveActiveCity(this, city, competitionId)

    /** [Companion.setOnboardingDone] for this instance. */
    fun setOnboardingDone(isOnboardingDone: Boolean, competitionId: String) =
        setOnboardingDone(this, isOnboardingDone, competitionId)

    /** [Companion.isOnboardingDone] for this instance. */
    fun isOnboardingDone(competitionId: String): Boolean = isOnboardingDone(this, competitionId)

    /**
     * Null when no country has been stored.
     */
    fun getUserCountry(): UserCountryDataModel? {
        return getSharedPrefs().getString(PREF_USER_COUNTRY, null)?.let { country ->
            JsonSerializer.json.decodeFromString<UserCountryDataModel>(country)
        }
    }

    /**
     * The flow is updated before the value is written, so collectors see the change at once.
     */
    fun enableNotificationPermission() {
        notificationPermissionFlow.value = true
        getSharedPrefs().edit()
            .putBoolean(PREF_NOTIFICATON_PERMISSION, true)
            .apply()
    }

    /**
     * One location per competition, stored under PREF_UEFA_LOCATION, an underscore and the
     * competition id.
     */
    fun saveLocation(location: UefaLocationModel, competitionId: String) {
        val encodedLocation = Json.encodeToString(location)
        getSharedPrefs().edit().putString("${PREF_UEFA_LOCATION}_$competitionId", encodedLocation).apply()
    }

    /**
     * The key has no separator: competition "7" gives "PREF_ECO_ACTIVE_CITY7". Each city, null
     * ones included, is stored as JSON text, and equal encodings collapse into one entry of the
     * set.
     */
    fun saveActiveCities(competitionId: String, activeCities: List<EventCompanionCity?>) {
        getSharedPrefs().edit().putStringSet("$PREF_ECO_ACTIVE_CITY$competitionId",
            activeCities.map { Json.encodeToString(it) }.toSet()).apply()
    }

    /**
     * The set of competition ids whose alert was seen; the stored set is copied into a new mutable
     * set before adding, and an id that is already there leaves it unchanged.
     */
    fun markLanguageAlertSeen(competitionId: String) {
        val seenLanguageAlertKey = PREF_EC_SEEN_LANGUAGE_ALERT_DIALOG
        val data =
            getSharedPrefs().getStringSet(seenLanguageAlertKey, emptySet()).orEmpty().toMutableSet()
        data.add(competitionId)

        getSharedPrefs().edit().putStringSet(seenLanguageAlertKey, data).apply()
    }

    /**
     * Holds the preference keys, the single instance and the active-city and onboarding helpers,
     * which take the instance as a parameter.
     */
    companion object {
        private const val PREF_NOTIFICATON_PERMISSION = "PREF_NOTIFICATON_PERMISSION"
        private const val PREF_FAV_FOLLOWED_CHANGED = "PREF_FAV_FOLLOWED_CHANGED"
        private const val PREF_FAVOURITE_TEAM = "PREF_FAVOURITE_TEAM"
        private const val PREF_FAVOURITE_TEAM_WOMEN = "PREF_FAVOURITE_TEAM_WOMEN"
        private const val PREF_FOLLOWED_TEAMS = "PREF_FOLLOWED_TEAMS"
        private const val PREF_FOLLOWED_TEAMS_WOMEN = "PREF_FOLLOWED_TEAMS_WOMEN"
        private const val PREF_LIST_PAIR_MATCHID_POST_COUNT = "PREF_LIST_PAIR_MATCHID_POST_COUNT"
        private const val PREF_EC_FAKE_TICKET_DATA = "PREF_EC_FAKE_TICKET_DATA"
        private const val PREF_EC_LATEST_CITY_AND_POST_COUNT = "PREF_EC_LATEST_CITY_AND_POST_COUNT"
        private const val PREF_PREROLL_MODE = "PREF_PREROLL_MODE"
        private const val PREF_USER_COUNTRY = "PREF_USER_COUNTRY"
        private const val PREF_COUNTRY_CODE = "PREF_COUNTRY_CODE"
        private const val PREF_SUB_CARDS_SHOW_ALL = "PREF_SUB_CARDS_SHOW_ALL"
        private const val PREF_NEW_MATCH_LIVE_BLOG_DATE = "PREF_NEW_MATCH_LIVE_BLOG_DATE"
        private const val PREF_NEW_DRAW_LIVE_BLOG_DATE = "PREF_NEW_DRAW_LIVE_BLOG_DATE"
        private const val PREF_EC_FAN_PASS_CREATION_DONE = "PREF_EC_FAN_PASS_CREATION_DONE"
        private const val PREF_ECO_MANUAL_ACTIVE_CITY = "PREF_ECO_MANUAL_ACTIVE_CITY"
        private const val PREF_UEFA_LOCATION = "PREF_UEFA_LOCATION"
        private const val PREF_EVENT_COMPANION_ONBOARDING_DONE = "PREF_EVENT_COMPANION_ONBOARDING_DONE"
        private const val PREF_ECO_ACTIVE_CITY = "PREF_ECO_ACTIVE_CITY"
        /**
         * The stored key text differs from the constant's name; saved data is found by the text,
         * so changing the text leaves earlier records unread.
         */
        private const val PREF_EC_SEEN_LANGUAGE_ALERT_DIALOG = "PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG"

        /**
         * Set by the first getInstance(context); every later call returns it and ignores its
         * context.
         */
        private var created: Preferences? = null

        /** The instance made by getInstance(context); throws as [getInstance] does until then. */
        val instance: Preferences
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(context: Context): Preferences =
            created ?: Preferences(context).also { created = it }

        /**
         * Throws AssertionError when getInstance(context) has not yet run.
         */
        @JvmStatic
        fun getInstance(): Preferences {
            return created ?: throw AssertionError("Make sure Preferences is initialized on " +
                    "MainApplication, and only after you call getInstance()")
        }

        /**
         * Two levels of JSON: the outer map's value for a competition is itself a JSON map from
         * season id to city JSON, read for the current season. Both a missing entry and a city
         * saved as null give null.
         */
        fun getActiveCity(preferences: Preferences, competitionId: String): EventCompanionCity? {
            val seasonId = SeasonProvider.getSeasonId(competitionId)

            // Stored as competition id -> (season id -> city JSON), each level encoded as a JSON string
            return preferences.getSharedPrefs().getString(PREF_ECO_MANUAL_ACTIVE_CITY, null)
                ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
                ?.get(competitionId)
                ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
                ?.get(seasonId)
                ?.let {
                    // saveActiveCity stores a null city as the text "null", which is turned back
                    // into null here.
                    if (it == "null") null else JsonSerializer.json.decodeFromString<EventCompanionCity>(it)
                }
        }

        /**
         * Read-modify-write of the nested map from getActiveCity: only the current season of this
         * competition is replaced, and other seasons and competitions are kept.
         */
        fun saveActiveCity(preferences: Preferences, city: EventCompanionCity?, competitionId: String) {
            val sharedPreferences = preferences.getSharedPrefs()
            val seasonId = SeasonProvider.getSeasonId(competitionId)
            val activeCities = sharedPreferences
                .getString(PREF_ECO_MANUAL_ACTIVE_CITY, null)
                ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
                ?: mutableMapOf<String, String>()

            val activeCitiesForCompetition = activeCities[competitionId]
                ?.let {
                    JsonSerializer.json.decodeFromString<HashMap<String, String>>(it)
                } ?: mutableMapOf<String, String>()
            // Encoding a null city yields the text "null", which getActiveCity reads back as no
            // city.
            activeCitiesForCompetition[seasonId] = Json.encodeToString(city)

            // The inner map is encoded to a string before it is put into the outer map, so each
            // level is decoded separately on read.
            activeCities[competitionId] =  Json.encodeToString(activeCitiesForCompetition)

            val activeCitiesJson = Json.encodeToString(activeCities)
            sharedPreferences.edit().putString(PREF_ECO_MANUAL_ACTIVE_CITY, activeCitiesJson).apply()
        }

        /**
         * Same competition-to-season storage as the fan pass record, under its own key and for the
         * competition's current season; false removes that season.
         */
        fun setOnboardingDone(preferences: Preferences, done: Boolean, competitionId: String) {
            preferences.setStoredEntry(PREF_EVENT_COMPANION_ONBOARDING_DONE, competitionId, null, done)
        }

        /**
         * True only if the competition's current season was recorded by setOnboardingDone.
         */
        fun isOnboardingDone(preferences: Preferences, competitionId: String) =
            preferences.isStoredValue(PREF_EVENT_COMPANION_ONBOARDING_DONE, competitionId, null)
    }
}
