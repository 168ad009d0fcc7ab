package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.api.eidos.datamodel.LiveBlogUpdateType
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.service.EidosLiveblogSummaryService
import javax.inject.Singleton

/**
 * Holds the summary service (internal, as the service is), and applies post updates to a list.
 */
@Singleton
class LiveBlogPostUpdateHelper internal constructor(internal val eidosLiveblogSummaryService: EidosLiveblogSummaryService) {

    companion object {
        /**
         * Applies the updates in order to a copy of [items]: ADD puts the post after the post named
         * by previousPostId (at the top when that is null or not in the list), UPDATE replaces the
         * post with the same id and DELETE removes it. An ADD or UPDATE of a post already listed
         * replaces it in place. The second value is true when a post was added, which the reader
         * may not see until the list is back at the top.
         */
        fun applyUpdatesToItems(
            items: List<PostWrapperViewModel<*>>,
            updates: List<PostUpdateWrapperViewModel<*>>
        ): Pair<List<PostWrapperViewModel<*>>, Boolean> {
            val result = items.toMutableList()
            var added = false
            updates.forEach { update ->
                val index = result.indexOfFirst { it.id == update.id }
                when (update.operation) {
                    LiveBlogUpdateType.DELETE -> if (index >= 0) result.removeAt(index)
                    LiveBlogUpdateType.UPDATE -> if (index >= 0) result[index] = update
                    LiveBlogUpdateType.ADD -> if (index >= 0) {
                        result[index] = update
                    } else {
                        val previous = update.previousPostId?.let { id -> result.indexOfFirst { it.id == id } } ?: -1
                        result.add(previous + 1, update)
                        added = true
                    }
                }
            }
            return Pair(result, added)
        }
    }
}
