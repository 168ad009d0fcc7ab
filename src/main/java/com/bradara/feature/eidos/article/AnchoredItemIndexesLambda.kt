/*
 * Maps each anchor to its anchored item index in anchor order, so entry i of the result belongs to
 * anchors[i].
 */
package com.bradara.feature.eidos.article

import com.bradara.feature.eidos.ui.data.ArticleAnchor

class AnchoredItemIndexesLambda(private val anchors: List<ArticleAnchor>) : kotlin.jvm.functions.Function0<List<kotlin.Int>> {
    override fun invoke(): List<kotlin.Int> = anchors.map { it.anchoredItemIndex }
}
