package com.bradara.android.core.ui.profile.models

import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bradara.feature.core.loader.ImageLoader

/**
 * One row of the profile menu: its title in the given colour, an optional leading image and a
 * chevron when the row leads to another page.
 */
data class ProfileSettingUiModel(
    val title: String,
    @ColorInt val textColor: Int = Color.White.toArgb(),
    val imageLoader: ImageLoader? = null,
    val showChevron: Boolean = true,
    val onClick: View.OnClickListener,
) {
    @get:ColorInt
    val titleColor: Int
        get() = textColor
}
