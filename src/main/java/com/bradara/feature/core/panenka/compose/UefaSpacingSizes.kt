package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale from 2 to 72 dp; xs3 is the smallest step.
 */
data class UefaSpacingSizes(
    val xs3: Dp = 2.dp,
    val xs2: Dp = 4.dp,
    val xs: Dp = 8.dp,
    val s: Dp = 12.dp,
    val m: Dp = 16.dp,
    val l: Dp = 24.dp,
    val xl: Dp = 32.dp,
    val xl2: Dp = 48.dp,
    val xl3: Dp = 72.dp,
) {
    /**
     * The steps of the scale by their names in words: extra small 8, small 12, medium 16, large 24
     * and extra large 32 dp.
     */
    val extraSmall: Dp get() = xs
    val small: Dp get() = s
    val medium: Dp get() = m
    val large: Dp get() = l
    val extraLarge: Dp get() = xl

    /** Spacing under the role names that screens use, each a step of the scale. */
    val tiny: Dp get() = xs3
    val xxSmall: Dp get() = xs3
    val xxs: Dp get() = xs2
    val spacing4: Dp get() = xs2
    val labelPadding: Dp get() = xs2
    val textPadding: Dp get() = xs2
    val labelGap: Dp get() = xs2
    val lineSpacing: Dp get() = xs2
    val tabIndicatorPadding: Dp get() = xs2
    val textGap: Dp get() = xs2
    val space_xs: Dp get() = xs2
    val xSmall: Dp get() = xs
    val itemGap: Dp get() = xs
    val itemSpacing: Dp get() = xs
    val cardSpacing: Dp get() = xs
    val cardGap: Dp get() = xs
    val contentSpacing: Dp get() = xs
    val gap: Dp get() = xs
    val icon: Dp get() = xs
    val iconPadding: Dp get() = xs
    val item: Dp get() = xs
    val rowSpacing: Dp get() = xs
    val imageGap: Dp get() = xs
    val row: Dp get() = xs
    val titlePadding: Dp get() = xs
    val compact: Dp get() = xs
    val iconSpacing: Dp get() = xs
    val iconTextGap: Dp get() = xs
    val inner: Dp get() = xs
    val labelInset: Dp get() = xs
    val logoEndPadding: Dp get() = xs
    val scoreTop: Dp get() = xs
    val titleGap: Dp get() = xs
    val toolTip: Dp get() = xs
    val size8: Dp get() = xs
    val element: Dp get() = xs
    val vertical: Dp get() = s
    val verticalPadding: Dp get() = s
    val itemPadding: Dp get() = s
    val contentVertical: Dp get() = s
    val rowPadding: Dp get() = s
    val itemVertical: Dp get() = s
    val tilePadding: Dp get() = s
    val expandedItemGap: Dp get() = s
    val space_s: Dp get() = s
    val horizontal: Dp get() = m
    val horizontalPadding: Dp get() = m
    val regular: Dp get() = m
    val content: Dp get() = m
    val contentPadding: Dp get() = m
    val contentHorizontal: Dp get() = m
    val cardPadding: Dp get() = m
    val sectionPadding: Dp get() = m
    val headerPadding: Dp get() = m
    val footerPadding: Dp get() = m
    val edgeGap: Dp get() = m
    val edgeInset: Dp get() = m
    val mSpacing: Dp get() = m
    val topPadding: Dp get() = m
    val top: Dp get() = m
    val actionTop: Dp get() = m
    val banner: Dp get() = m
    val base: Dp get() = m
    val bottomPadding: Dp get() = m
    val componentTop: Dp get() = m
    val contentEnd: Dp get() = m
    val contentStart: Dp get() = m
    val ctaPadding: Dp get() = m
    val dividerInset: Dp get() = m
    val inset: Dp get() = m
    val listHorizontalPadding: Dp get() = m
    val screen: Dp get() = m
    val screenPadding: Dp get() = m
    val toolbarEnd: Dp get() = m
    val toolbarEndPadding: Dp get() = m
    val toolbarStart: Dp get() = m
    val size16: Dp get() = m
    val space_m: Dp get() = m
    val spacing: Dp get() = m
    val margin: Dp get() = m
    val padding: Dp get() = m
    val sectionGap: Dp get() = l
    val sectionSpacing: Dp get() = l
    val lSpacing: Dp get() = l
    val titleTop: Dp get() = l
    val titleTopPadding: Dp get() = l
    val blockGap: Dp get() = l
    val bottomSpacing: Dp get() = l
    val section: Dp get() = l
    val buttonTopPadding: Dp get() = l
    val contentBottomPadding: Dp get() = l
    val sponsorsSpacing: Dp get() = l
    val iconSize: Dp get() = l
    val size24: Dp get() = l
    val betweenMajorElements: Dp get() = l
    val xLarge: Dp get() = xl
    val logoLandscape: Dp get() = xl
    val xxl: Dp get() = xl2
    val xxLarge: Dp get() = xl2
    val walletButtonHeight: Dp get() = xl2
    val itemHeight: Dp get() = xl2
    val logoPortrait: Dp get() = xl2
    val xl2Spacing: Dp get() = xl2
    val ml: Dp get() = (m + l) / 2
    val smallMedium: Dp get() = (s + m) / 2
}
