/*
 * Turns MatchDetailOpenerData into a match centre fragment with the V2 builder; open and
 * createFragment share that one construction path and differ only in who shows it.
 */
package com.bradara.ucl.di.openers

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2Builder
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Opens the match centre of a match on the back stack.
 */
@Singleton
class MatchDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MatchDetailOpener {

    override fun open(data: MatchDetailOpenerData) {
        // The fragment is built and then pushed in one step, so every open adds a new match centre
        // entry.
        navigator.navigateToFragment(createFragment(data))
    }

    override fun createFragment(data: MatchDetailOpenerData): Fragment = MatchDetailFragmentV2Builder(data).build()
}
