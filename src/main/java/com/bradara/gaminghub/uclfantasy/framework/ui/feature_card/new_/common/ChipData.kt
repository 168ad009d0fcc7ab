package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The chip a feature card shows at its top: its text, the text's style and colour, and its fill. */
data class ChipData(
    val title: String,
    val titleColor: Color,
    val containerColor: Color = Color.Transparent,
    val titleStyle: TextStyle? = null,
)
