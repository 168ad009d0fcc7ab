package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The span comes from the scope's maxLineSpan, the same rule GroupHeadingSpan uses.
 */
internal object FullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
                return GridItemSpan(currentLineSpan = scope.maxLineSpan)
    }
}
