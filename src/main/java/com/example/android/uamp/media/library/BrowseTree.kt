/*
 * Groups AudioShowSource's catalog into a browse map keyed by parent media ID: the root "/" lists
 * two fixed nodes, and each catalog item is filed under the node named by its album. The tree is
 * built once at construction, so catalog changes show only after buildTree runs again.
 */
package com.example.android.uamp.media.library

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

class BrowseTree(context: Context, val musicSource: AudioShowSource) {
    val browseMap: MutableMap<String, MutableList<MediaMetadataCompat>> = mutableMapOf()

    init {
        buildTree()
    }

    fun buildTree() {
        // Clearing first keeps a rebuild from appending duplicates to lists left over from the
        // previous build.
        browseMap.clear()

        // Get top-level items (Audio show and podcasts)
        val browseTree = browseMap.get("/") ?: mutableListOf()
        val audioShowTree = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__AUDIO_SHOW__")
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, "__AUDIO_SHOW__")
            putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 1L)
        }.build()
        val podcastTree = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__PODCASTS__")
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, "__PODCASTS__")
            putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 1L)
        }.build()
        browseTree += audioShowTree
        browseTree += podcastTree
        browseMap["/"] = browseTree


        for(mediaItem in musicSource) {
            val album = mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            val children = browseMap[album] ?: mutableListOf()
            children.add(mediaItem)
            // An item with no album gets a list that is never stored, so it appears nowhere in the
            // map.
            mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?.let {album ->
                browseMap[album] = children
            }
        }


    }
}
