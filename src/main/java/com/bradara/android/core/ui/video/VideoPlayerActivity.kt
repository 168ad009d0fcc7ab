/*
 * Plays either a single video, a live stream or a playlist of videos of one subtype, choosing
 * among them from the launching intent's extras. onCreate calls loadVideoData(), which picks a
 * path. A video id goes through access rights, then metadata and ad URL, then either plays at once
 * or loads its subtype's playlist. Each path ends in loadPlayer or playVideo. The playlist, assets
 * and the singleVideoMode, skipAdsMode and streamPlaying flags are shared by these callbacks and
 * the error dialogs. Each request is recorded in lastRequest so that one cut short by onPause can
 * be made again in onResume. A video's locked state is recomputed from
 * shouldContentTeaserBeUnlocked whenever assets load or the screen resumes.
 */
package com.bradara.android.core.ui.video

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.settings.VastUrlBuilder
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.EidosVideoDataProvider
import com.bradara.android.core.helper.tracking.TrackingScreen
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.android.core.ui.base.ContentFragmentContainer
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoAssetPlaylist
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.ContinuousPlayerActivity
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import org.parceler.Parcels

/**
 * Hilt's Hilt_VideoPlayerActivity extends the named ContinuousPlayerActivity, so fields are
 * injected during super.onCreate, before loadVideoData runs.
 */
@AndroidEntryPoint(ContinuousPlayerActivity::class)
class VideoPlayerActivity : Hilt_VideoPlayerActivity(), ContentFragmentContainer {
    /**
     * Read only by getPlayerTheme, so the player takes the app's theme.
     */
    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Holds every pending data request. onPause clears it and onResume re-adds the one that was
     * cut off.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Filled from EXTRA_ASSET_ARRAY in loadVideoData, and replaced by a fresh list each time
     * updatePlaylistWithVideoAssets merges a loaded playlist.
     */
    private var assets = mutableListOf<VideoAsset>()
    /**
     * Set by loadVideoData, falling back to the configured default when the extra is absent. Also
     * used to look up the competition for screen tracking in onResume.
     */
    private var competitionId: String? = null
    /**
     * Built lazily on the first ad link click and reused afterwards, so repeated clicks never
     * stack dialogs.
     */
    private var adDialog: AlertDialog? = null

    /**
     * When true, loaded metadata is played on its own without fetching the subtype playlist, and
     * request failures show the closing loading-error dialog.
     */
    private var singleVideoMode = false
    /**
     * Passed unchanged to every loadPlayer and playVideo call.
     */
    private var skipAdsMode = false

    /**
     * Set only on the live stream path. It selects the stream error messages, and makes the
     * playback error dialog's cancel finish the screen and its retry re-read the intent.
     */
    private var streamPlaying = false

    // The last request made with the call that makes it, and that call again for one that onPause
    // cut off before it answered.
    private var lastRequest: Pair<Disposable, () -> Unit>? = null
    /**
     * Set in onPause, and run and cleared once in onResume.
     */
    private var cutRequest: (() -> Unit)? = null

    /**
     * Reuses the playlist already playing this item, if any, else wraps the item in a new one-item
     * playlist. As a side effect it stores the result in playlist.
     */
    private fun getVideoAssetPlayList(videoAsset: VideoAsset): VideoAssetPlaylist {
        playlist = playerManager!!.getCurrentlyPlayingPlaylistForItem(videoAsset)
        if (playlist == null)
            playlist = VideoAssetPlaylist(videoAsset)
        return playlist!!
    }

    private fun loadPlaylist(subtype: String, videoAsset: VideoAsset? = null) {
        // This local takes precedence over the field within this method, so a null field falls
        // back to the default competition without changing the field.
        val competitionId = this.competitionId ?: UefaCoreConfiguration.get().defaultCompetitionId

        loadingSpinner.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        loadingSpinner.visibility = View.VISIBLE

        // Fetches the videos of this subtype for the competition. The callback merges them into
        // playlist around videoAsset, if one is given.
        val disposable = EidosVideoDataProvider.loadVideosWithSubtypeForCompetition(applicationContext,competitionId, subtype, object :
                RepositoryCallback<List<VideoAsset>> {
            override fun success(videoAssetList: List<VideoAsset>) {
                // A late answer after the screen began finishing would touch views and start
                // playback on a closing screen, so it is dropped.
                if (isFinishing)
                    return
                loadingSpinner.visibility = View.GONE
                // With an empty list the merge returns early and leaves playlist as it was, so
                // loadPlayer still gets the earlier playlist, which may be null.
                updatePlaylistWithVideoAssets(videoAssetList, videoAsset)

                loadPlayer(playlist, skipAdsMode)
            }

            override fun failure(error: RepositoryError) {
                if (isFinishing)
                    return
                loadingSpinner.visibility = View.GONE

                // When the list fails but a single asset is known, that asset still plays alone.
                // Only a subtype-only launch ends in the closing error dialog.
                if (videoAsset != null) {
                    playVideo(videoAsset, skipAdsMode)
                } else {
                    // No videos and no asset: error
                    showLoadingErrorDialog()
                }
            }
        })
        compositeDisposable.add(disposable)
        // Recorded with a lambda that repeats the same call, so onPause can save it for onResume.
        lastRequest = disposable to { loadPlaylist(subtype, videoAsset) }
    }

    /**
     * The extras are checked in order: a video id wins over a stream URL, which wins over a
     * subtype. If none is set, nothing is loaded.
     */
    private fun loadVideoData() {
        val intent = intent
        competitionId = intent.getStringExtra(EXTRA_COMPETITION_ID)
                ?: UefaCoreConfiguration.get().defaultCompetitionId
        val videoTitle = intent.getStringExtra(EXTRA_VIDEO_TITLE)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        val streamUrl = intent.getStringExtra(EXTRA_STREAM_URL)
        val streamTrackingLabel = intent.getStringExtra(EXTRA_STREAM_TRACKING_LABEL)
        val subType = intent.getStringExtra(EXTRA_VIDEO_SUBTYPE)
        val sponsor = intent.getStringExtra(EXTRA_VIDEO_SPONSOR)
        if (intent.hasExtra(EXTRA_ASSET_ARRAY))
            // Parceler unwraps the list stored in the extra. It must have been wrapped from a
            // mutable list of VideoAsset for the cast to hold.
            assets = Parcels.unwrap(intent.getParcelableExtra(EXTRA_ASSET_ARRAY)) as MutableList<VideoAsset>
        screenTitle = intent.getStringExtra(EXTRA_SCREEN_TITLE)
        singleVideoMode = intent.getBooleanExtra(EXTRA_SINGLE_VIDEO_MODE, false)
        skipAdsMode = intent.getBooleanExtra(EXTRA_SKIP_ADS, false)

        if (!TextUtils.isEmpty(videoId)) {
            if (!assets.isEmpty()) {
                // Example: assets [A, B, C] and videoId of B give a playlist starting at index 1.
                // An id not in the list starts it at index 0.
                val asset: VideoAsset? = assets.find { videoId == it.videoId }
                playlist = if (asset == null)
                    VideoAssetPlaylist(assets, 0)
                else
                    VideoAssetPlaylist(assets, assets.indexOf(asset))

                loadPlayer(playlist, skipAdsMode)
            } else {
                // Without a preloaded list, the id alone becomes an asset. loadVideoData then
                // fetches its access rights, which leads to metadata and playback.
                val videoAsset: VideoAsset? = if(videoId != null ) VideoAsset.create(videoId) else null
                playlist = if (videoAsset != null) getVideoAssetPlayList(videoAsset) else null
                if (playlist != null) {
                    loadVideoData(playlist!!.currentItem!!, sponsor)
                }
            }
        } else if (!TextUtils.isEmpty(streamUrl)) {
            streamPlaying = true
            // A live stream is built directly from the URL, title, tracking label and subtype, and
            // played as a one-item playlist without any request.
            val videoAsset = VideoAsset.forLiveStream(streamUrl, videoTitle, streamTrackingLabel, subType)
            playlist = VideoAssetPlaylist(videoAsset)
            loadPlayer(playlist, skipAdsMode)
        } else if (!TextUtils.isEmpty(subType) && subType != null) {
            loadPlaylist(subType)
        }
    }

    /**
     * Runs after the access rights have set the stream URL. An asset without a videoId issues no
     * request.
     */
    private fun loadVideoMetaData(videoAsset: VideoAsset, sponsor: String?) {
        videoAsset.videoId?.let { videoid ->
            val disposable = EidosVideoDataProvider.loadVideo(applicationContext,videoid, object :
                    RepositoryCallback<VideoAsset> {
                override fun success(loadedVideoAsset: VideoAsset) {
                    if (isFinishing)
                        return

                    // The loaded fields are copied into the existing asset object, so any playlist
                    // already holding it sees the update. Its locked state is then recomputed.
                    updateVideoAsset(videoAsset, loadedVideoAsset)
                    updateVastUrl(videoAsset, sponsor)

                    val playlist = playlist
                    // Plays this asset directly in single mode, with no playlist, with a playlist
                    // that already has items, or with no subtype. Otherwise it loads the subtype
                    // playlist with this asset as its current item.
                    if (singleVideoMode || playlist == null || playlist.hasPlaylist() || videoAsset.subType == null) {
                        playVideo(videoAsset, skipAdsMode)
                        return
                    } else {
                        loadPlaylist(videoAsset.subType!!, videoAsset)
                    }
                }

                override fun failure(error: RepositoryError) {
                    if (isFinishing)
                        return

                    // With a single video the loading error closes the player once confirmed
                    if (singleVideoMode || continuousPlaybackView.playlist == null || continuousPlaybackView.playlist!!.size == 1) {
                        showLoadingErrorDialog()
                    } else {
                        showPlaybackErrorDialog()
                    }
                }
            })

            compositeDisposable.add(disposable)
            lastRequest = disposable to { loadVideoMetaData(videoAsset, sponsor) }
        }
    }

    /**
     * Recomputes each asset's lock, for example after the user subscribed on another screen. Only
     * a change from locked to unlocked counts. An asset that becomes locked is updated but does
     * not trigger a refresh.
     */
    private fun refreshPlaylistIfNeeded(): Boolean {
        var playlistUpdated = false
        playlist?.let { list ->
            if (list.size > 0) {
                list.forEach { asset ->
                    if (asset.videoId != null && asset.subType != null) {
                        val previouslyLocked = asset.isLocked
                        // Recompute the locked status
                        asset.isLocked = !shouldContentTeaserBeUnlocked(asset.subType, asset.publicationDate)
                        // Example: asset locked before and now unlocked, so the playlist is
                        // refreshed and true is returned. An asset that stays locked changes
                        // nothing.
                        if (previouslyLocked != asset.isLocked && !asset.isLocked) {
                            // A video was previously locked and is now unlocked. We need to refresh.
                            playlistUpdated = true
                        }
                    }
                }
            }
        }
        if (playlistUpdated) {
            continuousPlaybackView.refresh()
        }
        return playlistUpdated
    }

    /**
     * Called in onCreate and again in onResume, so the player manager reports this screen again
     * after returning from another.
     */
    private fun setVideoTrackerScreenName() {
        val screenName = TRACKING_SCREEN.screenName(this)
        VideoPlayerManager.getInstance().setCurrentScreen(screenName)
    }

    /**
     * OK opens the ad link. Cancel, back or an outside tap resumes the playback that
     * onAdLinkClicked paused.
     */
    private fun showAdDialog() {
        if (adDialog == null) {
            adDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setTitle(getString(R.string.core_lib_videoplayer_advertising_dialog_title))
                    .setMessage(getString(R.string.core_lib_videoplayer_advertising_dialog_text))
                    .setPositiveButton(getString(R.string.core_lib_ok)) { _, _ ->
                        openAdLink()
                    }
                    .setNegativeButton(getString(R.string.core_lib_cancel)) { _, _ -> playerManager!!.resumePlayback() }
                    .setCancelable(true)
                    .setOnCancelListener { playerManager!!.resumePlayback() }
                    .create()
        }

        val alertDialog = adDialog

        // The same dialog instance would otherwise be shown a second time while already visible.
        if (!alertDialog!!.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * Both OK and cancel close the player, because nothing is left to play when loading fails.
     */
    private fun showLoadingErrorDialog() {
        val messageId = if (streamPlaying) R.string.core_lib_videoplayer_loading_stream_failed else R.string.core_lib_videoplayer_loading_video_failed
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(getString(messageId))
                .setPositiveButton(getString(R.string.core_lib_ok)) { di, _ ->
                    di.dismiss()
                    finish()
                }
                .setCancelable(true)
                .setOnCancelListener { di ->
                    di.dismiss()
                    finish()
                }
                .create()
                .show()
    }

    /**
     * Update playlist with new assets and merge the current asset into it
     */
    private fun updatePlaylistWithVideoAssets(videoAssetList: List<VideoAsset>, currentAsset: VideoAsset?) {
        // An empty result leaves playlist, assets and the current item untouched.
        if (videoAssetList.isEmpty())
            return

        // An existing playlist is emptied and refilled in place, which keeps the same object the
        // player may already hold.
        if (playlist != null) {
            playlist!!.clear()
        } else {
            playlist = if (currentAsset != null) VideoAssetPlaylist(currentAsset) else VideoAssetPlaylist(null, 0)
        }

        assets = ArrayList()
        var currentAssetFound = false
        for (asset in videoAssetList) {
            asset.isLocked = !shouldContentTeaserBeUnlocked(asset.subType, asset.publicationDate)
            // Video ids match ignoring case. The matched entry is replaced by the caller's asset
            // object, updated from the loaded data, so references to it stay valid.
            val item = if (currentAsset != null && currentAsset.videoId != null && currentAsset.videoId!!.equals(asset.videoId, ignoreCase = true)) {
                currentAssetFound = true
                updateVideoAsset(currentAsset, asset)
                currentAsset
            } else {
                asset
            }
            assets.add(item)
            playlist!!.add(item)
        }

        // mark current item
        if (currentAsset != null) {
            // Example: current X and loaded [A, B, C] with no match give [X, A, B, C] with X
            // current. A match on B keeps its position, and B is the caller's object.
            if (!currentAssetFound)
                playlist!!.add(0, currentAsset)
            else
                playlist!!.updateAsset(currentAsset)
            playlist!!.currentItem = currentAsset
        } else if (!videoAssetList.isEmpty()) {
            playlist!!.currentItem = videoAssetList[0]
        }
    }

    /**
     * EXTRA_APP_ID must be present or the !! throws. A missing context defaults to the competition
     * context. A blank built URL leaves the asset's adUrl as it was.
     */
    private fun updateVastUrl(video: VideoAsset, sponsor: String?) {
        val competitionAcronym = CompetitionHelper.getCompetitionAcronym()
        val appId = intent.getStringExtra(EXTRA_APP_ID)!!
        var context: String? = intent.getStringExtra(EXTRA_CONTEXT)
        if (context == null) {
            context = EXTRA_CONTEXT_COMPETITION
        }
        val adUrl = VastUrlBuilder.getVastUrl(competitionAcronym, appId, LanguageHelper.currentLanguageString, video.section, video.subType, context, sponsor)
        if (!TextUtils.isEmpty(adUrl))
            video.adUrl = adUrl
    }

    // Public

    override fun addContentFragment(contentFragment: Fragment) {
        // The shorter overloads default both the back stack and the transition to true.
        addContentFragment(contentFragment, true)
    }

    override fun addContentFragment(contentFragment: Fragment, addToBackStack: Boolean) {
        addContentFragment(contentFragment, addToBackStack, true)
    }

    /**
     * The fragment replaces whatever is in the content container, tagged with its class's simple
     * name. Nothing happens once the screen is finishing.
     */
    override fun addContentFragment(fragment: Fragment, addToBackStack: Boolean, withTransition: Boolean) {
        if (!isFinishing) {
            val ft = supportFragmentManager.beginTransaction()
            if (withTransition) {
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            if (addToBackStack) {
                ft.addToBackStack(null)
            }
            val cls: Class<out Fragment> = fragment.javaClass
            ft.replace(R.id.content_fragment_container, fragment, cls.simpleName)
            ft.commit()
        }
    }

    /**
     * Entry point of the video chain: access rights supply the HLS stream URL, then
     * loadVideoMetaData fetches details and the ad URL before playback.
     */
    override fun loadVideoData(videoAsset: VideoAsset, sponsor: String?) {
        videoAsset.videoId?.let { id ->
            val disposable = MediaAccessRepository.loadAccessRights(this, id, object : RepositoryCallback<MediaAccessRights> {
                override fun success(data: MediaAccessRights) {
                    if (isFinishing)
                        return

                    videoAsset.url = data.hlsStreamUrl
                    loadVideoMetaData(videoAsset, sponsor)
                }

                override fun failure(error: RepositoryError) {
                    if (isFinishing)
                        return

                    // With a single video the loading error closes the player once confirmed
                    if (singleVideoMode || continuousPlaybackView.playlist == null || continuousPlaybackView.playlist!!.size == 1) {
                        showLoadingErrorDialog()
                    } else {
                        showPlaybackErrorDialog()
                    }
                }
            })
            compositeDisposable.add(disposable)
            lastRequest = disposable to { loadVideoData(videoAsset, sponsor) }
        }
    }

    override fun closePlayer() {
        // Closing from the player goes through onBackPressed, so the mini player and toolbar are
        // handled the same way as the back key.
        onBackPressed()
    }

    override fun openContentUrl(contentUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl)))
    }

    override fun getPlayerTheme(): Theme = themeProvider.theme

    override fun onAdLinkClicked(adUrl: String?) {
        // An empty ad URL is ignored. Otherwise playback pauses and stays paused until the ad
        // dialog is answered.
        if (!TextUtils.isEmpty(adUrl)) {
            playerManager!!.pausePlayback(true)
            showAdDialog()
        }
    }

    override fun onBackPressed() {
        // The mini player is requested only if something is still playing when the screen closes.
        playerManager!!.setMiniPlayerDisplayed(playerManager!!.isPlaying)
        toolbar.visibility = View.GONE

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // keep the screen on during playback
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setVideoTrackerScreenName()
        // If the player manager is not ready, no extras are read and the loading error dialog
        // closes the screen.
        if (playerManager!!.isVideoPlayerInitialised) {
            loadVideoData()
        } else {
            showLoadingErrorDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, so the ad position is reset on every destroy.
        playerManager!!.resetAdsPosition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result: Boolean
        // handle arrow click here
        if (item.itemId == android.R.id.home)
        {
            onBackPressed() // close this activity and return to preview activity (if there is any)
            result = true
        }
        else
        {
            result = super.onOptionsItemSelected(item)
        }

        return result
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes pending requests but keeps the container usable, so requests added
        // after onResume still run. dispose() would make later adds dispose at once. A request
        // that has answered is disposed already; one still pending is made again on resume.
        cutRequest = lastRequest?.takeUnless { it.first.isDisposed }?.second
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // The saved call is cleared before it runs, so a new pause during the repeated request can
        // save it again without it running twice.
        cutRequest?.let { cutRequest = null; it() }
        setVideoTrackerScreenName()
        // The competition is looked up by competitionId, which may be null if loadVideoData never
        // ran.
        GlobalTrackerHelper.trackScreen(this, TRACKING_SCREEN, CompetitionHelper.getCompetition(UefaCoreConfiguration.get().supportedCompetitionMap, competitionId))
        // Checked on every resume because a locked video may have been unlocked elsewhere.
        if (refreshPlaylistIfNeeded()) {
            // A locked video became unlocked.
            // Just hide the preview toolbar.
            toolbar.visibility = View.GONE
        }
    }

    override fun onVideoClicked(view: View) {
        super.onVideoClicked(view)
        if (continuousPlaybackView != null && continuousPlaybackView.playlist != null) {
            // Detect a click on a locked video
            val currentVideoAsset = continuousPlaybackView.playlist?.currentItem
            // Only a locked video with an id opens the subscribe or login view. Unlocked or
            // id-less videos just get the default click handling.
            if (currentVideoAsset != null && currentVideoAsset.isLocked && !TextUtils.isEmpty(currentVideoAsset.videoId)) {
                // Launch the subscribe flow
                var subtype = currentVideoAsset.subType
                UefaCoreConfiguration.get().videosOpener.displayHighlightsLoginView(this, currentVideoAsset.videoId!!, currentVideoAsset.title, subtype)
            }
        }
    }

    override fun showPlaybackErrorDialog() {
        // A dialog cannot be shown on a finishing or destroyed screen, so late errors are dropped.
        if (isFinishing || isDestroyed) {
            return
        }

        val messageId =if (streamPlaying) R.string.core_lib_videoplayer_playing_stream_failed else R.string.core_lib_videoplayer_playing_video_failed
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(getString(messageId))
                .setNegativeButton(R.string.core_lib_cancel) { di, _ ->
                    di.dismiss()
                    if (streamPlaying) {
                        finish()
                    }
                }
                .setPositiveButton(R.string.core_lib_retry) { di, _ ->
                    di?.dismiss()
                    // A stream retry re-reads all intent extras from the start. A video retry
                    // reloads the current playlist into the player.
                    if (streamPlaying) {
                        loadVideoData()
                    } else {
                        loadPlayer(playlist, skipAdsMode)
                    }
                }
                .setCancelable(true)
                .setOnCancelListener { di ->
                    di?.dismiss()
                    // For a stream, cancelling closes the screen. For a video, the user stays on
                    // the playlist.
                    if (streamPlaying) {
                        finish()
                    }
                }
                .create()
                .show()
    }

    /**
     * Intent extra keys read by loadVideoData and updateVastUrl, plus the context values passed to
     * the ad URL builder.
     */
    companion object {

        // Extras
        const val EXTRA_TRACKING_SOURCE = "EXTRA_TRACKING_SOURCE"
        const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        const val EXTRA_ASSET_ARRAY = "EXTRA_ASSET_ARRAY"
        const val EXTRA_STREAM_URL = "EXTRA_STREAM_URL"
        const val EXTRA_STREAM_TRACKING_LABEL = "EXTRA_STREAM_TRACKING_LABEL"
        const val EXTRA_VIDEO_SUBTYPE = "EXTRA_VIDEO_SUBTYPE"
        const val EXTRA_SINGLE_VIDEO_MODE = "EXTRA_SINGLE_VIDEO_MODE"
        const val EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE"
        const val EXTRA_VIDEO_TITLE = "EXTRA_VIDEO_TITLE"
        const val EXTRA_COMPETITION_ID = "EXTRA_COMPETITION_ID"
        const val EXTRA_APP_ID = "EXTRA_APP_ID"
        const val EXTRA_VIDEO_SPONSOR = "EXTRA_VIDEO_SPONSOR"
        const val EXTRA_CONTEXT = "EXTRA_CONTEXT"
        const val EXTRA_SKIP_ADS = "EXTRA_SKIP_ADS"

        /**
         * Used when EXTRA_CONTEXT is missing.
         */
        const val EXTRA_CONTEXT_COMPETITION = "Competition"
        const val EXTRA_CONTEXT_HISTORY = "History"

        const val DEFAULT_RES_ID = -1

        /**
         * Screen used for the screen name reported by this Activity.
         */
        private val TRACKING_SCREEN = TrackingScreen.VIDEO_PLAYLIST

        /**
         * The copy runs first so that the lock is computed from the freshly loaded subtype and
         * publication date.
         */
        private fun updateVideoAsset(oldVideoAsset: VideoAsset, newVideoAsset: VideoAsset) {
            oldVideoAsset.updateFrom(newVideoAsset)
            oldVideoAsset.isLocked = !shouldContentTeaserBeUnlocked(oldVideoAsset.subType, oldVideoAsset.publicationDate)
        }

        /**
         * Delegates to the configured video opener. Every caller stores the negation as isLocked,
         * so false here means locked.
         */
        fun shouldContentTeaserBeUnlocked(subTypeString: String?, publicationDate: Date?): Boolean {
            return UefaCoreConfiguration.get().videosOpener.canOpenVideo(subTypeString, publicationDate)
        }
    }
}
