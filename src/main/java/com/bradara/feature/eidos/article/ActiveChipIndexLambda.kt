/*
 * Returns the position of the first anchor whose isActive is set, or -1 when none is active.
 */
package com.bradara.feature.eidos.article

class ActiveChipIndexLambda(private val anchors: List<com.bradara.feature.eidos.ui.data.ArticleAnchor>) : kotlin.jvm.functions.Function0<kotlin.Int> {
    override fun invoke(): kotlin.Int = anchors.indexOfFirst { it.isActive }
}
