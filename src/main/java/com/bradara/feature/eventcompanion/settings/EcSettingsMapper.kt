/*
 * Builds UI models for the "your matches" settings section. Translations cover the not-logged-in
 * text, the login button and an empty-matches message filled with the user's email. A last-update
 * model pairs the formatted time with a colour that switches to the warning colour once the update
 * is at least twelve hours old.
 */
package com.bradara.feature.eventcompanion.settings

import android.content.Context
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.date.formatDate
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import java.util.Calendar
import java.util.Date

/**
 * Builds [EcYourMatchesUiModel.EcSettingTranslations] for the EC settings.
 */
fun buildEcSettingTranslations(
    ecLanguageService: ECLanguageService,
    competitionId: String,
    data: UserData?,
): EcYourMatchesUiModel.EcSettingTranslations {
    val notLoggedIn = ecLanguageService.getTranslation(competitionId, ECStrings.EC_SETTING_NOT_LOGGED_IN)
    val loginButton = ecLanguageService.getTranslation(competitionId, ECStrings.LOGIN_BUTTON)
    val email = data?.emailAddress
    // Without user data or an email address the message is an empty string. Otherwise every "%s"
    // in the translation is replaced with the email.
    val emptyMessage = if (email != null) {
        ecLanguageService.getTranslation(competitionId, ECStrings.EC_SETTINGS_YOUR_MATCHES_EMPTY)
            .replace("%s", email)
    } else {
        ""
    }
    return EcYourMatchesUiModel.EcSettingTranslations(notLoggedIn, loginButton, emptyMessage)
}

fun buildLastUpdateTimeModel(
    lastUpdateDate: Date,
    context: Context?,
    theme: Theme,
): EcYourMatchesUiModel.LastUpdateTimeModel {
    val timeString = lastUpdateDate.formatDate(context)
    val currentCalendar = Calendar.getInstance()
    val dateToCheckCalendar = Calendar.getInstance().apply { time = lastUpdateDate }
    val diffMillis = currentCalendar.timeInMillis - dateToCheckCalendar.timeInMillis
    // Integer division truncates to whole hours, so 11 h 59 min gives 11 and stays muted, while
    // exactly 12 h turns to the warning colour. A lastUpdateDate in the future gives a negative
    // difference, which is never outdated.
    val diffHours = (diffMillis / (1000 * 60 * 60)).toInt()
    val isOutdated = diffHours >= 12
    val color = if (isOutdated) theme.colors.support.warning else theme.colors.neutrals.muted
    return EcYourMatchesUiModel.LastUpdateTimeModel(timeString, color)
}
