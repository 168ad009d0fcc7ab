/*
 * Builds the gender pages for the teams pager. Genders come from the settings contents of the
 * given type, and each one becomes a page. That page's tab title is a localised men or women
 * label, and its fragment comes from the callback.
 */
package com.bradara.ucl.ui.teams

import android.content.Context
import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.uel.R

class TeamsViewPagerPageItems(
    private val context: Context,
    type: CoreContent.Type,
    private val callback: (gender: Gender) -> Fragment,
) {
    /**
     * Each content lists its own genders. These lists are flattened and deduplicated in first-seen
     * order, so [MALE] and [MALE, FEMALE] give [MALE, FEMALE]. No contents gives no genders and so
     * no pages.
     */
    val genders: List<Gender> =
        SettingsHelper.getContentsOfType(type, null).map { it.gender }.flatten().distinct()

    val pages: ArrayList<ViewPagerPageItem> = ArrayList(
        genders.map {
            GenderPageItem(
                it,
                context.getString(
                    when (it) {
                        Gender.MALE -> R.string.core_following_teams_gender_men
                        Gender.FEMALE -> R.string.core_following_teams_gender_women
                    }
                )
            )
        }
    )

    /**
     * This is an inner class so getDestinationFragment can reach callback. A new fragment is built on
     * every call.
     */
    private inner class GenderPageItem(val gender: Gender, name: String) : ViewPagerPageItem(name) {
        override fun getDestinationFragment(): Fragment = callback(gender)
    }
}
