/*
 * Opens the game and prediction screens: a predictions sheet on the current activity, a gaming
 * host fragment, and an activity launched with the application context. The open method goes
 * through createGamingHostFragment, so fragment building lives in one place.
 */
package com.bradara.ucl.di.openers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.predictor.core.util.showPredictionsSheet
import com.bradara.hospitality.predictor.ucl.themeConfig
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.games.GamingHostFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameOpenerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator,
) : GameOpener {
    /**
     * A matchId that is not a whole number, such as "abc", reaches showPredictionsSheet as null,
     * while "42" reaches it as 42.
     */
    override fun openGameDetails(matchId: String) {
        navigator.provideActivityScope { activity ->
            activity.showPredictionsSheet(themeConfig, matchId.toIntOrNull())
        }
    }

    override fun createGamingHostFragment(data: Bundle?, gameId: String): GamingHostFragment {
        val bundle =
            GamingHostFragmentBuilder(gameId)
                .build().requireArguments()
                .apply {
                    // The fragment's extras; a null data bundle leaves the key absent rather than
                    // storing null.
                    data?.let {
                        putBundle("extras", it)
                    }
                }
        val fragment = GamingHostFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun closeGame(matchId: String) {
        val intent =
            Intent(context, MoreOrLessActivity::class.java).apply {
                // The id is normalised through Int. "0042" becomes "42", while "abc" or a value
                // beyond Int range puts a null extra under "matchRef".
                putExtra("matchRef", matchId.toIntOrNull()?.toString())
            }
        navigator.startActivityIntent(intent)
    }

    override fun open(gameId: String, bundle: Bundle?) {
        // createGamingHostFragment takes the bundle first and the game id second, the reverse of
        // this method's parameters.
        val fragment = createGamingHostFragment(bundle, gameId)
        navigator.navigateToFragment(fragment)
    }
}
