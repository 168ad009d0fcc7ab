/*
 * Shows a one-line title that scrolls as a marquee only when it does not fit. A transparent
 * Compose Text measures the title, and its layout callback sets a remembered flag. The
 * recomposition that follows swaps the visible layer from a clipped Compose Text to a platform
 * TextView with marquee ellipsizing, with gradient fades over both edges. Nothing resets the flag,
 * so once this composition has seen an overflow it keeps the marquee.
 */
package com.bradara.android.core.component.ui.compose.base

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle

@Composable
fun AutoScrollingTitle(title: String, textStyle: TextStyle, color: Color) {
    val isOverflowed = remember { mutableStateOf(false) }

    // The hidden Text stays in the Box in both branches, so it still takes part in sizing the Box
    // while the visible layer is drawn over it from the top start.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Invisible measuring pass: once the title overflows, a marquee TextView takes over.
        Text(
            text = title,
            color = Color.Transparent,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { result ->
                if (result.hasVisualOverflow) {
                    // This callback only ever writes true, and the state is remembered without a
                    // key, so a later shorter title still uses the marquee path.
                    isOverflowed.value = true
                }
            },
            style = textStyle
        )

        // Reading the state here means the write from onTextLayout recomposes this scope and
        // switches branches.
        if (isOverflowed.value) {
            Box(modifier = Modifier.wrapContentSize()) {
                // Converts the Compose style into typeface and font-size values that the platform
                // TextView accepts.
                val textViewStyle = TextViewStyle.fromTextStyle(
                    LocalContext.current,
                    textStyle
                )

                // The factory builds and styles the view once; the title is set in update so that
                // new titles reach the existing view on recomposition.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            movementMethod = ScrollingMovementMethod()
                            typeface = textViewStyle.typeface
                            // The TextView setter treats this float as scaled pixels (sp).
                            textSize = textViewStyle.fontSize
                            setTextColor(color.toArgb())
                            isSingleLine = true
                            setHorizontallyScrolling(true)
                            // Single-line mode and horizontal scrolling let the text run past the
                            // view's width, which the marquee needs in order to move.
                            ellipsize = TextUtils.TruncateAt.MARQUEE
                            // A limit of -1 repeats the marquee without end; TextView only
                            // animates a marquee while the view is selected, hence the next line.
                            marqueeRepeatLimit = -1
                            isSelected = true
                        }
                    },
                    update = { view ->
                        view.text = title
                    }
                )

                val gradientWidth = UefaTheme.sizes.title.edgeFadeWidth
                val gradientHeight = UefaTheme.sizes.title.edgeFadeHeight
                val gradientColorStart = UefaTheme.colors.background.edgeFade
                val endColor = Color.Transparent

                // Fades the start edge from the themed edge colour to transparent; it is declared
                // after the TextView, so it draws on top of the scrolling text.
                Spacer(
                    modifier = Modifier
                        .height(gradientHeight)
                        .width(gradientWidth)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    gradientColorStart,
                                    endColor
                                )
                            )
                        )
                        .align(Alignment.CenterStart)
                )

                // Mirrors the start fade at the end edge, going from transparent to the edge
                // colour.
                Spacer(
                    modifier = Modifier
                        .height(gradientHeight)
                        .width(gradientWidth)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    endColor,
                                    gradientColorStart
                                )
                            )
                        )
                        .align(Alignment.CenterEnd)
                )
            }
        } else {
            // On the first composition the flag is false, so an overflowing title appears here
            // clipped until the layout callback switches to the marquee.
            Text(
                text = title,
                color = color,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}
