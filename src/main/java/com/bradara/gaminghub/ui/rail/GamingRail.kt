/*
 * Builds the rail by wrapping it in a theme picked from the first competition id, along with the
 * call's parameters. Inside that, a view model keyed by all the ids is handed to Items.
 */
package com.bradara.gaminghub.ui.rail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun GamingRail(
    competitionIds: Collection<Int>,
    roundId: String? = null,
    list: String? = null,
    screenParams: Bundle? = null,
    viewModelStoreOwner: ViewModelStoreOwner? = null
) {
    ThemeProvider(
        theme = getTheme(competitionIds.firstOrNull()),
        params = Params(
            competitionIds = competitionIds,
            roundId = roundId,
            list = list,
            screenParams = screenParams
        )
    ) {
        ViewModelProvider(
            competitionIds.asViewModelKey(),
            viewModelStoreOwner
        ) {
            Items(it)
        }
    }
}
