/*
 * Opens the profile screen through the navigator and reuses the builder's bundle on a fresh
 * ProfileFragment. competitionId is stored only when it is non-null, so a null id leaves that key
 * unset.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.ucl.ui.profile.ProfileFragment
import com.bradara.ucl.ui.profile.ProfileFragmentBuilder
import javax.inject.Singleton

@Singleton
class ProfileOpenerImpl @Inject constructor(private val navigator: Navigator) : ProfileOpener {

    override fun openProfile(competitionId: String?) {
        ProfileFragmentBuilder().build().requireArguments().run {
            val bundle = this
            competitionId?.let { bundle.putString("competitionId", it) }
            navigator.navigateToFragment(ProfileFragment().apply { arguments = bundle })
        }
    }
}
