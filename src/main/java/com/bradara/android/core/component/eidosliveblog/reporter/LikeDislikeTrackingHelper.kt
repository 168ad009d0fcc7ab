/*
 * Builds the analytics label for a liked or disliked liveblog post from the post's model, or
 * returns null when the item is not a tracked kind. Reporter comments are sorted into one content
 * category by an ordered set of checks. Highlighted bold match events are the one other tracked
 * kind, labelled "goal". Each category is prefixed with "Likable post - " and lowercased.
 */
package com.bradara.android.core.component.eidosliveblog.reporter

import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.commentary.MatchReporterCommentaryViewModel

object LikeDislikeTrackingHelper {
    // Tracking label for a likable post, or null when the post type is not tracked.
    fun getTrackingLabel(item: Any?): String? {
        val type: String? = when (item) {
            is MatchReporterCommentViewModel -> {
                // A post counts as composed when it holds more than one sub-item.
                val isComposed = item.items.count() > 1
                // An empty item list gives null here, so the post is not treated as text only.
                val isTextOnly = item.items.getOrNull(0) is MatchReporterCommentaryViewModel
                val isImage = item.isPinned
                val isPhotoGallery = item.isStarred
                val hasVideo = item.video != null

                when {
                    // Order decides the result. The reporter flag is checked first, so a header
                    // with a non-null flag wins over every content check. The content checks run
                    // only when there is no header or its flag is null.
                    item.header?.isStarReporter == true -> "star reporter"
                    item.header?.isStarReporter == false -> "reporter"
                    isComposed -> "composed"
                    isTextOnly -> "text only"
                    isImage -> "image"
                    isPhotoGallery -> "Photo gallery"
                    hasVideo -> "video"
                    else -> null
                }
            }

            is MatchEventBoldViewModel -> if (item.isHighlighted) "goal" else null
            else -> null
        }

        val adobeLabel = type?.let { label ->
            if (label.isEmpty()) {
                null
            } else {
                // Lowercasing makes "Photo gallery" come out as "Likable post - photo gallery".
                return@let "Likable post - ${label.lowercase()}"
            }
        }

        return adobeLabel
    }
}
