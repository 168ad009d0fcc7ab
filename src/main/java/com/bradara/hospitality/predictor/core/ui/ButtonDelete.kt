/*
 * Draws a delete icon that calls deleteMatch on the view model with the API from LocalRepositories
 * and the current prediction's id. The icon appears only when the build and environment check
 * passes and the current match has a prediction with an id. In every other case nothing is drawn.
 * The caller may pass its own interaction source to share or observe press state.
 */
package com.bradara.hospitality.predictor.core.ui

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.LocalRepositories
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.uel.R

@Composable
fun ButtonDelete(
    viewModel: MainViewModel,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val ctx = LocalContext.current
    // Only offered in debuggable builds or outside the production environment
    if ((ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
        GamingHubConstants.config["environment"] != "prod"
    ) {
        // A null match, null prediction or null id all become a null id through the safe calls, so
        // no icon is drawn.
        val prediction = viewModel.match.value?.prediction
        val id = prediction?.id
        if (id != null) {
            // The API is looked up only inside this branch, that is, only when the icon will
            // actually be shown.
            val api = LocalRepositories.current.api
            // ripple(false) gives an unbounded ripple, which can spread past the 4dp-padded box.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(false),
                        onClick = { viewModel.deleteMatch(api, id) }
                    )
            ) {
                Icon(
                    contentDescription = null,
                    tint = Theme.colors.support.support04A,
                    painter = painterResource(R.drawable.hspcore_ic_delete)
                )
            }
        }
    }
}
