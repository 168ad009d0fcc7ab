/*
 * Holds what one data row shows; a null circleColor or rightText leaves that part out, and the
 * text is centered unless told otherwise.
 */
package com.bradara.android.core.component.ui.compose.singledatarow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

data class SingleDataRowData(
    val text: String,
    val circleColor: Color? = null,
    val rightText: String? = null,
    val textAlignment: TextAlign = TextAlign.Center,
)
