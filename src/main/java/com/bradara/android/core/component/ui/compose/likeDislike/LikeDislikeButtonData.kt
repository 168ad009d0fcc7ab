package com.bradara.android.core.component.ui.compose.likeDislike

import androidx.annotation.RawRes

/**
 * What the like and dislike buttons under a post show: the post, its like count, the animation
 * played on a like, and the reader's current choice.
 */
data class LikeDislikeButtonData(
    val postId: String,
    val likes: Int,
    @RawRes val likeLottieAnimationResId: Int,
    val currentState: State,
) {
    enum class State {
        LIKE, DISLIKE, NONE
    }
}
