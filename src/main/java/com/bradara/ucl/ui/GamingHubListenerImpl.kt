/*
 * Implements the gaming hub's callbacks against MainActivity. Link, registration, open and login
 * requests are posted to the activity's main handler rather than run inline, and tab bar toggles
 * are posted the same way. Per-game notification state comes from the push channel that
 * settingsHelperV2 maps to the game, together with that channel's boolean preference. Pushwoosh
 * channel lists are refreshed after changes. startLogin either authorises an already logged-in
 * user for the gaming hub or opens the login screen with registration campaign parameters chosen
 * by game id.
 */
package com.bradara.ucl.ui

import android.Manifest
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubListener
import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.idp.Idp
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper
import dispatch.DispatchRunnable
import kotlinx.coroutines.launch

class GamingHubListenerImpl(private val activity: MainActivity) : GamingHubListener {
    override fun openLink(url: String) {
        activity.mainHandler.post(MainActivityDeferredTask(activity, url, 0))
    }

    override fun register(gameId: String, eventId: String?) {
        // gameId is not passed on; only eventId reaches the deferred task.
        activity.mainHandler.post(MainActivityDeferredTask(activity, eventId, 1))
    }

    override fun open(gameId: String, params: Bundle?) {
        activity.mainHandler.post(DispatchRunnable(22, activity, gameId, params))
    }

    override fun setMenuGestured(menuGestured: Boolean) {
        super.setMenuGestured(menuGestured)
    }

    override fun close() {
        // Closing the hub is handled as a back press, so the activity's back handling decides what
        // is shown next.
        activity.onBackPressed()
    }

    override fun openMenu() {
        // No menu is shown for the gaming hub
    }

    override fun showTabBar(show: Boolean) {
        // Skips posting once the activity is finishing, so views of a closing screen are not
        // changed.
        if (!activity.isFinishing) {
            activity.mainHandler.post { if (show) activity.showBottomNavigation() else activity.hideBottomNavigation() }
        }
    }

    override fun areNotificationsEnabled(gameId: String): Boolean {
        // Requires both app-level notifications and the game's own channel preference. A game with
        // no push channel reports false, and so does an unset preference.
        if (!activity.areNotificationsEnabled()) return false
        val pushChannel = activity.settingsHelperV2.getPushChannel(gameId) ?: return false
        val default = UclPreferences.getDefaultPreferences(activity)
        return default.getBoolean(pushChannel.preferencesKey, false)
    }

    override fun enableNotifications(gameId: String, callback: (Boolean) -> Unit) {
        if (!activity.areNotificationsEnabled()) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial; the stored PREF_NOTIFICATON_PERMISSION flag tells the two
            // apart.
            val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            val hasRanBefore = activity.preferences.getSharedPrefs().getBoolean("PREF_NOTIFICATON_PERMISSION", false)
            // If the user was asked before and no rationale applies, the system would not show the
            // dialog again, so the activity is signalled through flagStateFlow instead.
            if (!shouldShowRequestPermissionRationale && hasRanBefore) {
                activity.flagStateFlow.value = true
            } else {
                // On a first request, or when the user can still be asked, the POST_NOTIFICATIONS
                // prompt is launched.
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                activity.preferences.enableNotificationPermission()
            }
        } else {
            // The callback is invoked only on this already-enabled path.
            callback(true)
        }
    }

    override suspend fun getNotificationChannels(gameId: String): List<NotificationChannel> {
        val channel = activity.settingsHelperV2.getPushChannel(gameId)
        // Returns at most one channel: the game's push channel with its localized title and
        // current enabled state. Unknown games give an empty list.
        return if (channel != null) {
            listOf(
                NotificationChannel(
                    channel.channelId,
                    activity.getString(channel.titleRes),
                    activity.pushPreferences.isChannelEnabled(channel.preferencesKey)
                )
            )
        } else {
            listOf()
        }
    }

    override suspend fun setNotificationChannel(
        gameId: String,
        channel: String,
        enabled: Boolean
    ): Boolean {
        // Returns false without writing when the activity is finishing or the game has no push
        // channel.
        if (activity.isFinishing) return false
        val pushChannel = activity.settingsHelperV2.getPushChannel(gameId) ?: return false

        // The key written comes from the game's push channel alone. apply() writes asynchronously
        // before Pushwoosh is told to refresh its channel list.
        UclPreferences.getDefaultPreferences(activity).edit()
            .putBoolean(pushChannel.preferencesKey, enabled)
            .apply()
        PushwooshHelper.updatePushChannelList(activity)
        return true
    }

    override fun notifyGamePlayed(gameId: String, userId: String, score: Int) {
        // lifecycleScope cancels this work if the activity is destroyed before it runs.
        activity.lifecycleScope.launch {
            // Only the two hospitality games record a play, stored with the score as a string, and
            // trigger a Pushwoosh channel refresh; other game ids do nothing.
            if (gameId == "uclhospitalitypredictor") {
                activity.hospitalityRepository.get().localDataSource.addHospitalityMatchPredictorPlayerForMatch(score.toString())
                PushwooshHelper.updatePushChannelList(activity.applicationContext)
            } else if (gameId == "uclmoreless") {
                activity.hospitalityRepository.get().localDataSource.addHospitalityMoreOrLessPlayedForMatch(score.toString())
                PushwooshHelper.updatePushChannelList(activity.applicationContext)
            }
        }
    }

    override fun logout() {
        super.logout()
        val ticketsAndBenefitsLocalDataSource = IdpHelper.localTicketsAndBenefitsDataSource
        Idp.getInstance().logout(null)
    }

    override fun login(gameId: String, eventId: String?) {
        // Login is routed through the main handler, and the runnable receives both gameId and
        // eventId.
        activity.mainHandler.post(DispatchRunnable(23, activity, gameId, eventId))
    }

    companion object {
        @JvmStatic
        fun startLogin(activity: MainActivity, gameId: String, eventId: String?) {
            // Does nothing for a finishing activity.
            if (activity.isFinishing) return
            // An IdP session already exists, so the gaming hub user is only authorised, in the
            // background on the activity's coroutine scope.
            if (IdpHelper.isUserLoggedIn()) {
                activity.coroutineScope.launch {
                    GamingHubHelper.authorizeGamingHubUser()
                }
            } else {
                val params: Map<String, String>
                // Hospitality games use fixed campaign constants with the current competition; any
                // other game builds its map from eventId, which may be null.
                when (gameId) {
                    "uclhospitalitypredictor" -> {
                        params = GamingHubHelper.getRegCampaignData(
                            RegCampaignConstants.HOSPITALITY_PREDICTOR,
                            activity.competitionSwitcher.getCompetition()
                        )
                    }

                    "uclmoreless" -> {
                        params = GamingHubHelper.getRegCampaignData(
                            RegCampaignConstants.HOSPITALITY_MORE_LESS,
                            activity.competitionSwitcher.getCompetition()
                        )
                    }

                    else -> {
                        params = GamingHubHelper.createRegCampaignMap(eventId)
                    }
                }
                // Login is presented only when the gaming hub itself has no session.
                if (!GamingHubAuthManager.isLoggedIn()) {
                    IdpHelper.presentLogin(activity, LoginManagerProvider.LoginPageType.LOGIN, params)
                }
            }
        }
    }

}
