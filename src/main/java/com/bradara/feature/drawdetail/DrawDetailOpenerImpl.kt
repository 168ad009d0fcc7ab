/*
 * Opens the draw detail screen by making a new compose fragment, having the builder apply
 * parameters to it, and handing it to the navigator. Both entry points share this path and differ
 * only in where the parameters come from.
 */
package com.bradara.feature.drawdetail

import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragmentBuilder

class DrawDetailOpenerImpl(val navigator: Navigator) : DrawDetailOpener {

    /**
     * Wraps the bare ID in a DrawDefinition inside fresh params, then follows the same
     * build-and-navigate path as open.
     */
    override fun openDraw(drawId: String) {
        DrawDetailComposeFragmentBuilder(DrawDetailFragmentParams(drawDefinition = DrawDetailFragmentParams.DrawDefinition(drawId))).apply {
            // Inside apply, the builder sets its arguments on a new fragment before navigating.
            DrawDetailComposeFragment().also { fragment: DrawDetailComposeFragment ->
                this.build(fragment)
                navigator.navigateToFragment(fragment)
            }
        }
    }

    override fun open(params: DrawDetailFragmentParams) {
        // Passes the caller's params to the builder as given, with no checks or changes.
        DrawDetailComposeFragmentBuilder(params).apply {
            DrawDetailComposeFragment().also { fragment: DrawDetailComposeFragment ->
                this.build(fragment)
                // Navigation comes after build, so the fragment already holds its arguments when
                // the navigator gets it.
                navigator.navigateToFragment(fragment)
            }
        }
    }

}
