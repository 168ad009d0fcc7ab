// Stand-in for the collapsing toolbar library of package me.onebone.toolbar (toolbar-compose; not served
// by any registry here), in the form the app's screens call it (with AppBarConfig, which stays in the app's
// sources). The scaffold lays a collapsing toolbar over or above a body; scrolling the body up first
// collapses the toolbar, and what the body does not take of a downward scroll expands it again.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** The AppBarConfig of the scaffold around (Small where none is given: AppBarConfig() has 0 sp titles); the toolbar's content reads its sizes from it. */
val LocalAppBarConfig = compositionLocalOf { AppBarConfig.Small }

@RequiresOptIn(message = "This toolbar API may change.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalToolbarApi

enum class ScrollStrategy {
    /** The toolbar collapses before the body scrolls, and expands once the body is back at its top. */
    ExitUntilCollapsed,
}

enum class CollapsingType {
    /** The body starts below the toolbar. */
    BELOW_TOOLBAR,

    /** The body fills the scaffold and the toolbar is drawn over its top. */
    BEHIND_TOOLBAR,
}

/**
 * The toolbar's height in pixels, between [minHeight] (its smallest child) and [maxHeight] (its tallest
 * child). [progress] is 0 when collapsed and 1 when expanded.
 */
class CollapsingToolbarState(initialHeight: Int = Int.MAX_VALUE) {

    var height by mutableIntStateOf(initialHeight)
        private set
    var minHeight by mutableIntStateOf(0)
        private set
    var maxHeight by mutableIntStateOf(Int.MAX_VALUE)
        private set

    private var exactHeight = initialHeight.toFloat()

    val progress: Float
        get() = if (maxHeight <= minHeight) 1f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /** Changes the height by [delta] pixels within its bounds; returns the part of [delta] used. */
    internal fun dispatchRawDelta(delta: Float): Float {
        val target = (exactHeight + delta).coerceIn(minHeight.toFloat(), maxHeight.toFloat())
        val used = target - exactHeight
        exactHeight = target
        height = target.roundToInt()
        return used
    }

    internal fun updateBounds(min: Int, max: Int) {
        if (min != minHeight) minHeight = min
        if (max != maxHeight) maxHeight = max
        val bounded = exactHeight.coerceIn(min.toFloat(), max.toFloat())
        if (bounded != exactHeight) {
            exactHeight = bounded
            height = bounded.roundToInt()
        }
    }

    internal companion object {
        val Saver = Saver<CollapsingToolbarState, Int>(save = { it.height }, restore = { CollapsingToolbarState(it) })
    }
}

class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

/** A scaffold state whose toolbar height survives recreation; the toolbar starts expanded. */
@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState {
    val toolbarState = rememberSaveable(saver = CollapsingToolbarState.Saver) { CollapsingToolbarState() }
    return remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }
}

/**
 * How a child of the toolbar follows the collapse: by default it stays at the top start and is cut off as
 * the toolbar shrinks.
 */
interface CollapsingToolbarScope {

    /** The child stays where it is, at the top. */
    fun Modifier.pin(): Modifier

    /** The child moves from [whenExpanded] to [whenCollapsed] within the toolbar, each with its padding. */
    fun Modifier.road(
        whenCollapsed: Alignment,
        whenExpanded: Alignment,
        collapsedPadding: PaddingValues = PaddingValues(),
        expandedPadding: PaddingValues = PaddingValues(),
    ): Modifier

    /** The child moves up by [ratio] of the distance the toolbar collapsed. */
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier
}

private sealed class ToolbarChild : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarChild

    object Pin : ToolbarChild()

    class Parallax(val ratio: Float) : ToolbarChild()

    class Road(
        val whenCollapsed: Alignment,
        val whenExpanded: Alignment,
        val collapsedPadding: PaddingValues,
        val expandedPadding: PaddingValues,
    ) : ToolbarChild()
}

private object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    override fun Modifier.pin(): Modifier = then(ToolbarChild.Pin)

    override fun Modifier.road(
        whenCollapsed: Alignment,
        whenExpanded: Alignment,
        collapsedPadding: PaddingValues,
        expandedPadding: PaddingValues,
    ): Modifier = then(ToolbarChild.Road(whenCollapsed, whenExpanded, collapsedPadding, expandedPadding))

    override fun Modifier.parallax(ratio: Float): Modifier = then(ToolbarChild.Parallax(ratio))
}

/**
 * The screens name the same parameter in different words: [state] or [scaffoldState], [config] or
 * [appBarConfig], [statusBarHeight] or [windowInsets] (the status bar's height in pixels, below which the
 * toolbar does not collapse), [body] or [content]. [toolbarTabs], [pinnedToolbar], [stickyContent] and
 * [pin] are laid into the toolbar after [toolbar], [stickyContent] at its bottom (the tabs below the header).
 * When not [enabled], scrolling leaves the toolbar as it is.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier = Modifier,
    state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
    scaffoldState: CollapsingToolbarScaffoldState = state,
    scrollStrategy: ScrollStrategy = ScrollStrategy.ExitUntilCollapsed,
    enabled: Boolean = true,
    config: AppBarConfig = LocalAppBarConfig.current,
    appBarConfig: AppBarConfig = config,
    collapsingType: CollapsingType = CollapsingType.BELOW_TOOLBAR,
    toolbarModifier: Modifier = Modifier,
    backgroundModifier: Modifier = Modifier,
    statusBarHeight: Int = 0,
    windowInsets: Int = statusBarHeight,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    toolbarTabs: (@Composable CollapsingToolbarScope.() -> Unit)? = null,
    pinnedToolbar: (@Composable CollapsingToolbarScope.() -> Unit)? = null,
    stickyContent: (@Composable CollapsingToolbarScope.() -> Unit)? = null,
    pin: (@Composable CollapsingToolbarScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
    body: @Composable BoxScope.() -> Unit = content ?: {},
) {
    val toolbarState = scaffoldState.toolbarState
    val scrollEnabled by rememberUpdatedState(enabled && scrollStrategy == ScrollStrategy.ExitUntilCollapsed)
    val connection = remember(toolbarState) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (scrollEnabled && available.y < 0) Offset(0f, toolbarState.dispatchRawDelta(available.y))
                else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (scrollEnabled && available.y > 0) Offset(0f, toolbarState.dispatchRawDelta(available.y))
                else Offset.Zero
        }
    }
    CompositionLocalProvider(LocalAppBarConfig provides appBarConfig) {
        Layout(
            content = {
                CollapsingToolbar(toolbarState, windowInsets, backgroundModifier.then(toolbarModifier)) {
                    toolbar()
                    toolbarTabs?.invoke(this)
                    pinnedToolbar?.invoke(this)
                    stickyContent?.let { Box(Modifier.road(Alignment.BottomStart, Alignment.BottomStart)) { it(this@CollapsingToolbar) } }
                    pin?.invoke(this)
                }
                Box(content = body)
            },
            modifier = modifier.nestedScroll(connection),
        ) { measurables, constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val toolbarPlaceable = measurables[0].measure(loose)
            val bodyTop = if (collapsingType == CollapsingType.BEHIND_TOOLBAR) 0 else toolbarPlaceable.height
            val bodyMaxHeight =
                if (constraints.hasBoundedHeight) (constraints.maxHeight - bodyTop).coerceAtLeast(0) else Constraints.Infinity
            val bodyPlaceable = measurables[1].measure(loose.copy(maxHeight = bodyMaxHeight))
            val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = maxOf(toolbarPlaceable.height, bodyTop + bodyPlaceable.height)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                bodyPlaceable.place(0, bodyTop)
                toolbarPlaceable.place(0, 0)
            }
        }
    }
}

@Composable
private fun CollapsingToolbar(
    state: CollapsingToolbarState,
    minHeightFloor: Int,
    modifier: Modifier,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    Layout(content = { CollapsingToolbarScopeInstance.content() }, modifier = modifier.clipToBounds()) { measurables, constraints ->
        val placeables = measurables.map {
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity))
        }
        val minHeight = maxOf(placeables.minOfOrNull { it.height } ?: 0, minHeightFloor)
        val maxHeight = maxOf(placeables.maxOfOrNull { it.height } ?: 0, minHeight)
        state.updateBounds(minHeight, maxHeight)
        val height = state.height.coerceIn(minHeight, maxHeight)
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
        else (placeables.maxOfOrNull { it.width } ?: 0).coerceAtLeast(constraints.minWidth)
        val progress = if (maxHeight == minHeight) 1f else (height - minHeight).toFloat() / (maxHeight - minHeight)
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                when (val child = measurables[index].parentData) {
                    is ToolbarChild.Parallax -> placeable.place(0, -((maxHeight - height) * child.ratio).roundToInt())
                    is ToolbarChild.Road -> {
                        val collapsed = alignWithin(placeable, child.whenCollapsed, child.collapsedPadding, width, height, this@Layout, layoutDirection)
                        val expanded = alignWithin(placeable, child.whenExpanded, child.expandedPadding, width, height, this@Layout, layoutDirection)
                        placeable.place(
                            (collapsed.x + (expanded.x - collapsed.x) * progress).roundToInt(),
                            (collapsed.y + (expanded.y - collapsed.y) * progress).roundToInt(),
                        )
                    }
                    else -> placeable.place(0, 0)
                }
            }
        }
    }
}

private fun alignWithin(
    placeable: Placeable,
    alignment: Alignment,
    padding: PaddingValues,
    width: Int,
    height: Int,
    density: Density,
    layoutDirection: LayoutDirection,
): IntOffset = with(density) {
    val left = padding.calculateLeftPadding(layoutDirection).roundToPx()
    val top = padding.calculateTopPadding().roundToPx()
    val right = padding.calculateRightPadding(layoutDirection).roundToPx()
    val bottom = padding.calculateBottomPadding().roundToPx()
    val space = IntSize((width - left - right).coerceAtLeast(0), (height - top - bottom).coerceAtLeast(0))
    alignment.align(IntSize(placeable.width, placeable.height), space, layoutDirection) + IntOffset(left, top)
}
