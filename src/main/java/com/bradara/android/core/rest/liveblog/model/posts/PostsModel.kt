/*
 * Bundles one loaded page of posts with whether another page follows and when the data was last
 * updated. Each instance is also stamped with the time it was created.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.bradara.features.eidos.api.models.BasePost
import java.util.Date

/**
 * The list passed in is exposed without copying it, so changes made through postsList and
 * through the caller's ArrayList show in both.
 */
class PostsModel(
    postsList: ArrayList<BasePost>,
    val hasNextPage: Boolean,
    val lastUpdatedAt: Date?,
) {
    val postsList: MutableList<BasePost> = postsList

    /**
     * Taken from the wall clock at construction. Because equals and hashCode include it, two
     * models with the same posts and flags but built a millisecond apart are not equal.
     */
    val currentTimeStamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostsModel) return false

        if (postsList != other.postsList) return false
        if (hasNextPage != other.hasNextPage) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (currentTimeStamp != other.currentTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postsList.hashCode()
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + currentTimeStamp.hashCode()
        return result
    }

    override fun toString(): String =
        "PostsModel(postsList=$postsList, hasNextPage=$hasNextPage, lastUpdatedAt=$lastUpdatedAt, currentTimeStamp=$currentTimeStamp)"
}
