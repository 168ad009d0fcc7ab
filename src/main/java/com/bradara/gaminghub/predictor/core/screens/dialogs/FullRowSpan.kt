package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The span comes from the scope's `a` value, the same rule GroupHeadingSpan uses.
 */
internal object FullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
                return GridItemSpan(currentLineSpan = p1.maxLineSpan)
    }
}
