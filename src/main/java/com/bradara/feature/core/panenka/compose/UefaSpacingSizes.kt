/*
 * A spacing scale of nine steps, from 2 dp up to 72 dp, with a long list of alias getters that
 * give each screen a step under the name that screen uses. The aliases hold no values of their
 * own. Each one reads a constructor step when called, so a copy with one step changed moves every
 * alias built on that step. The base grouping at the end packs four of these steps into one value
 * for plain screens.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only the nine constructor steps take part in equals, hashCode and copy; the getters below are
 * recomputed from them on each read.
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

    /**
     * The steps by the roles the screens name them with: gaps between items 8, paddings of
     * content and screen edges 16, gaps between sections 24 dp.
     */
    val tiny: Dp get() = xs3
    /**
     * xxs is the 4 dp step, not the smallest; tiny and xxxs give 2 dp.
     */
    val xxs: Dp get() = xs2
    val xSmall: Dp get() = xs
    val regular: Dp get() = m
    val mSpacing: Dp get() = m
    val dividerInset: Dp get() = m
    val lineSpacing: Dp get() = xs2
    val lSpacing: Dp get() = l
    val horizontal: Dp get() = m
    val horizontalPadding: Dp get() = m
    val contentHorizontal: Dp get() = m
    /**
     * The bare vertical and verticalPadding are 8 dp, while contentVertical below is 12 dp, so the
     * vertical names are not interchangeable.
     */
    val vertical: Dp get() = xs
    val verticalPadding: Dp get() = xs
    val contentVertical: Dp get() = s
    val content: Dp get() = m
    val contentPadding: Dp get() = m
    val cardPadding: Dp get() = s
    val itemGap: Dp get() = xs
    val itemSpacing: Dp get() = xs
    val itemPadding: Dp get() = xs
    val imageGap: Dp get() = xs
    val rowSpacing: Dp get() = xs
    val rowPadding: Dp get() = s
    val labelPadding: Dp get() = xs2
    val iconPadding: Dp get() = xs2
    val textPadding: Dp get() = xs
    val titlePadding: Dp get() = xs
    val titleTop: Dp get() = m
    val titleTopPadding: Dp get() = m
    val topPadding: Dp get() = m
    val edgeGap: Dp get() = m
    val inset: Dp get() = m
    val screenPadding: Dp get() = m
    val listHorizontalPadding: Dp get() = m
    val banner: Dp get() = m
    val sectionGap: Dp get() = l
    val sectionSpacing: Dp get() = l
    val bottomSpacing: Dp get() = l
    val blockGap: Dp get() = l
    val icon: Dp get() = l
    val iconSize: Dp get() = l
    val compact: Dp get() = xs
    val inner: Dp get() = xs
    val row: Dp get() = xs
    val toolTip: Dp get() = xs
    val footerPadding: Dp get() = s
    val componentTop: Dp get() = m
    val contentStart: Dp get() = m
    val contentEnd: Dp get() = m
    val edge: Dp get() = m
    val spacing: Dp get() = m
    val section: Dp get() = l
    val size8: Dp get() = xs
    val size16: Dp get() = m
    val size24: Dp get() = l
    val space_xs: Dp get() = xs
    val space_s: Dp get() = s
    val space_m: Dp get() = m
    val xxxs: Dp get() = xs3
    val xs3Spacing: Dp get() = xs3
    val xs2Spacing: Dp get() = xs2
    val xsSpacing: Dp get() = xs
    val spacing4: Dp get() = xs2
    val labelGap: Dp get() = xs2
    val textGap: Dp get() = xs2
    val gap: Dp get() = xs
    val rowGap: Dp get() = xs
    val cardGap: Dp get() = xs
    val cardSpacing: Dp get() = xs
    val logoEndPadding: Dp get() = xs
    val tabIndicatorPadding: Dp get() = xs
    val scoreTop: Dp get() = xs
    /**
     * smallMedium is the s step itself (12 dp), the step between xs and m, not a value between s
     * and m.
     */
    val smallMedium: Dp get() = s
    val ctaPadding: Dp get() = s
    val sponsorsSpacing: Dp get() = s
    val top: Dp get() = m
    val margin: Dp get() = m
    val edgeInset: Dp get() = m
    val toolbarStart: Dp get() = m
    val toolbarEnd: Dp get() = m
    /**
     * This alias is computed rather than taken from one step: it is the mean of m and l, so with
     * the defaults (16 + 24) / 2 gives 20 dp, and it follows any copy that changes either step.
     */
    val ml: Dp get() = (m + l) / 2
    val bottomPadding: Dp get() = l
    val contentSpacing: Dp get() = m
    val labelInset: Dp get() = xs
    val logoPortrait: Dp get() = l
    val logoLandscape: Dp get() = xl
    val sectionPadding: Dp get() = l
    val headerPadding: Dp get() = m
    /**
     * xxl reads xl2 (48 dp), one step above xl, not the xl3 step.
     */
    val xxl: Dp get() = xl2
    val xl2Spacing: Dp get() = xl2
    val tilePadding: Dp get() = s
    val titleGap: Dp get() = xs
    val toolbarEndPadding: Dp get() = m
    /**
     * The 48 dp spacing step is reused here as a height.
     */
    val itemHeight: Dp get() = xl2
    val iconSpacing: Dp get() = xs
    val iconTextGap: Dp get() = xs
    val expandedItemGap: Dp get() = xs
    val contentBottomPadding: Dp get() = l

    /**
     * The paddings of plain screens: around the content, below it and between an icon and its
     * text.
     */
    val base: UefaBaseSpacingSizes
        get() = UefaBaseSpacingSizes(
            horizontalPadding = m,
            verticalPadding = s,
            bottomPadding = l,
            iconGap = xs,
        )
}

/**
 * The base getter above fills it with m, s, l and xs, which are 16, 12, 24 and 8 dp at the
 * defaults.
 */
data class UefaBaseSpacingSizes(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val bottomPadding: Dp,
    val iconGap: Dp,
)
