package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Same span rule as FullRowSpan, taken from the scope's maxLineSpan.
 */
internal object GroupHeadingSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
                return GridItemSpan(currentLineSpan = scope.maxLineSpan)
    }
}
