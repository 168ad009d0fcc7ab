package com.bradara.ucl.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.feature.common.datamodels.general.Gender

/**
 * The app's own flags, kept in the default shared preferences next to the ones of the core
 * Preferences class.
 */
object UclPreferences {

    private const val PREF_FIRST_START = "PREF_FIRST_START"
    private const val PREF_HAS_ACCEPTED_PRIVACY = "PREF_HAS_ACCEPTED_PRIVACY"
    private const val PREF_SHOW_INFO_PROMPT = "PREF_SHOW_INFO_PROMPT_V4"
    private const val PREF_NEW_COMPETITION_POPUP_SHOWN = "PREF_NEW_COMPETITION_POPUP_SHOWN_V4"
    private const val PREF_SELECTED_COMPETITION_CODE = "PREF_SELECTED_COMPETITION_CODE"
    private const val PREF_NEWSLETTER_SUBSCRIPTION = "PREF_NEWSLETTER_SUBSCRIPTION"

    /**
     * The consent string that the consent platform stores once the user has answered the cookie
     * banner (IAB TCF key).
     */
    private const val PREF_COOKIES_CONSENT = "IABTCF_TCString"

    fun getDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Names of the genders whose onboarding is completed.
     */
    fun getFirstStartSet(context: Context): Set<String> =
        getDefaultPreferences(context).getStringSet(PREF_FIRST_START, setOf()) ?: setOf()

    /**
     * First launch as long as no onboarding has been completed for any gender.
     */
    fun isFirstLaunch(context: Context): Boolean = getFirstStartSet(context).isEmpty()

    /**
     * false marks the onboarding as done, in the form an older boolean flag is migrated to; true
     * forgets every completed onboarding.
     */
    fun setFirstStart(context: Context, firstStart: Boolean) {
        val editor = getDefaultPreferences(context).edit()
        if (firstStart) {
            editor.remove(PREF_FIRST_START)
        } else {
            editor.putStringSet(PREF_FIRST_START, getFirstStartSet(context) + Gender.MALE.name)
        }
        editor.apply()
    }

    fun hasAcceptedPrivacy(context: Context): Boolean =
        getDefaultPreferences(context).getBoolean(PREF_HAS_ACCEPTED_PRIVACY, false)

    fun setHasAcceptedPrivacy(context: Context, accepted: Boolean) {
        getDefaultPreferences(context).edit().putBoolean(PREF_HAS_ACCEPTED_PRIVACY, accepted).apply()
    }

    /**
     * Empty until cookie consent has been given.
     */
    fun getCookiesPreferences(context: Context): String =
        getDefaultPreferences(context).getString(PREF_COOKIES_CONSENT, null).orEmpty()

    fun getShowInfoPrompt(context: Context): Boolean =
        getDefaultPreferences(context).getBoolean(PREF_SHOW_INFO_PROMPT, true)

    fun setShowInfoPrompt(context: Context, show: Boolean) {
        getDefaultPreferences(context).edit().putBoolean(PREF_SHOW_INFO_PROMPT, show).apply()
    }

    fun getNewCompetitionInfoPromptShown(context: Context): Set<String> =
        getDefaultPreferences(context).getStringSet(PREF_NEW_COMPETITION_POPUP_SHOWN, setOf()) ?: setOf()

    /**
     * Adds the competition code to the set of codes whose info prompt was shown.
     */
    fun setNewCompetitionInfoPromptShown(context: Context, competitionCode: String) {
        getDefaultPreferences(context).edit()
            .putStringSet(PREF_NEW_COMPETITION_POPUP_SHOWN, getNewCompetitionInfoPromptShown(context) + competitionCode)
            .apply()
    }

    /**
     * The stored code when it is one of the supported competitions, else the distribution's
     * fallback code when supported, else the first supported code.
     */
    fun getSelectedCompetitionCode(supportedCompetitions: List<Competition>, context: Context): String {
        val codes = supportedCompetitions.map { it.competitionCode }
        val stored = getDefaultPreferences(context).getString(PREF_SELECTED_COMPETITION_CODE, null)
        val fallback = CompetitionHelper.getFallbackCompetitionForDistribution().competitionCode
        return codes.firstOrNull { it.equals(stored, ignoreCase = true) }
            ?: codes.firstOrNull { it.equals(fallback, ignoreCase = true) }
            ?: codes.firstOrNull()
            ?: fallback
    }

    /**
     * Stores a general push channel switch and sends the new channel list.
     */
    fun saveGeneralChannelSetting(context: Context, enabled: Boolean, preferencesKey: String) {
        getDefaultPreferences(context).edit().putBoolean(preferencesKey, enabled).apply()
        PushwooshHelper.updatePushChannelList(context)
    }

    fun saveNewsletterSubscription(context: Context, subscribed: Boolean) {
        getDefaultPreferences(context).edit().putBoolean(PREF_NEWSLETTER_SUBSCRIPTION, subscribed).apply()
    }
}
