/*
 * Draws the match-day heading with its date and, when share data is set, share info built from the
 * current match day.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.screens.dialogs.ShareData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent

internal class MatchDayHeadingItem(
    private val mdDate: String,
    private val shareData: MutableState<Pair<String, String>?>,
    private val matchDay: State<MatchDay?>,
    private val currentScreen: MutableState<Screen?>,
    private val context: Context,
    private val localParams: Params,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A null pair gives no share info, and its two strings otherwise become the third and
        // fourth ShareData arguments. A missing match day yields an empty name and false for
        // hasPlayedMatch. The tracking lambda spreads the optional parameters as varargs and runs
        // only while a screen is set.
        val sd = shareData.value?.let { (m, c) ->
            ShareData(
                matchDay.value?.name.orEmpty(),
                matchDay.value?.hasPlayedMatch ?: false,
                m,
                c,
            ) { e, p -> currentScreen.value?.let { trackEvent(context, localParams, it, e, *p.orEmpty()) } }
        }
        Heading(mdDate, sd)
    }
}
