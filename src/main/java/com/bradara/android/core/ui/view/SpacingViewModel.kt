/*
 * One spacer row, sized by a height dimension resource with a default.
 */
package com.bradara.android.core.ui.view

import androidx.annotation.DimenRes
import com.bradara.uel.R

data class SpacingViewModel(
    @DimenRes
    val heightDimenRes: Int = R.dimen.profile_spacing_item_height
)
