/*
 * Adapts receiver.onClickGallery into a three-argument function that passes context, position and
 * galleryItem through unchanged.
 */
package com.bradara.feature.eidos.article

class GalleryClickReference(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function3<android.content.Context, kotlin.Int, com.bradara.feature.eidos.ui.data.GalleryItem, kotlin.Unit> {
    override fun invoke(context: android.content.Context, position: kotlin.Int, galleryItem: com.bradara.feature.eidos.ui.data.GalleryItem) = receiver.onClickGallery(context, position, galleryItem)
}
