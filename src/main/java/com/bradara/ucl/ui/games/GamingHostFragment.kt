/*
 * Hosts one gaming hub game in Compose. gameId and the optional extras bundle are injected from
 * the fragment arguments in onCreate and handed to GamingHubComponent as the "Game" component, and
 * a top-level instance reports each resume to its nav controller.
 */
package com.bradara.ucl.ui.games

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.gaminghub.core.library.GamingHubComponent
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class GamingHostFragment
    : Hilt_GamingHostFragment() {

    @Arg
    lateinit var gameId: String

    // Passed on unchanged as the component's data, so it may be null.
    @Arg(required = false)
    var extras: Bundle? = null

    @Composable
    override fun ScreenComponent() {

        GamingHubComponent(
            component = "Game",
            gameId = gameId,
            data = extras,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ScreenComponent reads the lateinit gameId.
        GamingHostFragmentBuilder.injectArguments(this)
    }

    override fun onResume() {
        super.onResume()
        // only when not hosted as a child fragment
        if (this.parentFragment != null) return

        findNavController().onRootScreenResumed()
    }

}
