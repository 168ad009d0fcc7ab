/*
 * Builds and holds the playable catalog for one audio show plus its podcast episodes, fetched
 * through the repository. Both load and updateAudioShowData run updateCatalog on the IO
 * dispatcher, then store the returned metadata list and refresh interval in catalog and
 * refreshInterval. BrowseTree reads catalog through iterator to group the items. Only load moves
 * state to STATE_INITIALIZED, while updateAudioShowData leaves state alone and reports the new
 * data through its callback.
 */
package com.example.android.uamp.media.library

import android.support.v4.media.MediaMetadataCompat
import com.example.android.uamp.media.extensions.streamUri
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlformat.fromHtml
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioShowSource(val environment: Environment, val repository: EidosRepository) : AbstractMusicSource() {

    /**
     * Current metadata list; empty until load or updateAudioShowData completes, and handed out
     * directly by iterator.
     */
    var catalog: List<MediaMetadataCompat> = emptyList()
    /**
     * Milliseconds to wait before the next refresh; updateCatalog resets it to 60000 when the show
     * article loads or 300000 when it does not.
     */
    var refreshInterval: Long = 60000 // ONE_MINUTE

    init {
        state = STATE_INITIALIZING
    }

    suspend fun load(audioShowId: String, podcastId: String) {
        val pair = updateCatalog(audioShowId, podcastId)
        catalog = pair.first
        refreshInterval = pair.second
        state = STATE_INITIALIZED
    }

    /**
     * Empties catalog before fetching, so anything iterating during the fetch sees no items, then
     * stores the new list and interval and passes both to callback on the caller's coroutine
     * context.
     */
    suspend fun updateAudioShowData(audioShowId: String, podcastId: String, callback: (Pair<List<MediaMetadataCompat>, Long>) -> Unit) {
        catalog = emptyList()
        val pair = updateCatalog(audioShowId, podcastId)
        catalog = pair.first
        refreshInterval = pair.second
        callback.invoke(Pair(catalog, refreshInterval))

    }

    private suspend fun updateCatalog(
        audioShowId: String,
        podcastId: String
    ): Pair<List<MediaMetadataCompat>, Long> = withContext(Dispatchers.IO) {
        // The two lookups run one after the other; a null article still lets podcasts load, and a
        // null container leaves podcasts null so no episodes are added.
        val eidosResponse =
            repository.loadArticleByTag(EidosUrlParamBuilder(audioShowId, "EN").getParamKey())
        val eidosGallery = repository.loadWebContainerByTag(EidosUrlParamBuilder(podcastId, "EN").getParamKey())
        val podcasts = eidosGallery
            ?.nodes
            ?.filterValues { (it.sys.type == ContentType.PODCAST) }
            ?.values
            ?.toList()

        val musicCat = mutableListOf<MediaMetadataCompat>()

        // When present, the show entry is always first in the list, numbered track 1 of 1.
        if (eidosResponse != null) {
            refreshInterval = 60000L
            musicCat.add(MediaMetadataCompat.Builder().apply {
                val audioSource = eidosResponse.streamUri
                // The icon falls back from the wide to the square image; a main media that is not
                // a photo gives a null icon.
                val imageUriStr = eidosResponse.data.mainMedia?.let { (it as? PhotoContentItem) }?.let {
                    it.wideImageUrl ?: it.squareImageUrl
                }
                val title = eidosResponse.data.title


                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, eidosResponse.data.id)
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                // This album value matches a BrowseTree node media ID, which is how the item ends
                // up under that node.
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "__AUDIO_SHOW__")
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioSource)
                putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
                putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)


                putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 2L)

                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    eidosResponse.data.teaserText.orEmpty().fromHtml().toString()
                )
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, eidosResponse.data.description)

                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUriStr)


                putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, 0L)
            }.build())
        } else {
            // No article found, so poll less often: 5 * 60000 = 300000 ms.
            refreshInterval = 5 * 60000L
        }
        // Episodes are ordered newest publicationDate first; with three episodes the newest gets
        // track 1 of 3 and the oldest track 3 of 3.
        podcasts?.sortedByDescending { it.publicationDate }?.forEachIndexed { i, item ->
            musicCat.add(MediaMetadataCompat.Builder().apply {

                val trackNumber = i + 1L
                val totalTrackCount = podcasts.size.toLong()
                //podcast data
                val podcastItem = item
                val imageUri = (podcastItem.mainItem()?.let { (it as? PhotoContentItem) }).let { item ->
                    item?.let {
                        it.wideImageUrl ?: it.squareImageUrl
                    }
                }

                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, podcastItem.id)
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcastItem.title)
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "__PODCASTS__")
                putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    -1
                )
                // The stream URI is the href of the first LINK content item; if there is none, it
                // is an empty string rather than null.
                putString(
                    MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                    (podcastItem.document?.content?.firstOrNull {
                        (it.type == ContentItem.Type.LINK)
                    } as? LinkContentItem)?.attributes?.href ?: ""
                )
                putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber)
                putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, totalTrackCount)


                putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 2L)

                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, podcastItem.title)
                putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    podcastItem.summary?.fromHtml()?.toString() ?: ""
                )
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, podcastItem.description)

                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUri)


                putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, 0L)
            }.build())
        }
        // Returns the interval as well as the list so callers can store both together.
        return@withContext musicCat to refreshInterval
    }


    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

}
