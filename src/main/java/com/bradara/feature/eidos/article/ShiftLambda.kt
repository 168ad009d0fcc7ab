/*
 * Returns startIndex plus extraOffset on every call; for example, 3 and 2 give 5.
 */
package com.bradara.feature.eidos.article

class ShiftLambda(private val startIndex: kotlin.Int, private val extraOffset: kotlin.Int) : kotlin.jvm.functions.Function0<kotlin.Int> {
    override fun invoke(): kotlin.Int = startIndex + extraOffset
}
