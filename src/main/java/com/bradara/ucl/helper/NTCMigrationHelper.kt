/*
 * Copies a user's saved teams and push-notification choices from the React Native side's
 * AsyncStorage into native preferences. Both public entry points first suspend until a React
 * context exists, then read one stored entry through the AsyncStorage native module and decode a
 * profile from JSON nested inside JSON. run migrates only when that profile shows a favourite
 * team, followed teams or the seen-screen flag: it fetches full team records from the API, saves
 * them, then saves per-channel push settings and registers matches. checkOnBoardingStatus reads
 * only the seen-screen flag, to mark onboarding as done. Read or parse failures are logged and
 * treated as no profile.
 */
package com.bradara.ucl.helper

import android.content.Context
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManager.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeArray
import com.reactnativecommunity.asyncstorage.AsyncStorageModule
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.component.extensions.getLocalizedName
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.android.core.helper.tracking.trackers.CrashlyticsTracker
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.push.PushwooshHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object NTCMigrationHelper {

  /**
   * Resumes at once when a context already exists; otherwise waits for the next initialization
   * through a listener that removes itself after its first call.
   */
  private suspend fun getReactNativeContext(reactInstanceManager: ReactInstanceManager): ReactContext {
    return suspendCancellableCoroutine<ReactContext> { continuation ->
      val reactContext = reactInstanceManager.currentReactContext
      if (reactContext == null) {
        val listener = object : ReactInstanceEventListener {
          override fun onReactContextInitialized(context: ReactContext) {
            reactInstanceManager.removeReactInstanceEventListener(this)
            // The isActive check keeps a late initialization from resuming a coroutine that was
            // already cancelled.
            if (continuation.isActive) continuation.resume(context)
          }
        }
        reactInstanceManager.addReactInstanceEventListener(listener)
        // Without this the listener would stay registered after cancellation and keep a reference
        // to the dead continuation.
        continuation.invokeOnCancellation {
          reactInstanceManager.removeReactInstanceEventListener(listener)
        }
      } else {
        continuation.resume(reactContext)
      }
    }
  }

  /**
   * Ids are de-duplicated before the request, so a favourite "A" that is also followed, giving
   * ["A", "A", "B"], is requested as ["A", "B"]. A missing international name becomes an empty
   * string. On an API error the continuation is cancelled with that error, so the suspended call
   * fails instead of returning a list.
   */
  private suspend fun getTeamsData(teamIdsToFetch: ArrayList<String>): List<PreferencesTeam> =
    suspendCancellableCoroutine { continuation ->
      val disp = ApiClient.getInstance()
        .teamsDelegate
        .loadTeamsWithIds(teamIdsToFetch.distinct())
        .subscribe(
          { teams ->
            continuation.resume(
              teams.map { team ->
                PreferencesTeam(
                  team.id,
                  team.displayName,
                  team.internationalName.orEmpty(),
                  team.logoUrl,
                  team.mediumLogoUrl,
                  team.bigLogoUrl,
                  competitionId = team.competitionId,
                  genericTeamCountryCode = team.countryCode
                )
              }
            )
          },
          { error ->
            // Handle Error
            continuation.cancel(error)
          }
        )
      // Disposing the subscription on cancellation stops a pending request from resuming a
      // finished coroutine.
      continuation.invokeOnCancellation { disp.dispose() }
    }

  /**
   * A null profile, or one with no teams and the flag unset or false, needs no migration.
   */
  private fun needsMigration(rnUserProfile: RNUserProfile?): Boolean {
    return when {
      rnUserProfile?.teams?.favouriteTeam != null -> true
      rnUserProfile?.teams?.followedTeams?.isNotEmpty() == true -> true
      rnUserProfile?.notifications?.hasSeenCustomizeYourExperienceScreen == true -> true
      else -> false
    }
  }

  /**
   * Resumes with null on every failure path instead of throwing. The outer catch covers
   * synchronous failures such as a null module hitting the !! assertion; the inner catch covers
   * decoding errors raised inside the callback.
   */
  private suspend fun retrieveRNUserProfile(rnStorage: AsyncStorageModule?): RNUserProfile? {
    return suspendCancellableCoroutine { continuation ->
      try {
        // In the multiGet callback, os[1] holds the key/value pairs; getArray(0).getString(1) is
        // the value of the only requested key, which is null when nothing was stored.
        rnStorage!!.multiGet(
          WritableNativeArray().apply {
            pushString("persist:ntcStore")
          }) { os ->
          try {
          (os[1] as? WritableNativeArray)?.getArray(0)?.getString(1)?.let { rawPreferences ->
            val json = Json {
              // Lets stored JSON carry fields that the data classes do not declare without failing
              // the decode.
              ignoreUnknownKeys = true
            }
            // The stored value is JSON whose userProfile field is itself a JSON string, so it is
            // decoded twice.
            val userProfileJson = json.decodeFromString<RNStoragePreferences>(rawPreferences)
              .userProfile

            val rnUserProfile = json.decodeFromString<RNUserProfile>(userProfileJson)
            continuation.resume(rnUserProfile)
          } ?: continuation.resume(null)
          } catch (e: Exception) {
            CrashlyticsTracker.log("Couldn't read read user profile data from RN preferances: $e`")
            continuation.resume(null)
          }
        }
      } catch (e: Exception) {
        CrashlyticsTracker.log("Couldn't read read user profile data from RN preferances: $e`")
        continuation.resume(null)
      }
    }
  }

  /**
   * isFav tells the preference store whether the setting is for the favourite team or for followed
   * teams.
   */
  private fun storePushNotificationConfig(enabled: Boolean, prefKey: String, isFav: Boolean) {
    Preferences.getInstance().savePushSetting(enabled, prefKey, isFav)
  }

  /**
   * General news and tickets settings are saved whenever present. The same seven match channels
   * are saved twice over: with isFav true only if a favourite team exists, and with isFav false
   * only if the followed list is non-empty. Each block also needs its matching notification
   * settings object to be present.
   */
  private fun updateNotificationsPersistance(context: Context, rnUserProfile: RNUserProfile) {
    rnUserProfile.notifications?.generalNotificationsEnabled?.let { generalSettings ->
      storePushNotificationConfig(
        enabled = generalSettings.news,
        prefKey = PushChannel.NEWS.preferencesKey,
        isFav = false
      )
      storePushNotificationConfig(
        enabled = generalSettings.tickets,
        prefKey = PushChannel.TICKETS.preferencesKey,
        isFav = false
      )
    }
    rnUserProfile.teams?.favouriteTeam?.let {
      rnUserProfile.notifications?.favouriteTeamNotificationsEnabled?.let { followedTeamsNotifications ->
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.goals,
          prefKey = PushChannel.GOALS_AND_PENALTIES.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.highlightsAvailable,
          prefKey = PushChannel.HIGHLIGHTS.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.kickOffAndFulltime,
          prefKey = PushChannel.KICKOFF.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.officialLineups,
          prefKey = PushChannel.LINEUPS.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.penaltyShootouts,
          prefKey = PushChannel.PENALTY_SHOOT_OUT.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.redCards,
          prefKey = PushChannel.RED_CARDS.preferencesKey,
          isFav = true
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.substitutions,
          prefKey = PushChannel.SUBSTITUTIONS.preferencesKey,
          isFav = true
        )
      }
    }
    // An empty followed list skips the followed-team settings even when they exist in the profile.
    rnUserProfile.teams?.followedTeams?.takeIf { it.isNotEmpty() }?.let {
      rnUserProfile.notifications?.followedTeamsNotificationsEnabled?.let { followedTeamsNotifications ->
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.goals,
          prefKey = PushChannel.GOALS_AND_PENALTIES.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.highlightsAvailable,
          prefKey = PushChannel.HIGHLIGHTS.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.kickOffAndFulltime,
          prefKey = PushChannel.KICKOFF.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.officialLineups,
          prefKey = PushChannel.LINEUPS.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.penaltyShootouts,
          prefKey = PushChannel.PENALTY_SHOOT_OUT.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.redCards,
          prefKey = PushChannel.RED_CARDS.preferencesKey,
          isFav = false
        )
        storePushNotificationConfig(
          enabled = followedTeamsNotifications.substitutions,
          prefKey = PushChannel.SUBSTITUTIONS.preferencesKey,
          isFav = false
        )
      }
    }

    // Each match id is registered separately; a null list registers nothing.
    rnUserProfile.notifications?.matchesWithNotificationsOn?.forEach { matchId ->
      PushwooshHelper.registerMatch(context, matchId)
    }
  }

  /**
   * Returns true when any stored team changed. Every fetched team whose id equals the favourite's
   * id is treated as the favourite; all others count as followed teams.
   */
  private suspend fun updateTeamsLocalPersistance(
    favouriteTeam: FavouriteTeam?,
    followedTeams: List<String>?
  ): Boolean {
    // merge all the teams we want to fetch data for
    val teamsToFetch = arrayListOf<String>().apply {
      favouriteTeam?.id?.let { add(it) }
      followedTeams?.forEach { add(it) }
    }

    //load team data
    val teams: List<PreferencesTeam> = getTeamsData(teamsToFetch)

    var teamsUpdated = false

    teams.forEach { trackedTeam ->
      when (trackedTeam.id) {
        favouriteTeam?.id -> {
          val oldFavorite = Preferences.getInstance().favouriteTeam
          // The favourite is rewritten only when the stored one differs, so a repeat migration
          // with the same team reports no change.
          if (oldFavorite == null || oldFavorite != trackedTeam) {
            Preferences.getInstance().updateFavoriteTeam(trackedTeam)
            teamsUpdated = true
          }
        }
        else -> {
          // Followed teams are matched by id, so a team already followed is never added twice.
          if (
            Preferences.getInstance().getFollowedTeams().none { it.id == trackedTeam.id }
          ) {
            Preferences.getInstance().addFollowedTeam(trackedTeam)
            teamsUpdated = true
          }
        }
      }
    }
    return teamsUpdated
  }

  /**
   * Only a true flag changes anything: first start is cleared and privacy is marked accepted. A
   * missing profile, a null flag or false leaves both settings unchanged.
   */
  suspend fun checkOnBoardingStatus(context: Context, reactInstanceManager: ReactInstanceManager) {
    // Wait for react context
    val reactContext = getReactNativeContext(reactInstanceManager)

    // then retrieve data out of rn
    val nativeModule = reactContext.getNativeModule(AsyncStorageModule::class.java)

    when (retrieveRNUserProfile(nativeModule)?.notifications?.hasSeenCustomizeYourExperienceScreen) {
      true -> {
        UclPreferences.setFirstStart(context, false)
        UclPreferences.setHasAcceptedPrivacy(context, true)
      }
      else -> {}
    }
  }

  /**
   * Teams are saved before notifications; if fetching teams fails, the call ends there and no push
   * settings are written.
   */
  suspend fun run(context: Context, reactInstanceManager: ReactInstanceManager) {
    // Wait for react context
    val reactContext = getReactNativeContext(reactInstanceManager)

    // then retrieve data out of rn
    val nativeModule = reactContext.getNativeModule(AsyncStorageModule::class.java)

    val rnUserProfile = retrieveRNUserProfile(nativeModule)

    if (needsMigration(rnUserProfile)) {
      // needsMigration returns false for a null profile, so store is non-null inside this block.
      rnUserProfile?.let { store ->
        updateTeamsLocalPersistance(
          favouriteTeam = store.teams?.favouriteTeam,
          followedTeams = store.teams?.followedTeams
        )
        updateNotificationsPersistance(
          context = context,
          rnUserProfile = store,
        )
      }
    }
  }
}
