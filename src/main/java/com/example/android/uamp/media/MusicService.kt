/*
 * Runs playback for media clients: onCreate opens a media session, starts loading the catalog on
 * the main-thread scope and hands an ExoPlayer to the session through a connector. Browsing, plain
 * prepares and media-id prepares wait on the catalog's whenReady, so none of them read the catalog
 * before it has loaded or failed. A failure reaches clients as a NETWORK_FAILURE session event.
 * The browse tree is built from the first successful load, and onDestroy releases the session, the
 * scope and the player in turn.
 */
package com.example.android.uamp.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.repository.EidosRepository
import com.example.android.uamp.common.AudioPlayerDataProvider
import com.example.android.uamp.common.NETWORK_FAILURE
import com.example.android.uamp.media.library.AudioShowSource
import com.example.android.uamp.media.library.BrowseTree
import com.example.android.uamp.media.library.STATE_ERROR
import com.example.android.uamp.media.library.STATE_INITIALIZING
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The app's audio service: plays the live audio show and the podcasts, and lets the app browse
 * them through [BrowseTree] ("/" holds the audio show and podcasts nodes).
 */
@AndroidEntryPoint(MediaBrowserServiceCompat::class)
class MusicService : Hilt_MusicService() {

    @Inject
    lateinit var audioPlayerDataProvider: AudioPlayerDataProvider

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var eidosRepository: EidosRepository

    /**
     * The Main dispatcher keeps catalog loads on the main thread. The SupervisorJob means one
     * failed load does not cancel the scope, so a later onLoadChildren can still launch another.
     * The scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var mediaSource: AudioShowSource
    private var browseTree: BrowseTree? = null

    /**
     * Built on first access, which is setPlayer in onCreate. The true flag lets ExoPlayer handle
     * audio focus itself.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            setHandleAudioBecomingNoisy(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, TAG).apply { isActive = true }
        // Publishing the token lets connecting browsers build a controller; MusicServiceConnection
        // reads it in onConnected.
        sessionToken = mediaSession.sessionToken

        // The source must exist before the load and the connector below, since both read it.
        mediaSource = AudioShowSource(environment, eidosRepository)
        serviceScope.launch { loadCatalog() }

        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            setPlaybackPreparer(AudioShowPlaybackPreparer())
            // For a catalog item whose player duration is 180000 ms, the metadata carries 180000.
            // An id that is not in the catalog gives empty metadata.
            setMediaMetadataProvider { player -> metadataOf(player.currentMediaItem?.mediaId, player.duration) }
            setPlayer(player)
        }
    }

    /**
     * Loads the catalog from the tags that the settings name. On a first start the service can start before the
     * settings have come: the catalog is then in error until it is asked for again (onLoadChildren).
     */
    private suspend fun loadCatalog() {
        audioPlayerDataProvider.loadData()
        val audioShowTag = audioPlayerDataProvider.getArticleTag()
        val podcastTag = audioPlayerDataProvider.getPodcastTag()
        // A missing tag sets STATE_ERROR, which runs every queued whenReady action with false.
        // Pending browse requests then answer null along with a NETWORK_FAILURE event.
        if (audioShowTag == null || podcastTag == null) {
            mediaSource.state = STATE_ERROR
        } else {
            mediaSource.load(audioShowTag, podcastTag)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops playback when the app's task is removed, so it does not keep playing with no
        // screen.
        player.stop()
    }

    override fun onDestroy() {
        mediaSession.run {
            isActive = false
            release()
        }
        // Cancelling here stops any catalog load that is still running once the service is gone.
        serviceScope.cancel()
        player.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(BROWSABLE_ROOT, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaItem>>) {
        // A catalog that had no tags when the service started loads again, now that the settings may name them.
        if (mediaSource.state == STATE_ERROR) {
            // Moving to INITIALIZING first makes the whenReady below queue the request instead of
            // answering false at once from the error state. While the load runs, later calls also
            // start no second load.
            mediaSource.state = STATE_INITIALIZING
            serviceScope.launch { loadCatalog() }
        }
        val resultSent = mediaSource.whenReady { successfullyInitialized ->
            if (successfullyInitialized) {
                // Built from the first successful load and reused for every later request.
                val tree = browseTree ?: BrowseTree(this, mediaSource).also { browseTree = it }
                // An unknown parent id gives null children, so null is sent. An item whose flags
                // value is 2 becomes playable; any other value, such as 1, makes it browsable.
                val children = tree.browseMap[parentId]?.map { item ->
                    val flag = if (item.getLong(UAMP_FLAGS_KEY) == FLAG_PLAYABLE) MediaItem.FLAG_PLAYABLE else MediaItem.FLAG_BROWSABLE
                    MediaItem(item.description, flag)
                }
                result.sendResult(children?.toMutableList())
            } else {
                mediaSession.sendSessionEvent(NETWORK_FAILURE, null)
                result.sendResult(null)
            }
        }
        // The catalog is still loading: the result is sent once it is ready.
        if (!resultSent) {
            // MediaBrowserServiceCompat needs sendResult or detach before onLoadChildren returns;
            // the queued whenReady action sends the result later.
            result.detach()
        }
    }

    /** The catalog's item, with the player's duration once the player knows it (the catalog's is -1). */
    private fun metadataOf(mediaId: String?, duration: Long): MediaMetadataCompat =
        mediaSource.find { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId }
            ?.let { if (duration == C.TIME_UNSET) it else MediaMetadataCompat.Builder(it).putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration).build() }
            ?: MediaMetadataCompat.Builder().build()

    /**
     * Replaces whatever the player held with this one item. With playWhenReady false, the item
     * loads and stays paused.
     */
    private fun play(item: MediaMetadataCompat, playWhenReady: Boolean) {
        val mediaItem = com.google.android.exoplayer2.MediaItem.Builder()
            .setMediaId(item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            .setUri(item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
            .build()
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    /** Starts what the app picks by media id: the audio show or a podcast. */
    private inner class AudioShowPlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        /**
         * The connector sends play and prepare requests for a media id or a uri to the two
         * matching methods below; playWhenReady tells play from prepare.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
                PlaybackStateCompat.ACTION_PLAY_FROM_URI

        /** Prepares the first item of the catalog, which is the audio show when it is on air. */
        override fun onPrepare(playWhenReady: Boolean) {
            // A failed or empty catalog plays nothing here and, unlike a media-id request, sends
            // no NETWORK_FAILURE event.
            mediaSource.whenReady { ready ->
                if (ready) mediaSource.firstOrNull()?.let { play(it, playWhenReady) }
            }
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            mediaSource.whenReady { ready ->
                val item = if (ready) mediaSource.find {
                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
                } else null
                // A failed catalog and an id missing from a loaded one both end here, so the event
                // does not tell the two apart.
                if (item != null) {
                    play(item, playWhenReady)
                } else {
                    mediaSession.sendSessionEvent(NETWORK_FAILURE, null)
                }
            }
        }

        /** Search isn't among the supported actions, so the session never asks for it. */
        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) =
            onPrepare(playWhenReady)

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
            // A uri plays straight away, without waiting for the catalog or looking in it.
            player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(uri))
            player.prepare()
            player.playWhenReady = playWhenReady
        }

        /**
         * False tells the connector that no custom command was handled here.
         */
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
    }

    private companion object {
        const val TAG = "MusicService"
        const val BROWSABLE_ROOT = "/"
        const val UAMP_FLAGS_KEY = "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS"
        /**
         * Compared in onLoadChildren with each catalog item's value under UAMP_FLAGS_KEY.
         */
        const val FLAG_PLAYABLE = 2L
    }
}
