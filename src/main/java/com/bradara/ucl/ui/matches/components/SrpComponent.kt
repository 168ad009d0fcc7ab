/*
 * Embeds the sponsor bar, an Android View inflated from a layout, inside Compose and binds it to
 * the given SponsorBarViewModel.
 */
package com.bradara.ucl.ui.matches.components

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.ucl.R

@Composable
fun SrpComponent(
    modifier: Modifier = Modifier,
    sponsorBarViewModel: SponsorBarViewModel,
) {
    // The factory runs only when the view is created, and there is no update block, so a different
    // sponsorBarViewModel passed on recomposition is not applied.
    AndroidView(
        modifier = modifier, factory = { context ->
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.presented_by_item, null, false) as SponsorBarView
            view.setSponsor(sponsorBarViewModel)
            view
        }
    )
}
