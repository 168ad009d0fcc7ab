package com.example.android.uamp.media.extensions

import com.bradara.android.core.api.eidos.model.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ExtraClassType
import com.bradara.android.core.api.eidos.model.ExtraContentItem
import com.bradara.android.core.api.eidos.model.LinkContentItem

/**
 * The stream of an audio show article: the link inside the article's livestream block. Null while
 * the article has no livestream block with a link, i.e. while the show is not on air.
 */
fun ArticleDetailModel.getStreamUrl(): String? =
    data.body.orEmpty().firstNotNullOfOrNull { it.livestreamLink() }

/** [getStreamUrl] under the name the media sources read it by. */
val ArticleDetailModel.streamUri: String?
    get() = getStreamUrl()

private fun ContentItem.livestreamLink(): String? =
    (this as? ExtraContentItem)
        ?.takeIf { it.attributes?.extraClass == ExtraClassType.LIVESTREAM }
        ?.data.orEmpty()
        .firstNotNullOfOrNull { (it as? LinkContentItem)?.attributes?.href?.takeIf(String::isNotBlank) }
