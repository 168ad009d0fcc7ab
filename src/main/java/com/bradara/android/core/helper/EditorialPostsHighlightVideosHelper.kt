package com.bradara.android.core.helper

import com.bradara.android.core.rest.liveblog.model.posts.PostsModel
import com.bradara.features.eidos.api.models.BasePost
import com.bradara.features.eidos.api.models.EditorialPost
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.model.Status
import com.bradara.features.mas.repository.MasRepository

class EditorialPostsHighlightVideosHelper(val mediaAccessRepository: MasRepository) {

    /**
     * This should only remove the editorial posts, that have highlight videos, (media as a field)
     * which are not available by using the media access service.
     */
    suspend fun removeUnavailableHighlightsFromBlog(model: PostsModel): List<BasePost> {
        val posts = model.postsList

        /* 1. get posts that are editorial and have media data */
        var ids = HashSet<String>()
        for (post in posts) {
            if (post is EditorialPost && post.hasEditorialVideo()) {
                val mediaId = post.mediaId
                if (mediaId != null) {
                    ids.add(mediaId)
                }
            }
        }
        if (ids.isEmpty()) {
            return posts
        }

        // On success the list is filtered in place and the same instance is returned.
        try {
            /* 2. get the access rights of the media ids */
            val accessRightsMap = mediaAccessRepository.loadAccessRights(ids)

            /* 3. if media id is not available, remove the post */
            removeUnavailableHighlights(posts, accessRightsMap)
            return posts
        } catch (e: Exception) {
            //fallback solution for offline usage:
            //remove ALL editorial posts with highlight videos
            val allEditorialWithHighlightPosts = posts.filterIsInstance<EditorialPost>().filter { it.hasEditorialVideo() }
            // Without access rights, every editorial post with a video is dropped, whatever its
            // media id.
            posts.removeAll(allEditorialWithHighlightPosts)
        }

        return posts
    }

    /**
     * Removes the editorial posts with highlight videos that have no access rights or are not available.
     */
    private fun removeUnavailableHighlights(posts: MutableList<BasePost>, accessRightsMap: Map<String, MediaAccessRights>) {
        // A video post without a media id finds no rights entry, so it is removed.
        val unavailablePosts = posts.filterIsInstance<EditorialPost>().filter { post ->
            val rights = accessRightsMap[post.mediaId]
            post.hasEditorialVideo() && (rights == null || rights.status != Status.AVAILABLE)
        }
        posts.removeAll(unavailablePosts)
    }
}
