package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Bundles all size scales; each one defaults to its own class defaults.
 */
data class UefaSizes(
    val spacing      : UefaSpacingSizes      = UefaSpacingSizes(),
    val font         : UefaFontSizes         = UefaFontSizes(),
    val lineHeight   : UefaLineHeightSizes   = UefaLineHeightSizes(),
    val components   : UefaComponentSizes    = UefaComponentSizes(),
    val roundCorners : UefaRoundCornersSizes = UefaRoundCornersSizes(),
) {
    /**
     * The corner radii by the roles the screens name them with, under each of the names they use.
     */
    val cornerRadius: UefaCornerRoleSizes
        get() = UefaCornerRoleSizes(
            small = roundCorners.xs,
            medium = roundCorners.s,
            large = roundCorners.l,
            card = roundCorners.s,
            base = roundCorners.s,
            menu = roundCorners.m,
            compact = roundCorners.xs,
        )
    val radius: UefaCornerRoleSizes get() = cornerRadius
    val corners: UefaCornerRoleSizes get() = cornerRadius
    val corner: UefaCornerRoleSizes get() = cornerRadius

    /**
     * The line heights under the other name some screens use for them.
     */
    val lineHeights: UefaLineHeightSizes get() = lineHeight
    val text: UefaTextRoleSizes
        get() = UefaTextRoleSizes(lineHeight = lineHeight.m_130, tabLabel = font.s, title = font.l)

    /**
     * The scales under the other names some screens use for them.
     */
    val fontSizes: UefaFontSizes get() = font
    val padding: UefaSpacingSizes get() = spacing
    val space: UefaSpacingSizes get() = spacing
    val dimensions: UefaSizes get() = this
    val spacings: UefaSpacingSizes get() = spacing
    val cornerRadii: UefaCornerRoleSizes get() = cornerRadius
    val shape: UefaCornerRoleSizes get() = cornerRadius
    val fontSize: UefaTextRoleSizes get() = text

    /**
     * The outer margins of small units, from the narrowest up.
     */
    val margins: UefaMarginRoleSizes
        get() = UefaMarginRoleSizes(xxSmall = spacing.xs3, small = spacing.xs, medium = spacing.m)

    /**
     * The dots of the match timeline and the space between its events.
     */
    val timeline: UefaTimelineRoleSizes
        get() = UefaTimelineRoleSizes(dotSize = spacing.xs, spaceHeight = spacing.m)
    val paddingLarge: Dp get() = spacing.l
    val toolbarSpacing: Dp get() = spacing.m
    val tabFontSize: TextUnit get() = font.s

    /**
     * Round buttons (close, add): their sizes from small to large, the icons drawn in them and
     * the corner radius of rectangular buttons.
     */
    val button: UefaButtonRoleSizes
        get() = UefaButtonRoleSizes(
            small = spacing.l,
            medium = spacing.xl,
            large = spacing.xl2,
            iconSmall = spacing.s,
            iconLarge = spacing.xl,
            cornerRadius = roundCorners.s,
        )
    val buttons: UefaButtonRoleSizes get() = button

    val dimens: UefaDimensRoleSizes
        get() = UefaDimensRoleSizes(
            addButtonSize = spacing.xl,
            buttonStartPadding = spacing.xs,
            gap = spacing.xs,
            icon = spacing.l,
            iconTextSpacing = spacing.xs,
            padding = spacing.m,
            clubLogo = spacing.l,
            logoSpacing = spacing.xs,
            textStartPadding = spacing.xs,
            regular = spacing.xs3,
            medium = spacing.m,
            itemWidth = spacing.l,
            indicatorHeight = spacing.xs2,
            radius = roundCorners.xs,
            inset = spacing.xs3,
            spacing = spacing.xs,
        )

    val divider: UefaDividerRoleSizes
        get() = UefaDividerRoleSizes(dotSize = spacing.xs2)

    val emptyScreen: UefaEmptyScreenRoleSizes
        get() = UefaEmptyScreenRoleSizes(countdownMinuteBoxDim = spacing.xl2)

    /**
     * The faded edges of a title that scrolls by itself.
     */
    val title: UefaTitleRoleSizes
        get() = UefaTitleRoleSizes(edgeFadeWidth = spacing.l, edgeFadeHeight = lineHeight.l_130.value.dp)

    /**
     * Gaps of the data rows: after a colour indicator and before the value on the right.
     */
    val v2: UefaDataRowRoleSizes
        get() = UefaDataRowRoleSizes(indicatorTextSpacing = spacing.xs, rightTextSpacing = spacing.xs)

    val cardCorner: Dp get() = roundCorners.s
    val chipPaddingHorizontal: Dp get() = spacing.s
    val chipPaddingVertical: Dp get() = spacing.xs
    val horizontalPadding: Dp get() = spacing.m
    val verticalPadding: Dp get() = spacing.xs
    val spacingSm: Dp get() = spacing.s
    val iconSize: Dp get() = spacing.l
    val screenMargin: Dp get() = spacing.m
    val padding8: Dp get() = spacing.xs
    val padding16: Dp get() = spacing.m
    val teamSpacing: Dp get() = spacing.xs

    /**
     * Cards drawn by views: the corner radius in dp, as a plain number for drawables.
     */
    val cards: UefaCardRoleSizes
        get() = UefaCardRoleSizes(cornerRadius = roundCorners.s.value, elevation = spacing.xs3)

    val spacingSmall: Dp get() = spacing.small
    val spacingMedium: Dp get() = spacing.medium
    val spacingLarge: Dp get() = spacing.large
    val card: UefaCardRoleSizes get() = cards
    val tabCorner: Dp get() = roundCorners.xl

    /**
     * The standings cards: the paddings around the table and its labels and the gap of the legend.
     */
    val standings: UefaStandingsRoleSizes
        get() = UefaStandingsRoleSizes(
            labelPadding = spacing.xs,
            horizontalPadding = spacing.m,
            verticalPadding = spacing.xs,
            spacing = spacing.xs,
        )
}

/**
 * Corner radii by role.
 */
/**
 * Text sizes by role: the line height of running text and the size of tab labels.
 */
data class UefaTextRoleSizes(
    val lineHeight: TextUnit,
    val tabLabel: TextUnit,
    val title: TextUnit,
)

data class UefaButtonRoleSizes(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val iconSmall: Dp,
    val iconLarge: Dp,
    val cornerRadius: Dp,
)

/**
 * Sizes of the small action buttons and snackbars: the add button, paddings, icon and the gaps
 * beside it.
 */
data class UefaDimensRoleSizes(
    val addButtonSize: Dp,
    val buttonStartPadding: Dp,
    val gap: Dp,
    val icon: Dp,
    val iconTextSpacing: Dp,
    val padding: Dp,
    val clubLogo: Dp,
    val logoSpacing: Dp,
    val textStartPadding: Dp,
    val regular: Dp,
    val medium: Dp,
    val itemWidth: Dp,
    val indicatorHeight: Dp,
    val radius: Dp,
    val inset: Dp,
    val spacing: Dp,
)

data class UefaCardRoleSizes(
    val cornerRadius: Float,
    val elevation: Dp,
)

data class UefaStandingsRoleSizes(
    val labelPadding: Dp,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val spacing: Dp,
)

data class UefaMarginRoleSizes(
    val xxSmall: Dp,
    val small: Dp,
    val medium: Dp,
)

data class UefaTimelineRoleSizes(
    val dotSize: Dp,
    val spaceHeight: Dp,
)

data class UefaDividerRoleSizes(
    val dotSize: Dp,
)

data class UefaEmptyScreenRoleSizes(
    val countdownMinuteBoxDim: Dp,
)

data class UefaTitleRoleSizes(
    val edgeFadeWidth: Dp,
    val edgeFadeHeight: Dp,
)

data class UefaDataRowRoleSizes(
    val indicatorTextSpacing: Dp,
    val rightTextSpacing: Dp,
)

data class UefaCornerRoleSizes(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val card: Dp,
    val base: Dp,
    val menu: Dp,
    val compact: Dp,
) {
    val regular: Dp get() = base
    val cornerRadius: Dp get() = base
    val xLarge: Dp get() = large
    val pollBar: Dp get() = small
    val tabIndicator: Dp get() = small
    val scoreBox: Dp get() = small

    /**
     * The plain corner radius, that of most rounded boxes.
     */
    val radius: Dp get() = base
}
