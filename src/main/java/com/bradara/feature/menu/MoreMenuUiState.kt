/*
 * Holds what the more-menu screen renders: background drawable, flattened menu rows and an
 * optional sponsor banner config.
 */
package com.bradara.feature.menu

import androidx.annotation.DrawableRes
import com.bradara.feature.core.ads.components.SRPViewConfig
import unnamed.MoreMenuItem

data class MoreMenuUiState(
    @DrawableRes val backgroundImage: Int,
    val menuItems: List<MoreMenuItem>,
    val srpViewConfig: SRPViewConfig?
)
