package com.bradara.android.core.ui.club

import android.graphics.drawable.Drawable
import android.widget.ImageView

import coil.load

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * The header background of the club and player detail screens: the team detail content's
 * background image for the team's country code when the settings give a format, with the
 * competition's own header drawable shown until it loads and in place of it otherwise.
 */
object ClubDetailHeaderBackgroundProvider {

    private const val TEAM_CODE_PLACEHOLDER = "{teamCode}"

    @JvmStatic
    fun loadBackgroundInto(
        fallback: Drawable?,
        competitionId: String,
        countryCode: String?,
        settingsHelper: SettingsHelperV2,
        imageView: ImageView
    ) {
        val format = settingsHelper.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)
            ?.backgroundImageUrlFormat
        if (format.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            imageView.setImageDrawable(fallback)
            return
        }
        imageView.load(format.replace(TEAM_CODE_PLACEHOLDER, countryCode)) {
            placeholder(fallback)
            error(fallback)
        }
    }
}
