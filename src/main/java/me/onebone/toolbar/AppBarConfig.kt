/*
 * Holds the sizes and title typography of a collapsing app bar, along with named presets and a
 * copy helper. The lerp functions turn a fraction into a title text size or line height between
 * the collapsed and expanded values.
 */
package me.onebone.toolbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class AppBarConfig(
  val appbarHeight: Dp = 112.dp,
  val collapsedAppbarContentHeight: Dp = 0.dp,
  val toolbarHeight: Dp = 56.dp,
  val collapsedAppbarHeight: Dp = toolbarHeight + collapsedAppbarContentHeight,
  val tabsHeight: Dp = 40.dp,
  val titleTextSizeCollapsed: TextUnit = 0.sp,
  val titleTextSizeExpanded: TextUnit = 0.sp,
  val lineHeightSizeCollapsed: TextUnit = 0.sp,
  val lineHeightSizeExpanded: TextUnit = 0.sp,
  val titleVerticalPadding: Dp = 20.dp,
) {
  /**
   * Fraction 0 gives the collapsed value and 1 gives the expanded value. For example, Small at 0.5
   * gives (31.2 - 26) * 0.5 + 26 = 28.6sp. The fraction is not clamped, so values outside 0..1
   * extrapolate.
   */
  fun lerpLineHeight(fraction: Float) =
    ((lineHeightSizeExpanded.value - lineHeightSizeCollapsed.value) * fraction + lineHeightSizeCollapsed.value).sp

  fun lerpTitleTextSize(fraction: Float) =
    ((titleTextSizeExpanded.value - titleTextSizeCollapsed.value) * fraction + titleTextSizeCollapsed.value).sp

  companion object {

    val Small = AppBarConfig(
      appbarHeight = 112.dp,
      collapsedAppbarContentHeight = 0.dp,
      collapsedAppbarHeight = 56.dp,
      tabsHeight = 40.dp,
      titleTextSizeCollapsed = 20.sp,
      titleTextSizeExpanded = 24.sp,
      lineHeightSizeCollapsed = 26.sp,
      lineHeightSizeExpanded = 31.2.sp,
    )

    val Medium = AppBarConfig(
      appbarHeight = 112.dp,
      collapsedAppbarContentHeight = 0.dp,
      collapsedAppbarHeight = 56.dp,
      tabsHeight = 40.dp,
      titleTextSizeCollapsed = 20.sp,
      titleTextSizeExpanded = 32.sp,
      lineHeightSizeCollapsed = 26.sp,
      lineHeightSizeExpanded = 41.6.sp
    )

    val Compact = AppBarConfig(
      appbarHeight = 112.dp,
      collapsedAppbarContentHeight = 0.dp,
      collapsedAppbarHeight = 56.dp,
      tabsHeight = 40.dp,
      titleTextSizeCollapsed = 16.sp,
      titleTextSizeExpanded = 32.sp,
      lineHeightSizeCollapsed = 20.8.sp,
      lineHeightSizeExpanded = 35.2.sp,
    )

    /**
     * Standard and Tall keep the default 0.sp title sizes, so both lerp functions return 0.sp for
     * them.
     */
    val Standard = AppBarConfig(
      collapsedAppbarContentHeight = 56.dp,
      toolbarHeight = 44.dp,
    )

    val Tall = AppBarConfig(
      collapsedAppbarContentHeight = 270.dp,
      toolbarHeight = 44.dp,
    )

    fun withCollapsedAppbarHeight(
      appBarConfig: AppBarConfig,
      collapsedAppbarHeight: Dp
    ) = appBarConfig.copy(collapsedAppbarHeight = collapsedAppbarHeight)
  }
}
