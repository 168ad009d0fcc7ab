/*
 * A settings row that removes the stored liked and disliked post ids from the repository's
 * like/dislike data source. It then recounts them into its summary and tells the callback so the
 * row is redrawn.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import android.widget.Toast
import com.bradara.features.eidos.api.repository.EidosRepository

class ClearLikeDislikeCacheSettingsItem(val eidosRepository: EidosRepository) :
    BaseSettingsItem("Clear Like/dislike action") {

    init {
        refreshSummary()
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        eidosRepository.likeDislikeLocalDataSource.apply {
            prefs.edit().remove(likedPostIdsKey).apply()
            prefs.edit().remove(dislikedPostIdsKey).apply()
        }
        Toast.makeText(view.context, "Like/Dislike cache reset.", Toast.LENGTH_SHORT).show()
        refreshSummary()
        callback.onItemChanged(this)
    }

    /**
     * The summary is built from the sizes of both stored id collections, so 3 likes and 1 dislike
     * give "Stored Likes = 3 / Dislikes = 1". It is run at construction and after each clear.
     */
    fun refreshSummary() {
        summary = with(eidosRepository) {
            "Stored Likes = ${likeDislikeLocalDataSource.getLikedPostIds().size} / Dislikes = ${likeDislikeLocalDataSource.getDislikedPostIds().size}"
        }
    }
}
