/*
 * Holds a post's like data, which create builds only while likes are open. Every optional input
 * must be non-null, the start must precede the end, and the current time must fall strictly
 * between them.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.comment

import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import java.util.Calendar
import java.util.Date

data class LikeDislikeInfo(
    val postId: String,
    val likeLottieAnimationResId: Int,
    val likes: Int,
    val currentState: LikeDislikeButtonData.State
) {
    companion object {
        fun create(
            postId: String,
            likeLottieAnimationResId: Int?,
            likeCount: Int?,
            likeStartTime: Date?,
            likeEndTime: Date?,
            currentState: LikeDislikeButtonData.State,
        ): LikeDislikeInfo? {
            if(likeStartTime == null || likeEndTime == null || likeCount == null || likeLottieAnimationResId == null) return null

            // Example: start 10:00, end 12:00, now 11:00 gives an instance. Now exactly 12:00, or
            // a start equal to the end, gives null, because before and after are strict.
            val today = Calendar.getInstance().time
            return if (likeStartTime.before(likeEndTime) && today.after(likeStartTime) && today.before(
                    likeEndTime
                )
            ) {
                return LikeDislikeInfo(postId, likeLottieAnimationResId, likeCount, currentState)
            } else {
                null
            }
        }
    }
}
