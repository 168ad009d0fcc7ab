package com.bradara.feature.eidos.article

class GalleryClickLambda(private val navigationListener: ArticleNavigationListener, private val context: android.content.Context, private val item: com.bradara.feature.eidos.ui.data.ArticleItem) : kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit> {
    /**
     * Throws ClassCastException unless item is a GalleryItem. position is passed through as the Int
     * argument.
     */
    override fun invoke(position: kotlin.Int) = navigationListener.onClickGallery(context, position, (item as com.bradara.feature.eidos.ui.data.GalleryItem))
}
