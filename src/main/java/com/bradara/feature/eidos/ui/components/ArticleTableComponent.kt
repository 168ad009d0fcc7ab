/*
 * Shows an article table inside Compose by parsing its HTML into styled text and putting it in a
 * platform TextView, with horizontal padding and a sideways scroll whose state is remembered
 * across recompositions.
 */
package com.bradara.feature.eidos.ui.components

import android.widget.TextView
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.toSpannedHtml

/**
 * A table of an article, given as styled HTML; wide tables scroll sideways.
 */
@Composable
fun ArticleTableComponent(htmlText: String) {
    // The HTML is parsed again on each recomposition.
    val context = LocalContext.current
    val text = htmlText.toSpannedHtml(context, UefaTheme.typography.urlStyle)
    // The colour is turned into an ARGB int because TextView takes a platform colour, not a
    // Compose one.
    val textColor = UefaTheme.colors.neutrals.text01.toArgb()
    // factory makes the TextView once; update pushes the latest text and colour into it.
    AndroidView(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.ml)
            .horizontalScroll(rememberScrollState()),
        factory = { TextView(it) },
        update = {
            it.text = text
            it.setTextColor(textColor)
        }
    )
}
