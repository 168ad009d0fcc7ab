package com.bradara.android.core.component.ui.card.video

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.videoplayer.VideoAsset

/**
 * Contract for a video card: the text to show, the thumbnail and link URLs, the playback asset and
 * playing state, and play, which needs a Context to start the player.
 */
interface CardVideoViewModel {
    /**
     * Id of the video.
     */
    val id: String

    /**
     * Whether the user may watch the video; a locked one asks for a login first.
     */
    val isUnlocked: Boolean

    /**
     * Sub type of the video as its name, when it has one.
     */
    val subTypeAsString: String?

    /**
     * Title of the suggestion.
     * */
    val title: String

    /**
     * Subtitle of the suggestion.
     */
    val subtitle: String

    /**
     * Returns a [SpannableString]
     * @return the spannable version of the title
     */
    val spannableTitle: SpannableString

    /**
     * Duration of the video content.
     * */
    val duration: String

    /**
     * Returns a url of type string that points to the video thumbnail.
     * */
    val thumbnailUrl: String

    /**
     *
     * Returns a string of the content description
     *
     * */
    val accessibilityText: String

    /**
     *
     * Returns a string of the label
     *
     * */
    val label: String

    /**
     *
     * Returns whether the video is playing
     *
     * */
    val isPlaying: Boolean

    /**
     * Whether the video is a live stream: a live stream has no fixed duration.
     */
    val isLive: Boolean
        get() = duration.isEmpty()

    /**
     * Returns a url to the suggested content.
     * */
    val link: String

    /**
     * Returns the video asset.
     *
     * */
    val videoAsset: VideoAsset

    /**
     * Starts the video player
     *
     * */
    fun play(context: Context)

    /**
     * Loads the video thumbnail.
     */
    fun imageLoader(theme: Theme): ImageLoader

    /**
     * Play icon when the video may be watched, else the locked icon.
     */
    @DrawableRes
    fun icon(): Int

    /**
     * Starts the video (or asks for a login) on a tap of the card.
     */
    fun clickListener(): View.OnClickListener

    /**
     * Whether the card asks for a login before the video may be watched.
     */
    fun showLogin(): Boolean = !isUnlocked

    /**
     * Icon of the title's login button, shown when [showLogin] is true.
     */
    @DrawableRes
    fun loginButtonIcon(): Int?

    /**
     * Logo URL of the video's sponsor, null when it has none.
     */
    fun videoSponsorUrl(context: Context): String?

    /**
     * Competition label of the card, null to leave the label as it is.
     */
    fun competitionLabelModel(): CompetitionLabelViewModel?

    /**
     * Whether the card shows the video title.
     */
    fun showTitle(): Boolean

    /**
     * Whether the card shows the duration: a live stream has none.
     */
    fun showDuration(): Boolean = !isLive

    /**
     * Editor's pick ribbon, null when the video is no editor's pick.
     */
    fun editorsPick(): EditorsPickLabelViewModel?

    /**
     * Releases what the card started, when the view is reused for another item.
     */
    fun unbind()

}
