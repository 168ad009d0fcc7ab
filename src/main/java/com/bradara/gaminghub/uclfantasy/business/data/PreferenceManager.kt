/*
 * Declares the stored preferences of the fantasy feature: cookies, game days, team info,
 * compositions, sponsor, inset, user, tour id, popup and tooltip flags, live points and
 * create-team progress. Most reads are plain functions that return a Flow, so callers collect the
 * current value and later changes, while writes and removes are suspend functions. getTourId and
 * isMyTeamFilterPopupShown are suspend functions that return a single value instead.
 */
package com.bradara.gaminghub.uclfantasy.business.data

import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.gaminghub.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import kotlinx.coroutines.flow.Flow

interface PreferenceManager {
    suspend fun setCookiesPreferences(preferences: HashSet<String>)
    suspend fun removeCookie()
    fun getCookies(): Flow<HashSet<String>?>
    suspend fun setGameDaysData(preferences: GameDay)
    suspend fun removeGameDaysData()
    fun getGameDaysData(): Flow<GameDay?>
    suspend fun setUserTeamInfo(preferences: UserTeamInfo)
    suspend fun removeUserTeamInfo()
    fun getUserTeamInfo(): Flow<UserTeamInfo?>
    suspend fun setCompositions(preferences: Map<String, Composition>)
    suspend fun removeCompositions()
    fun getComposition(): Flow<Map<String, Composition>?>
    fun getSponsor(): Flow<Sponsor?>
    suspend fun setSponsor(preferences: Sponsor)
    fun getInset(): Flow<FantasyInset?>
    suspend fun setInset(fantasyInset: FantasyInset)
    suspend fun setUser(user: User)
    suspend fun removeUser()
    fun getUser(): Flow<User?>
    suspend fun setTourId(preferences: Int)
    /**
     * Unlike most reads here, this returns one value per call rather than a flow of updates.
     */
    suspend fun getTourId(): Int?
    suspend fun setNotificationPopupShown(userData: NotificationPopupUserData)
    fun getIsNotificationPopupShown(): Flow<Boolean>
    fun getNotificationShownUserData(): Flow<NotificationPopupUserData?>

    suspend fun setIsNotificationPopupShown(isNotificationPopupShown: Boolean)
    /**
     * Ties a stored shown flag to a user GUID.
     */
    class NotificationPopupUserData(val userGuid : String, val isShown: Boolean)

    suspend fun isMyTeamFilterPopupShown(): Boolean?
    suspend fun setMyTeamFilterPopupShown(isShown: Boolean)
    suspend fun removeMyTeamFilterPopupShown()
    /**
     * Takes no argument, so this setter can only mark the tip as shown, and the interface declares
     * no matching remove.
     */
    suspend fun setIsMatchDetailTipShown()
    fun isMatchDetailTipShown() : Flow<Boolean?>
    suspend fun setToolTipShown(isShown: Boolean)
    fun getIsToolTipShown(): Flow<Boolean?>
    suspend fun removeToolTipShown()
    suspend fun setKitsMessagePopupShown(isShown: Boolean)
    fun isKitsMessagePopupShown(): Flow<Boolean?>
    suspend fun removeKitsMessagePopupShown()
    suspend fun setRecommendedInfoPopupShown(isShown : Boolean)
    fun getRecommendedInfoPopupShown(): Flow<Boolean?>
    suspend fun removeRecommendedInfoPopupShown()
    /**
     * Takes the running version string as input, and the result comes back as a Flow of nullable
     * Boolean.
     */
    fun isAppVersionChanged(currentVersion: String): Flow<Boolean?>
    fun isLive(): Flow<Boolean>
    fun getPlayingPlayerTotPoints(): Flow<PlayingPlayerTotPoints?>
    /**
     * Accepts null, as setLivePlayerPoint does, unlike the other setters here.
     */
    suspend fun setPlayingPlayerTotPoints(preferences: PlayingPlayerTotPoints?)
    suspend fun removePlayingPlayerTotPoints()
    fun getLivePlayerPoint(): Flow<LivePlayerPoints?>
    suspend fun setLivePlayerPoint(preferences: LivePlayerPoints?)
    /**
     * clearAll defaults to false. Implementations cannot declare a different default, so a call
     * with no argument always passes false.
     */
    suspend fun removeLivePlayerPoint(clearAll: Boolean = false)
    suspend fun setCreateTeamPageEnum(preferences : CreateTeamPageNameEnum)
    /**
     * Separate from removeCreateTeamPageEnum and removePlayerListMdId, which each clear one value.
     */
    suspend fun removeCreateFlowData()
    fun getCreateTeamPageEnum(): Flow<CreateTeamPageNameEnum?>
    suspend fun setPlayerListMdId(preferences: Int)
    suspend fun removePlayerListMdId()
    suspend fun removeCreateTeamPageEnum()
    fun getPlayerListMdId(): Flow<Int?>
    suspend fun setMixedPreferences(preferences: Int)
    fun getMixedPreferences(): Flow<Int?>
}

