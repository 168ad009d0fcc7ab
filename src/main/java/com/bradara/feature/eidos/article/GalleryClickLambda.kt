package com.bradara.feature.eidos.article

class GalleryClickLambda(private val navigationListener: ArticleNavigationListener, private val context: android.content.Context, private val item: com.bradara.feature.eidos.ui.data.ArticleItem) : kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit> {
    /**
     * Throws ClassCastException unless item is a GalleryItem. p1 is passed through as the Int
     * argument.
     */
    override fun invoke(p1: kotlin.Int) = navigationListener.onClickGallery(context, p1, (item as com.bradara.feature.eidos.ui.data.GalleryItem))
}
