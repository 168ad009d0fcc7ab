package com.bradara.android.core.component.ui.compose.nestedscrollview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * How far a collapsing header has moved up, in pixels: offset runs from 0 (open) down to
 * -maxOffset (collapsed under the toolbar).
 */
@Stable
class NestedScrollViewState {
    var offset by mutableFloatStateOf(0f)
        internal set

    var maxOffset by mutableFloatStateOf(0f)
        internal set

    /** 0 while the header is open, 1 once it is fully collapsed. */
    val progress: Float
        get() = if (maxOffset > 0f) -offset / maxOffset else 0f
}

/**
 * A state that survives recomposition but starts open again when the caller leaves the
 * composition.
 */
@Composable
fun rememberNestedScrollViewState(): NestedScrollViewState = remember { NestedScrollViewState() }
