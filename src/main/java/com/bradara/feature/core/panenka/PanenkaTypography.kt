package com.bradara.feature.core.panenka

import android.content.res.Resources
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.core.panenka.utils.TextViewStyle

/**
 * Line height is multiplied by the system density only, so 20 at density 2.75 gives 55 px,
 * whatever the user's font scale.
 */
fun AppCompatTextView.applyTextStyle(composeTextStyle: TextStyle) {
    val textViewStyle = TextViewStyle.fromTextStyle(context, composeTextStyle)

    setTypeface(textViewStyle.typeface)

    // Apply font size in sp for proper scaling
    textSize = composeTextStyle.fontSize.value

    // Apply line height in pixels
    lineHeight = with(Resources.getSystem().displayMetrics.density) {
        (composeTextStyle.lineHeight.value * this).toInt()
    }
}
