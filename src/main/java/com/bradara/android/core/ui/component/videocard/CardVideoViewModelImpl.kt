/*
 * Backs a large video card with a ContentTeaser. Companion factories build it from eidos teasers
 * or feed teasers, getters expose the card data, and play handles taps. Access is checked through
 * the videos opener on every read of isPlaying, which drives the icon, the tracking variant and
 * the tap path. A permitted tap opens the player. A blocked tap opens the login page and
 * subscribes to login status so it can open the video later, and that subscription is held in
 * disposables until unbind clears it.
 */
package com.bradara.android.core.ui.component.videocard

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.ImageView

import androidx.core.util.Pair

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModel
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModelImpl
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.helper.CardTitleStyleHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.buildAssetList
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

import com.bradara.uel.R

import io.reactivex.disposables.CompositeDisposable

/**
 * groupedMini and position only affect the tracking model built in play.
 */
class CardVideoViewModelImpl(
    private val video: ContentTeaser,
    override val videoAsset: VideoAsset,
    private val videos: List<ContentTeaser>,
    private val section: String?,
    private val editorsPickLabel: EditorsPickLabelViewModel?,
    private val groupedMini: Boolean = false,
    private val position: Int = 0,
    private val competitionLabel: CompetitionLabelUiModel? = null,
    private val autoPlay: Boolean = false,
    private val showTitle: Boolean = true,
    private val sponsorImageUrl: String? = null,
) : CardVideoViewModel {

    companion object {
        /**
         * Shared by every instance, so only the card most recently tapped while locked is waiting.
         * A later locked tap on another card replaces the id, and the earlier card's subscription
         * then opens nothing.
         */
        private var pendingVideoId: String? = null

        /**
         * Uses the eidos teaser as it is, with default grouping, position, label, title display
         * and sponsor. The section both builds the asset and becomes the label.
         */
        fun create(
            video: ContentTeaser,
            videos: List<ContentTeaser>,
            section: String,
            editorsPick: EditorsPickLabelViewModelImpl?
        ) = CardVideoViewModelImpl(video, video.toVideoAsset(section), videos, section, editorsPick)

        /**
         * For the cards of the feed, which hold the feed's own teasers: they are read into eidos
         * teasers, the alternate headline as the primary title and the headline as the secondary.
         */
        fun create(
            video: com.bradara.android.core.rest.model.ContentTeaser,
            videos: List<com.bradara.android.core.rest.model.ContentTeaser>?,
            section: String?,
            showTitle: Boolean,
            competitionLabel: CompetitionLabelViewModel? = null,
            sponsorImageUrl: String? = null
        ): CardVideoViewModelImpl {
            val teaser = video.toEidosTeaser()
            // A null video list becomes empty. The feed's competition label is copied into a
            // CompetitionLabelUiModel, and its isActive flag becomes the display flag that
            // competitionLabelModel later reads back.
            return CardVideoViewModelImpl(
                teaser, teaser.toVideoAsset(section), videos.orEmpty().map { it.toEidosTeaser() }, section, null,
                competitionLabel = competitionLabel?.let { CompetitionLabelUiModel(it.competitionLogo, it.competitionName, it.isActive) },
                showTitle = showTitle,
                sponsorImageUrl = sponsorImageUrl
            )
        }

        private fun com.bradara.android.core.rest.model.ContentTeaser.toEidosTeaser() = ContentTeaser().also {
            it.id = id
            it.competitionId = competitionId
            it.title = title
            it.primaryTitle = altHeadline
            it.secondaryTitle = headline
            it.imageUrl = imageUrl
            it.publicationDate = publicationDate
            it.subType = subType
            // this.section is the feed teaser's own section, not the section argument of create,
            // which only feeds the asset and the label.
            it.section = this.section
            it.sponsorId = sponsor
            it.webReference = webReference
            it.duration = duration
        }

        /**
         * The label section is null here, so label reads as empty, while the asset uses the
         * teaser's own section or an empty string.
         */
        fun createFromTeaser(teaser: ContentTeaser, videos: List<ContentTeaser>, autoPlay: Boolean = false) =
            CardVideoViewModelImpl(teaser, teaser.toVideoAsset(teaser.section.orEmpty()), videos, null, null, autoPlay = autoPlay)
    }

    /**
     * Created on the first locked tap and reset to null by unbind.
     */
    private var disposables: CompositeDisposable? = null
    private val type: String? = null

    /**
     * Recomputed from the teaser's subtype and publication date on each read, so the result
     * follows whatever the opener currently allows.
     */
    override val isPlaying: Boolean
        get() = UefaCoreConfiguration.current.openers.videosOpener.canOpenVideo(video.subType, video.publicationDate)

    override fun play(context: Context) {
        val videosOpener = UefaCoreConfiguration.current.openers.videosOpener

        // Picks one tracking model in this order. An editors pick label wins even when groupedMini
        // is set, grouped mini cards build their own model, and all other cards use the shared
        // video card builder.
        val cardTrackingModel: CardTrackingModel? = when {
            editorsPickLabel != null -> {
                CardTrackingModelFactory.createEditorsPickVideoCard(video, null)
            }
            groupedMini -> {
                val id = video.id
                // Falls back to the switcher competition when the teaser has none.
                val competitionId = video.competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId

                CardTrackingModel.Builder(id).apply {
                    name = "Video - ${video.title}"
                    category = "match grouped mini card"
                    // !isPlaying marks the card as locked for the variant. customParams below is
                    // set only when a subtype exists.
                    variant = EidosCardsTracking.trackingVariant(video.subType, !isPlaying)
                    customParams = video.subType?.let { Pair("video_type", it) }
                    index = position
                    brand = competitionId
                }.build()
            }
            else -> {
                EidosCardsTracking.buildVideoCardTracking(
                    video.id,
                    video.title.orEmpty(),
                    !isPlaying,
                    video.competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId,
                    video.subType,
                    null,
                    null
                )
            }
        }

        // Tracking happens before either path, so locked taps are counted as selections too.
        cardTrackingModel?.let { CardTracker.trackItemSelect(it) }

        if (isPlaying) {
            videosOpener.openVideoPlayer(VideoPlayerParams(
                competitionId = competitionId,
                videoId = title,
                videoTitle = section,
                assets = buildAssetList({ videoType, date -> videosOpener.canOpenVideo(videoType, date) }, videos),
                context = "Competition"))
        } else {
            UefaCoreConfiguration.current.loginManagerProvider.openLoginPage(context, LoginManagerProvider.LoginPageType.LOGIN, RegCampaignConstants.HIGHLIGHTS, UefaCoreConfiguration.current.switcherCompetition)
            // Recorded after the login page is opened, and the subscription below compares against
            // it.
            pendingVideoId = title

            // Opens the video once the user has logged in from this card
            val actionAfterLoginSubscription = UefaCoreConfiguration.current.loginManagerProvider.getLoginStatusObservable()
                .subscribe {
                    // Only a true login status, with this card's id still pending, opens the
                    // player. The id is cleared first, so if two cards for the same id are
                    // notified in turn, only the first one opens the player. A false status leaves
                    // the subscription waiting, and the subscription stays active until unbind.
                    if (it && pendingVideoId == title) {
                        pendingVideoId = null
                        videosOpener.openVideoPlayer(VideoPlayerParams(
                            competitionId = competitionId,
                            videoId = title,
                            videoTitle = section,
                            assets = buildAssetList({ videoType, date ->
                                videosOpener.canOpenVideo(videoType, date)
                            }, videos),
                        ))
                    }
                }
            // Built lazily. After unbind disposes it and sets it to null, the next locked tap
            // makes a new one, because RxJava at once disposes anything added to an already
            // disposed CompositeDisposable. Each repeated locked tap adds one more subscription.
            if (disposables == null) disposables = CompositeDisposable()
            disposables?.add(actionAfterLoginSubscription)

            val params = HashMap<String, String>().apply {
                // For example, a title of v1 with a styled title of Final gives v1:Final, which is
                // also used as the click label. video_type is added only when the teaser has a
                // subtype.
                put("video_reference", "$title:$spannableTitle")

                video.subType?.let {
                    put("video_type", it)
                }
            }
            GlobalTrackerHelper.Click.trackClick(
                ClickTrackingDefinition(eventName = "login_to_watch_highlights_click",
                action = "Login to watch highlights",
                label = "$title:$spannableTitle",
                extraMetadata = params))
        }
    }

    override val thumbnailUrl: String get() = video.durationText()
    override val label: String get() = section.orEmpty()
    /**
     * type is always null, so accessibilityText is always empty.
     */
    override val accessibilityText: String get() = type.orEmpty()
    /**
     * Prefers secondaryTitle, then primaryTitle, then title, so a feed teaser shows its headline
     * over its alternate headline. The text is HTML-stripped and trimmed before it is styled for
     * the switcher competition.
     */
    override val spannableTitle: SpannableString get() = CardTitleStyleHelper.styleTitle(UefaCoreConfiguration.current.switcherCompetition, (video.secondaryTitle ?: video.primaryTitle ?: video.title).orEmpty().htmlToTrimmedText())
    override val title get() = video.id
    /**
     * Falls back to the switcher competition's id when the teaser has none.
     */
    val competitionId get() = video.competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId
    override val subtitle get() = video.imageUrl.orEmpty()
    override val link get() = video.subType.orEmpty()
    override val id get() = video.id
    override val isUnlocked get() = isPlaying
    override val subTypeAsString get() = video.subType
    override val duration get() = video.durationText()

    /**
     * The theme is not used. Each load fits and center-crops the teaser image into the view, with
     * no placeholder.
     */
    override fun imageLoader(theme: Theme): ImageLoader = object : PicassoImageLoader() {
        override fun loadInto(view: ImageView) {
            PicassoProvider.with(view.context)
                .load(video.imageUrl)
                .fit()
                .centerCrop()
                .into(view)
        }
    }

    /**
     * Evaluated on each call, so the icon follows the current access check.
     */
    override fun icon(): Int = if (isPlaying) R.drawable.ic_play else R.drawable.ic_locked

    override fun clickListener(): View.OnClickListener = View.OnClickListener { play(it.context) }

    override fun loginButtonIcon(): Int = R.drawable.ic_play_small

    /**
     * The sponsor logo the feed found for the teaser; null shows none.
     */
    override fun videoSponsorUrl(context: Context): String? = sponsorImageUrl

    /**
     * Builds a new CompetitionLabelViewModel on each call, and returns null when no label was
     * given.
     */
    override fun competitionLabelModel(): CompetitionLabelViewModel? = competitionLabel?.let {
        CompetitionLabelViewModel(it.competitionLogo, it.competitionName, it.shouldDisplayCompetitionLabel)
    }

    override fun showTitle(): Boolean = showTitle

    override fun editorsPick(): EditorsPickLabelViewModel? = editorsPickLabel

    /**
     * Drops the wait for a login that a locked tap started.
     */
    override fun unbind() {
        disposables?.dispose()
        disposables = null
    }
}
