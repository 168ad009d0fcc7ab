/*
 * Keeps app preferences and small Gson-serialized objects in one Preferences DataStore file, and
 * holds match-time data (compositions, inset, live points, playing totals, game day) only in
 * memory through LiveData and a StateFlow. Persistent getters map the DataStore data flow to one
 * key, giving a default or null when the key is unset. Setters go through edit, which applies the
 * change as one atomic transaction. Objects are stored as JSON strings and parsed again on each
 * emission. In-memory values are exposed as Flows and are lost when the process ends.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.pref

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isLive
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.gaminghub.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope matters because the in-memory LiveData and StateFlow fields act as shared state,
 * and a second instance would hold its own separate copies.
 */
@Singleton
class DataStoreManagerImpl @Inject constructor(
    @ApplicationContext appContext: Context,
    val gson: Gson
) : PreferenceManager, ShareTeamPrefManager, DismissibleCardPrefManager, NotificationMessageCardPrefManager {

    /**
     * Comes from the companion's preferencesDataStore delegate, so every instance in the process
     * uses the same DataStore for the same file.
     */
    private val dataStore: DataStore<Preferences> = appContext.dataStore
    private val tourIdKey = intPreferencesKey("fantasy_tour_id")
    private val mixedKey = intPreferencesKey("mixed")
    private val cookiesKey = stringSetPreferencesKey("cookies")

    private val userTeamInfoKey = stringPreferencesKey("user_team_info")
    private val usersKey = stringPreferencesKey("user")
    private val recommendedInfoShownKey = booleanPreferencesKey("recommended_info_shown")
    private val notificationPopupShownKey = booleanPreferencesKey("notification_popup_shown")
    private val toolTipShownKey = booleanPreferencesKey("tool_tip_shown")
    private val createTeamPageNameEnumKey = stringPreferencesKey("create_team_page_name_enum")
    private val sponsorKey = stringPreferencesKey("sponsor_key")

    private val playerListMdId = intPreferencesKey("last_fetched_players_md_id")

    /* By using this key Add the ShareTeamIds which have changed gameDay*/
    private val shareTeamChangedGameDayId = stringPreferencesKey("share_team_changed_gameday_id")
    private val notificationMessageCardData = stringPreferencesKey("notification_message_card_data")

    private val myTeamFilterPopupShown = booleanPreferencesKey("my_team_filter_popup_shown")

    private val appVersionStringKey = stringPreferencesKey("app_version")

    private val showKitsMessagePopupKey = booleanPreferencesKey("show_kits_message_popup_new")

    private val dismissibleCardVisibility = stringPreferencesKey("dismissible_card")

    private val notificationPopupShownUseDataKey =
        stringPreferencesKey("notification_popup_user_data_shown")

    private val isMatchDetailTipShownKey = booleanPreferencesKey("is_match_detail_tip_shown")

    /**
     * Starts at an empty map, and both writers pass non-null maps, so collectors of getComposition
     * never receive null despite the nullable type.
     */
    private val compositionLiveData = MutableLiveData<Map<String, Composition>>(emptyMap())
    /**
     * Built with an explicit null value, so asFlow emits null to a new collector until setInset
     * runs.
     */
    private val fantasyInsetLiveData = MutableLiveData<FantasyInset?>(null)
    private val livePlayerPointsLiveData = MutableLiveData<LivePlayerPoints?>(null)
    private val playingPlayerTotPointsLiveData = MutableLiveData<PlayingPlayerTotPoints?>(null)
    /**
     * A StateFlow rather than LiveData, so it can be written from any thread, and it only emits
     * when the new GameDay is not equal to the current one.
     */
    private val gameDaysLiveData = MutableStateFlow<GameDay?>(null)

    /**
     * Built once and reused by setDismissCardVersion and getDismissCardVersion to parse the card
     * map.
     */
    private val stringMapType: Type = object : TypeToken<Map<String, String>>() {}.type

    companion object {
        val TAG: String = "DataStoreManagerImpl"
        /**
         * Declared once so that one DataStore backs the file. DataStore does not allow two active
         * instances for the same file in one process.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "fantasy_data_store",
        )
    }

    /**
     * Takes a single snapshot with first() instead of observing. It returns 50 when the key has
     * never been written.
     */
    override suspend fun getTourId(): Int {
        return dataStore.data.map { preferences ->
            preferences[tourIdKey]
        }.first() ?: 50
    }

    override suspend fun setTourId(tourId: Int) {
        dataStore.edit { preference ->
            preference[tourIdKey] = tourId
        }
    }

    /**
     * DataStore emits on every edit to any key, and distinctUntilChanged drops repeats. For
     * example, saving cookies does not re-emit the same mixed value. It returns -1 when unset.
     */
    override fun getMixedPreferences(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[mixedKey] ?: -1
        }.distinctUntilChanged()

    override suspend fun setMixedPreferences(value: Int) {
        dataStore.edit { preference ->
            preference[mixedKey] = value
        }

    }


    override suspend fun removeCookie() {
        dataStore.edit { preference ->
            preference.remove(cookiesKey)
        }
    }

    /**
     * Emits null when no cookies are stored. Otherwise each emission is a fresh HashSet copy of
     * the stored set.
     */
    override fun getCookies(): Flow<HashSet<String>?> {
        return dataStore.data
            .map { preference ->
                preference[cookiesKey]?.toHashSet()
            }
    }

    override suspend fun setCookiesPreferences(cookie: HashSet<String>) {
        dataStore.edit { preference ->
            preference[cookiesKey] = cookie
        }
    }

    override fun getComposition(): Flow<Map<String, Composition>?> =
        compositionLiveData.asFlow()

    override suspend fun removeCompositions() {
        // Assigning value is LiveData's setValue, which must run on the main thread. The same
        // holds for setCompositions.
        compositionLiveData.value = emptyMap()
    }

    override suspend fun setCompositions(composition: Map<String, Composition>) {
        compositionLiveData.value = composition
    }


    override suspend fun setUserTeamInfo(userTeamInfo: UserTeamInfo) {
        // Serialization happens before edit, so the transaction only stores the finished string.
        val userTeamInfoStringify = gson.toJson(userTeamInfo)
        dataStore.edit { prefs ->
            prefs[userTeamInfoKey] = userTeamInfoStringify
        }
    }

    /**
     * The JSON is parsed again whenever any key in the store changes, not only this one.
     */
    override fun getUserTeamInfo(): Flow<UserTeamInfo?> =
        dataStore.data.map { prefs ->
            prefs[userTeamInfoKey]?.let { gson.fromJson(it, UserTeamInfo::class.java) }
        }

    override suspend fun removeUserTeamInfo() {
        dataStore.edit { prefs ->
            prefs.remove(userTeamInfoKey)
        }
    }

    override suspend fun setUser(user: User) {
        val userStringify = gson.toJson(user)
        dataStore.edit { prefs ->
            prefs[usersKey] = userStringify
        }

    }

    override fun getUser(): Flow<User?> =
        dataStore.data.map { prefs ->
            prefs[usersKey]?.let { gson.fromJson(it, User::class.java) }

        }

    override suspend fun removeUser() {
        dataStore.edit { prefs ->
            prefs.remove(usersKey)
        }
    }

    /**
     * Runs as two separate edits, not one transaction. A collector can briefly see the page enum
     * removed while the team info is still present.
     */
    override suspend fun removeCreateFlowData() {
        removeCreateTeamPageEnum()
        removeUserTeamInfo()
    }

    override suspend fun setCreateTeamPageEnum(ctpne: CreateTeamPageNameEnum) {
        // Stores the enum constant's name, which getCreateTeamPageEnum converts back through
        // fromString.
        dataStore.edit { prefs -> prefs[createTeamPageNameEnumKey] = ctpne.name }
    }

    override fun getCreateTeamPageEnum(): Flow<CreateTeamPageNameEnum?> =
        dataStore.data.map { prefs ->
            prefs[createTeamPageNameEnumKey]
                ?.let { CreateTeamPageNameEnum.fromString(it) }

        }

    override suspend fun removeCreateTeamPageEnum() {
        dataStore.edit { prefs -> prefs.remove(createTeamPageNameEnumKey) }
    }

    override fun getInset(): Flow<FantasyInset?> =
        fantasyInsetLiveData.asFlow()

    override suspend fun setInset(fantasyInset: FantasyInset) {
        fantasyInsetLiveData.value = fantasyInset
    }

    /**
     * A null game day counts as not live. Repeated true or false values can still be emitted when
     * a new, unequal GameDay has the same live state.
     */
    override fun isLive(): Flow<Boolean> = gameDaysLiveData.map { it?.isLive() == true }

    override suspend fun setRecommendedInfoPopupShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[recommendedInfoShownKey] = value
        }
    }

    override fun getRecommendedInfoPopupShown(): Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[recommendedInfoShownKey] ?: false
        }

    override suspend fun removeRecommendedInfoPopupShown() {
        dataStore.edit { prefs ->
            prefs.remove(recommendedInfoShownKey)
        }
    }

    /**
     * setValue updates the value immediately but only works on the main thread. postValue can be
     * called from any thread and delivers the null later on the main thread.
     */
    override suspend fun removeLivePlayerPoint(isOnMainThread: Boolean) {
        if (isOnMainThread) {
            livePlayerPointsLiveData.value = null
        } else {
            livePlayerPointsLiveData.postValue(null)
        }
    }

    override fun getLivePlayerPoint(): Flow<LivePlayerPoints?> =
        livePlayerPointsLiveData.asFlow()

    override suspend fun setLivePlayerPoint(livePlayerPoints: LivePlayerPoints?) {
        // Because the value is posted, it reaches the LiveData later on the main thread. A read
        // straight after this call can still return the previous value, and several quick posts
        // deliver only the last.
        livePlayerPointsLiveData.postValue(livePlayerPoints)
    }

    override suspend fun removePlayingPlayerTotPoints() {
        // Posted asynchronously, while setPlayingPlayerTotPoints below assigns directly and so
        // must be called on the main thread.
        playingPlayerTotPointsLiveData.postValue(null)
    }

    override fun getPlayingPlayerTotPoints(): Flow<PlayingPlayerTotPoints?> =
        playingPlayerTotPointsLiveData.asFlow()

    override suspend fun setPlayingPlayerTotPoints(playingPlayerTotPoints: PlayingPlayerTotPoints?) {
        // Direct assignment, so a caller off the main thread would fail here.
        playingPlayerTotPointsLiveData.value = playingPlayerTotPoints
    }

    override suspend fun setIsNotificationPopupShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[notificationPopupShownKey] = value
        }
    }

    override fun getIsNotificationPopupShown(): Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[notificationPopupShownKey] ?: false
        }

    override suspend fun setToolTipShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[toolTipShownKey] = value
        }
    }

    override fun getIsToolTipShown(): Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[toolTipShownKey] ?: false
        }

    override suspend fun removeToolTipShown() {
        dataStore.edit { prefs ->
            prefs.remove(toolTipShownKey)
        }
    }

    override suspend fun setSponsor(sponsor: Sponsor) {
        dataStore.edit { prefs -> prefs[sponsorKey] = gson.toJson(sponsor) }
    }

    override fun getSponsor(): Flow<Sponsor?> =
        dataStore.data.map { prefs ->
            prefs[sponsorKey]?.let { gson.fromJson(it, Sponsor::class.java) }
        }

    /**
     * Emits -1 rather than null when unset, so the nullable result is never actually null.
     */
    override fun getPlayerListMdId(): Flow<Int?> =
        dataStore.data.map { prefs ->
            prefs[playerListMdId] ?: -1

        }

    override suspend fun setPlayerListMdId(md: Int) {
        dataStore.edit { prefs ->
            prefs[playerListMdId] = md
        }

    }

    override suspend fun removePlayerListMdId() {
        dataStore.edit { prefs ->
            prefs.remove(playerListMdId)
        }
    }

    /**
     * Returns the StateFlow itself. A new collector gets the current value at once, which is null
     * until setGameDaysData runs.
     */
    override fun getGameDaysData(): Flow<GameDay?> {
        return gameDaysLiveData
    }

    override suspend fun setGameDaysData(gameDays: GameDay) {
        gameDaysLiveData.value = gameDays
    }

    override suspend fun removeGameDaysData() {
        gameDaysLiveData.value = null
    }

    override fun getChangedShareTeamIds(): Flow<Set<String>?> =
        dataStore.data.map { prefs -> readChangedShareTeamIds(prefs) }

    /**
     * Shared by the getter and by the edit blocks so that reading and writing use the same JSON
     * format. It returns null when the key is absent.
     */
    private fun readChangedShareTeamIds(prefs: Preferences): Set<String>? =
        prefs[shareTeamChangedGameDayId]?.let {
            gson.fromJson<Set<String>>(it, object : TypeToken<Set<String>>() {}.type)
        }

    /**
     * The current set is read and written within a single edit. Duplicates
     * collapse because it is a Set. An empty newItems still writes the key.
     */
    override suspend fun addChangedShareTeamIds(newItems: Set<String>) {
        dataStore.edit { prefs ->
            val currentObjects = readChangedShareTeamIds(prefs).orEmpty().toMutableSet()
            currentObjects.addAll(newItems)
            // For example, stored ["a"] plus newItems {"a","b"} is written as ["a","b"].
            prefs[shareTeamChangedGameDayId] = gson.toJson(currentObjects)
        }
    }

    override suspend fun removeAllChangedShareTeamIds() {
        dataStore.edit { prefs ->
            prefs.remove(shareTeamChangedGameDayId)
        }
    }

    /**
     * Reads and writes inside one edit, so no concurrent add can be lost between the read and the
     * write.
     */
    override suspend fun removeChangedShareTeamIds(removeId: String) {
        dataStore.edit { prefs ->
            val currentObjects = readChangedShareTeamIds(prefs).orEmpty().toMutableSet()
            currentObjects.remove(removeId)
            // If the key was absent, this writes "[]". After that, getChangedShareTeamIds emits an
            // empty set rather than null.
            prefs[shareTeamChangedGameDayId] = gson.toJson(currentObjects)
        }
    }

    override suspend fun setMessageCardData(messageCardData: NotificationMessageCardPrefManager.MessageCardData) {
        dataStore.edit { prefs ->
            prefs[notificationMessageCardData] = gson.toJson(messageCardData)
        }
    }


    override fun getMessageCardData(): Flow<NotificationMessageCardPrefManager.MessageCardData?> {
        return dataStore.data.map { prefs ->
            prefs[notificationMessageCardData]?.let {
                gson.fromJson(it, NotificationMessageCardPrefManager.MessageCardData::class.java)
            }
        }
    }

    override suspend fun removeMessageCardData() {
        dataStore.edit { prefs ->
            prefs.remove(notificationMessageCardData)
        }
    }

    override suspend fun setMyTeamFilterPopupShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[myTeamFilterPopupShown] = value
        }
    }

    /**
     * A one-shot read that returns false when the flag was never set.
     */
    override suspend fun isMyTeamFilterPopupShown(): Boolean {
        return dataStore.data.map { preferences ->
            preferences[myTeamFilterPopupShown]
        }.first() ?: false
    }

    override suspend fun removeMyTeamFilterPopupShown() {
        dataStore.edit { prefs ->
            prefs.remove(myTeamFilterPopupShown)
        }

    }



    /**
     * Emits true whenever the stored value differs from gameVersion, including when nothing is
     * stored, because null never equals a String. For example, stored "1.2" with gameVersion "1.3"
     * gives true.
     */
    override fun isAppVersionChanged(gameVersion: String): Flow<Boolean> =
        dataStore.data.map { prefs ->
            val getAppVersion = prefs[appVersionStringKey]
            getAppVersion != gameVersion
        }


    override suspend fun setKitsMessagePopupShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[showKitsMessagePopupKey] = value
        }
    }

    override fun isKitsMessagePopupShown(): Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[showKitsMessagePopupKey] ?: false
        }

    override suspend fun removeKitsMessagePopupShown() {
        dataStore.edit { prefs ->
            prefs.remove(showKitsMessagePopupKey)
        }
    }

    /**
     * Keeps one JSON map of card key to version under a single preference. The map is copied into
     * a mutable HashMap, changed, and written back inside one edit.
     */
    override suspend fun setDismissCardVersion(key: String, version: String) {
        dataStore.edit { preferences ->
            val existingMap = preferences[dismissibleCardVisibility]?.let {
                HashMap<String, String>(gson.fromJson<Map<String, String>>(it, stringMapType))
            } ?: HashMap()

            // Adds a new key or overwrites an existing one. For example, {"a":"1"} with key "b"
            // and version "2" becomes {"a":"1","b":"2"}, and key "a" with version "3" becomes
            // {"a":"3"}.
            existingMap[key] = version
            preferences[dismissibleCardVisibility] = gson.toJson(existingMap)
        }
    }

    /**
     * Emits null when the map is absent or has no entry for key. The whole map is parsed again on
     * each emission.
     */
    override fun getDismissCardVersion(key: String): Flow<String?> {
        return dataStore.data.map { prefs ->
            prefs[dismissibleCardVisibility]?.let {
                HashMap<String, String>(gson.fromJson<Map<String, String>>(it, stringMapType))[key]
            }
        }
    }

    /**
     * Removes the stored versions of all cards at once, not just one key.
     */
    override suspend fun clearDismissibleCard() {
        dataStore.edit {
            it.remove(dismissibleCardVisibility)
        }
    }


    /**
     * Parses the stored JSON on each emission and emits null when nothing has been saved.
     */
    override fun getNotificationShownUserData(): Flow<PreferenceManager.NotificationPopupUserData?> =
        dataStore.data.map { prefs ->
            prefs[notificationPopupShownUseDataKey]?.let {
                gson.fromJson(it, PreferenceManager.NotificationPopupUserData::class.java)
            }
        }

    override suspend fun setNotificationPopupShown(data: PreferenceManager.NotificationPopupUserData) {
        dataStore.edit { prefs ->
            prefs[notificationPopupShownUseDataKey] = gson.toJson(data)
        }
    }

    override fun isMatchDetailTipShown(): Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[isMatchDetailTipShownKey] ?: false
        }


    /**
     * Can only set the flag to true. This class has no method that clears it.
     */
    override suspend fun setIsMatchDetailTipShown() {
        dataStore.edit { prefs ->
            prefs[isMatchDetailTipShownKey] = true
        }
    }
}
