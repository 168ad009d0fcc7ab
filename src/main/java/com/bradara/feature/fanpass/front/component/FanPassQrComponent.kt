/*
 * Turns a string into a QR code bitmap and shows it with rounded corners, with an optional
 * one-line caption strip joined beneath it. The screen height decides the requested QR size. ZXing
 * builds a bit matrix, which is copied pixel by pixel into an ARGB bitmap. If the string is null
 * or empty, or encoding throws, nothing is drawn. When a caption is present, the code squares the
 * QR image's bottom corners and pulls the caption box up so the two look like one card.
 */
package com.bradara.feature.fanpass.front.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.roundToInt

@Composable
fun FanPassQrComponent(
    qrCode: String?,
    text: String?
) {
    // This is worked out before the early return and is keyed on the text, so it is recomputed
    // only when the caption changes.
    val containsText = remember(text) { text?.isNotEmpty() == true }
    if (qrCode.isNullOrEmpty()) return

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Half of the screen height in pixels
    val size = remember { with(density) { configuration.screenHeightDp.dp.toPx() }.roundToInt() } / 2
    val color = UefaTheme.colors.foreground.primary.toArgb()

    val multiWriter = MultiFormatWriter()
    // Any encoding failure becomes a null matrix rather than a crash, and a null matrix means
    // nothing is drawn.
    val matrix = try {
        multiWriter.encode(qrCode, BarcodeFormat.QR_CODE, size, size, null)
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
    val bitmap = if (matrix != null) {
        val width = matrix.width
        val height = matrix.height
        // The pixels are stored row by row. A module at column w and row h goes to index h * width
        // + w, so with width 1100, row 2 and column 5 land at index 2205.
        val pixels = IntArray(size = width * height)
        for (h in 0 until height) {
            val offset = h * width
            for (w in 0 until width) {
                // Set modules take the theme foreground colour. Unset modules are always white,
                // whatever the theme, which keeps the contrast that scanners rely on.
                pixels[offset + w] = if (matrix.get(w, h)) color else Color.White.toArgb()
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals the width because each row in the array has exactly width entries.
        bitmap.apply { setPixels(pixels, 0, width, 0, 0, width, height) }
    } else {
        null
    }

    if (bitmap != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val radius = UefaTheme.sizes.cornerRadius.small
            // When a caption follows, the bottom corners stay square so the image meets the
            // caption box flush. The caption box then supplies the rounded bottom corners.
            val bottomRadiusBottom = if (containsText) 0.dp else radius
            Image(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.extraLarge,
                        end = UefaTheme.sizes.spacing.extraLarge,
                        top = UefaTheme.sizes.spacing.large
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = radius,
                            topEnd = radius,
                            bottomEnd = bottomRadiusBottom,
                            bottomStart = bottomRadiusBottom
                        )
                    ),
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )

            if (containsText) {
                // The width comes from the bitmap's pixel width converted to dp. Because padding
                // comes after width in the modifier chain, the horizontal padding is taken out of
                // that width. The -4dp offset pulls the box up to overlap the image's lower edge.
                Box(
                    modifier = Modifier
                        .width(with(density) { bitmap.width.toDp() })
                        .offset(y = (-4).dp)
                        .padding(
                            start = UefaTheme.sizes.spacing.extraLarge,
                            end = UefaTheme.sizes.spacing.extraLarge
                        )
                        .clip(
                            shape = RoundedCornerShape(
                                bottomEnd = radius,
                                bottomStart = radius
                            )
                        )
                        .background(UefaTheme.colors.neutral.surface),
                    contentAlignment = Alignment.Center
                ) {
                    // Here containsText guarantees the text is non-empty, so the empty fallback
                    // only satisfies the nullable type. The caption is limited to one line.
                    AutoDownscaleText(
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.labelPadding),
                        text = text ?: "",
                        textStyle = UefaTheme.typography.caption,
                        color = UefaTheme.colors.text.primary,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
