package com.bradara.feature.topscorer

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.MutableStateFlow

interface ITopScorerViewModel {
    fun onItemAction(): Function1<Any?, Unit>

    fun onAction(): Function0<Unit>

    /**
     * Mutable and typed Any?, so callers can write it and must cast reads.
     */
    fun state(): MutableStateFlow<Any?>

    fun onPairAction(): Function2<Any?, Any?, Unit>
}
