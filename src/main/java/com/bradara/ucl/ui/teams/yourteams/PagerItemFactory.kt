/*
 * Pager item source that asks the fragment's yourTeamsOpener for the page of a given gender and
 * returns whatever it builds, possibly null.
 */
package com.bradara.ucl.ui.teams.yourteams

import com.bradara.feature.common.datamodels.general.Gender

class PagerItemFactory(private val fragment: YourTeamsHubFragment) : (Gender) -> @JvmSuppressWildcards Any? {

    override fun invoke(gender: Gender): Any? {
        return fragment.yourTeamsOpener.createYourTeamsFragment(gender)
    }
}
