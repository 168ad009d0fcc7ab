package com.bradara.android.core.ui.profile

import android.view.View

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.bradara.android.core.component.ui.imageloader.ImageLoader

/**
 * The view model of a profile setting.
 *
 * A profile setting represents a profile menu item.
 *
 * @param title  the title.
 * @param subtitle  the subtitle.
 * @param showDivider  indicates if the divider should be shown.
 * @param showDetailDisclosure indicates if the detail disclosure icon should be shown.
 * @param titleTextColor the color of the title.
 * @param imageLoader the image loader.
 * @param onClickListener the on click listener.
 */
data class ProfileSettingViewModel(
    var title: String,
    var subtitle: String? = null,
    var showDivider: Boolean = true,
    val showDetailDisclosure: Boolean = true,
    val titleTextColor: Int = Color.White.toArgb(),
    val imageLoader: ImageLoader? = null,
    var onClickListener: View.OnClickListener,
)
