/*
 * Renders one row of the predictions feed by looking up the item at an index in the shared feed
 * list and choosing a composable by its type. Banners, the leagues card and the notifications card
 * are drawn here, and every other type goes to renderMatch. Clicking the leagues card records an
 * analytics event and then navigates to the leagues route. The notifications card gets dismiss and
 * check callbacks bound to the view model.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.screens.Screens
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.ui.Banner
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel

internal class MatchDayFeedItem(
    private val db: DB,
    private val mainViewModel: MainViewModel,
    private val renderMatch: @Composable (MatchWithData) -> Unit,
    private val feedList: State<List<FeedItem>>,
    private val navigation: NavDispatcher,
    private val currentScreen: MutableState<Screen?>,
    private val context: Context,
    private val localParams: Params,
    private val user: State<User?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reads the list's current value on each call, so index must be within that list.
        val item = feedList.value[index]
        when (item.type) {
            FeedItemType.BANNER ->
                Banner(db, screen = Screen.PredictionsOpen)
            FeedItemType.CARD_LEAGUES ->
                CardLeagues {
                    currentScreen.value?.let {
                        // The event is tracked only when a current screen is set. An anonymous
                        // user (anonymous == true) gets the anonymous event, while a null user or
                        // a logged-in one gets the logged-in event.
                        trackEvent(
                            context, localParams, it,
                            if (user.value?.anonymous == true) Event.LeaguesCardAnonymous
                            else Event.LeaguesCardLoggedIn,
                        )
                    }
                    navigation.navigate(Screens.Leagues.route)
                }
            FeedItemType.CARD_NOTIFICATIONS ->
                CardNotifications(
                    mainViewModel.notificationsData,
                    { mainViewModel.dismissNotificationsCard(db) },
                    { mainViewModel.checkNotifications(localParams.gameId) },
                    currentScreen.value,
                    index,
                )
            else -> renderMatch(item.match!!)
        }
    }
}
