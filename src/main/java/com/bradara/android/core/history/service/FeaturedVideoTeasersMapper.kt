/*
 * Converts an untyped, possibly null item list into content teasers through
 * ContentTeaser.fromList.
 */
package com.bradara.android.core.history.service

import com.bradara.features.eidos.api.models.ContentTeaser

internal object FeaturedVideoTeasersMapper : (List<Any>?) -> List<ContentTeaser> {

    override fun invoke(items: List<Any>?): List<ContentTeaser> {
        return ContentTeaser.fromList(items)
    }

}
