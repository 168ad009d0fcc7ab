/*
 * Builds a display model for a team from optional team data. The create factory localizes the
 * display name and copies the logo URLs and country code. The model then supplies a medium-size
 * logo loader with a club placeholder.
 */
package com.bradara.android.core.component.ui.formguide.viewmodel

import com.bradara.android.core.R
import com.bradara.android.core.api.datacard.model.formguide.FormGuideTeam
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.formguide.FormGuideTeamViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.helper.TeamLogoLoader

data class FormGuideTeamViewModelImpl(
    private val name: String,
    private val logo: String?,
    override val mediumLogoUrl: String?,
    override val bigLogoUrl: String?,
    override val countryCode: String?
) : FormGuideTeamViewModel {

    override val logoUrl: String?
        get() = logo

    /**
     * A new loader is built on each call from this view model, with null as the second argument.
     */
    override fun logoLoader(): ImageLoader =
        TeamLogoLoader.load(this, null).withSize(TeamLogoLoader.Size.MEDIUM).placeholder(R.drawable.placeholder_club)

    override fun name(): String = name

    companion object {
        /**
         * Only a non-null localized name leads to a view model, so an empty name is accepted here,
         * unlike in the match view model.
         */
        fun create(homeTeamData: FormGuideTeam?): FormGuideTeamViewModel? {
            val name = LanguageHelper.getLocalized(homeTeamData?.teamDisplayNameMap())
            // The team data is still read with safe calls, so each logo URL and the country code
            // may be null.
            return name?.let { nameString ->
                FormGuideTeamViewModelImpl(
                    name = nameString,
                    logo = homeTeamData?.logoUrl,
                    mediumLogoUrl = homeTeamData?.mediumLogoUrl,
                    bigLogoUrl = homeTeamData?.bigLogoUrl,
                    countryCode = homeTeamData?.countryCode
                )
            }
        }
    }
}
