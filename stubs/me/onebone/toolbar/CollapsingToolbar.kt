// Stand-in for the collapsing toolbar library (me.onebone:toolbar-compose), which no registry
// here serves: a toolbar whose height shrinks from its tallest child to its shortest as the body
// scrolls, and the scaffold that joins it to the body's nested scroll.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@RequiresOptIn(message = "This toolbar API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalToolbarApi

/** The app bar sizes the toolbar below reads; set by [CollapsingToolbarScaffold]. */
val LocalAppBarConfig = staticCompositionLocalOf { AppBarConfig() }

/**
 * Height of the toolbar between [minHeight] (collapsed) and [maxHeight] (expanded).
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
  var height: Int by mutableIntStateOf(initial)
    private set

  var minHeight: Int by mutableIntStateOf(0)
    private set

  var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
    private set

  /** 0 when collapsed, 1 when expanded. */
  val progress: Float
    get() = if (maxHeight <= minHeight) 1f
    else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

  internal fun updateBounds(min: Int, max: Int) {
    minHeight = min
    maxHeight = max
    height = height.coerceIn(min, max)
  }

  /**
   * Grows (positive) or shrinks (negative) the toolbar by up to [delta] pixels and returns the
   * part of it that was used.
   */
  internal fun feed(delta: Float): Float {
    val newHeight = (height + delta).roundToInt().coerceIn(minHeight, maxHeight)
    val consumed = (newHeight - height).toFloat()
    height = newHeight
    return consumed
  }

  companion object {
    val Saver = Saver<CollapsingToolbarState, Int>({ it.height }, { CollapsingToolbarState(it) })
  }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(
  toolbarState: CollapsingToolbarState = rememberSaveable(saver = CollapsingToolbarState.Saver) {
    CollapsingToolbarState()
  },
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }

/** How the toolbar answers the body's scroll. */
enum class ScrollStrategy {
  /** The toolbar collapses before the body scrolls up, and expands once the body is at its top. */
  ExitUntilCollapsed;

  internal fun connection(state: CollapsingToolbarState, enabled: () -> Boolean) =
    object : NestedScrollConnection {
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (enabled() && available.y < 0) Offset(0f, state.feed(available.y)) else Offset.Zero

      override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (enabled() && available.y > 0) Offset(0f, state.feed(available.y)) else Offset.Zero
    }
}

/** Where the body starts. */
enum class CollapsingType {
  /** Below the toolbar. */
  BELOW_TOOLBAR,

  /** Below the collapsed toolbar, so the expanded toolbar covers its top. */
  BEHIND_TOOLBAR,
}

/** The modifiers that place a child of the toolbar as the toolbar collapses. */
interface CollapsingToolbarScope {
  /** Moves the child up by [ratio] of the collapsed distance. */
  fun Modifier.parallax(ratio: Float = 0.2f): Modifier

  /** Keeps the child where it is. */
  fun Modifier.pin(): Modifier

  /** Moves the child from [whenExpanded] to [whenCollapsed] within the toolbar. */
  fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier
}

private sealed class ToolbarChildData : ParentDataModifier {
  override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarChildData

  class Parallax(val ratio: Float) : ToolbarChildData()
  object Pin : ToolbarChildData()
  class Road(val whenCollapsed: Alignment, val whenExpanded: Alignment) : ToolbarChildData()
}

private object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
  override fun Modifier.parallax(ratio: Float): Modifier = then(ToolbarChildData.Parallax(ratio))
  override fun Modifier.pin(): Modifier = then(ToolbarChildData.Pin)
  override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
    then(ToolbarChildData.Road(whenCollapsed, whenExpanded))
}

@Composable
fun CollapsingToolbar(
  modifier: Modifier = Modifier,
  collapsingToolbarState: CollapsingToolbarState,
  content: @Composable CollapsingToolbarScope.() -> Unit,
) {
  Layout(content = { CollapsingToolbarScopeInstance.content() }, modifier = modifier) { measurables, constraints ->
    val childConstraints = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)
    val placeables = measurables.map { it.measure(childConstraints) }
    val minHeight = placeables.minOfOrNull { it.height }?.coerceAtLeast(constraints.minHeight) ?: 0
    val maxHeight = (placeables.maxOfOrNull { it.height } ?: 0).coerceAtLeast(minHeight)
    collapsingToolbarState.updateBounds(minHeight, maxHeight)
    val height = collapsingToolbarState.height
    val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
    val collapsed = maxHeight - height
    val progress = collapsingToolbarState.progress

    layout(width, height) {
      placeables.forEachIndexed { index, placeable ->
        when (val data = measurables[index].parentData) {
          is ToolbarChildData.Parallax -> placeable.placeRelative(0, -(collapsed * data.ratio).roundToInt())
          is ToolbarChildData.Road -> {
            val space = IntSize(width, height)
            val size = IntSize(placeable.width, placeable.height)
            val expanded = data.whenExpanded.align(size, space, layoutDirection)
            val collapsedAt = data.whenCollapsed.align(size, space, layoutDirection)
            placeable.placeRelative(
              IntOffset(
                (collapsedAt.x + (expanded.x - collapsedAt.x) * progress).roundToInt(),
                (collapsedAt.y + (expanded.y - collapsedAt.y) * progress).roundToInt(),
              )
            )
          }
          ToolbarChildData.Pin -> placeable.placeRelative(0, 0)
          else -> placeable.placeRelative(0, -collapsed)
        }
      }
    }
  }
}

/**
 * The toolbar above the body. The body's scroll first collapses the toolbar, as [scrollStrategy]
 * says; with [enabled] false the toolbar keeps its height.
 */
@Composable
fun CollapsingToolbarScaffold(
  modifier: Modifier = Modifier,
  state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
  scrollStrategy: ScrollStrategy = ScrollStrategy.ExitUntilCollapsed,
  appBarConfig: AppBarConfig = LocalAppBarConfig.current,
  enabled: Boolean = true,
  toolbarModifier: Modifier = Modifier,
  collapsingType: CollapsingType = CollapsingType.BELOW_TOOLBAR,
  toolbar: @Composable CollapsingToolbarScope.() -> Unit,
  body: @Composable BoxScope.() -> Unit,
) {
  val toolbarState = state.toolbarState
  val connection = remember(scrollStrategy, toolbarState) { scrollStrategy.connection(toolbarState) { enabled } }

  CompositionLocalProvider(LocalAppBarConfig provides appBarConfig) {
    Layout(
      content = {
        CollapsingToolbar(modifier = toolbarModifier, collapsingToolbarState = toolbarState, content = toolbar)
        Box(content = body)
      },
      modifier = modifier.nestedScroll(connection),
    ) { measurables, constraints ->
      val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
      val toolbarPlaceable = measurables[0].measure(looseConstraints)
      val bodyTop = when (collapsingType) {
        CollapsingType.BELOW_TOOLBAR -> toolbarPlaceable.height
        CollapsingType.BEHIND_TOOLBAR -> toolbarState.minHeight
      }
      val bodyHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - bodyTop).coerceAtLeast(0)
      else Constraints.Infinity
      val bodyPlaceable = measurables[1].measure(looseConstraints.copy(maxHeight = bodyHeight))
      val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
      val height = (bodyTop + bodyPlaceable.height).coerceIn(constraints.minHeight, constraints.maxHeight)
      layout(width, height) {
        bodyPlaceable.placeRelative(0, bodyTop)
        toolbarPlaceable.placeRelative(0, 0)
      }
    }
  }
}
