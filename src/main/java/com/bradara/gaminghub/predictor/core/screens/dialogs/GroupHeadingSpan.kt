package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Same span rule as FullRowSpan, taken from the scope's `a` value.
 */
internal object GroupHeadingSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
                return GridItemSpan(currentLineSpan = p1.maxLineSpan)
    }
}
