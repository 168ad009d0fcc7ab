/*
 * Holds one onboarding place: its id, display name, a drawable resource for a placeholder logo, a
 * logo URL and its matches.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch

data class ECOPlace(
    val id: String,
    val name: String,
    @DrawableRes val placeholderLogoResId: Int,
    val logoUrl: String,
    val matches: List<ECOMatch>
)
