/*
 * Carries candidate logo URLs, tried in order, plus the drawable shown when none loads.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.compose.R

@Suppress("UnsafeCallOnNullableType")
class ClubLogoData(
    val imageUrls: List<String>,
    @DrawableRes val placeholder: Int = R.drawable.placeholder_club,
)
