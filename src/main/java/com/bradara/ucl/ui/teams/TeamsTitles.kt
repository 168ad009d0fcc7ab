/*
 * Chooses a pair of string resources, a title and a screen title, for the teams screens, keyed by
 * competition type and gender. Each subclass keeps one shared instance in its companion, and
 * forGender hands back those instances instead of building new ones.
 */
package com.bradara.ucl.ui.teams

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.uel.R

sealed class TeamsTitles {

    abstract fun getTitleResId(): Int

    abstract fun getScreenTitleResId(): Int

    companion object {
        /**
         * Club competitions always get Default, whatever the gender. National ones pick Male or
         * Female, and a null gender falls back to Default. The when has no else branch, so a new
         * CompetitionType or Gender value will not compile until it is handled here.
         */
        fun forGender(gender: Gender?): TeamsTitles =
            when (UefaCoreConfiguration.get().switcherCompetition.type) {
                CompetitionType.CLUB -> Default.instance
                CompetitionType.NATIONAL -> when (gender) {
                    Gender.MALE -> Male.instance
                    Gender.FEMALE -> Female.instance
                    null -> Default.instance
                }
            }
    }

    class Default : TeamsTitles() {
        override fun getTitleResId(): Int = R.string.onboarding_favourite_club_title
        override fun getScreenTitleResId(): Int = R.string.onboarding_following_clubs_screen_title

        companion object {
            val instance = Default()
        }
    }

    class Male : TeamsTitles() {
        override fun getTitleResId(): Int = R.string.onboarding_favourite_club_men_title
        override fun getScreenTitleResId(): Int = R.string.onboarding_following_clubs_men_screen_title

        companion object {
            val instance = Male()
        }
    }

    class Female : TeamsTitles() {
        override fun getTitleResId(): Int = R.string.onboarding_favourite_club_women_title
        override fun getScreenTitleResId(): Int =
            R.string.onboarding_following_clubs_women_screen_title

        companion object {
            val instance = Female()
        }
    }
}
