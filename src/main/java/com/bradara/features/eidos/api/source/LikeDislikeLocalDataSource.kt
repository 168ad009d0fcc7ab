/*
 * Keeps the liked and disliked post ids as string sets in private shared preferences; the getters
 * read these sets, and each remove method writes its set back without the given id.
 */
package com.bradara.features.eidos.api.source

import android.content.Context
import android.content.SharedPreferences

class LikeDislikeLocalDataSource(context: Context){

    internal val likedPostIdsKey = "LIKED_POST_IDS"
    internal val dislikedPostIdsKey = "DISLIKED_POST_IDS"
    internal val prefs: SharedPreferences = context.getSharedPreferences("LikeDislikePrefs", Context.MODE_PRIVATE)

    /**
     * Returns an empty set when the key is absent or the stored value is null.
     */
    fun getDislikedPostIds() = prefs.getStringSet(dislikedPostIdsKey, emptySet()) ?: emptySet()
    fun getLikedPostIds() = prefs.getStringSet(likedPostIdsKey, emptySet()) ?: emptySet()

    fun removeDislike(postId: String){
        // Works on a mutable copy because the set that getStringSet returns must not be changed in
        // place; removing an absent id leaves the set unchanged.
        val newSet = getDislikedPostIds().toMutableSet().apply{
            remove(postId)
        }
        prefs.edit().putStringSet(dislikedPostIdsKey, newSet).apply()
    }
    fun removeLike(postId: String){
        val newSet = getLikedPostIds().toMutableSet().apply{
            remove(postId)
        }
        prefs.edit().putStringSet(likedPostIdsKey, newSet).apply()
    }
}
