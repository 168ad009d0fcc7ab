/*
 * Holds a video card in a feed list and binds it from feed teasers, competition teasers or
 * editorial posts. Every entry point builds a CardVideoViewModel and ends in bind(viewModel,
 * theme). That method applies spacing from the theme, replaces the auto-play load handler, and
 * binds the view. Only one handler is live at a time: a new bind unbinds the previous one, and
 * onViewRecycled unbinds and clears it. This stops a late access-rights response from acting on a
 * reused view.
 */
package com.bradara.android.core.ui.component.videocard

import android.view.ViewGroup
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoView
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.liveblog.model.EditorialPost
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import kotlin.jvm.JvmStatic

/**
 * Construction goes only through the create factories in the companion.
 */
class VideoCardViewHolder private constructor(private val view: CardVideoView) : FeedItemTeaserCardViewHolder(view) {

    companion object {

        @JvmStatic
        fun create(view: CardVideoView): VideoCardViewHolder {
            return VideoCardViewHolder(view)
        }

        @JvmStatic
        fun create(parent: ViewGroup): VideoCardViewHolder {
            // The card view is built with the parent's context but not added to the parent here.
            val cardView = CardVideoView(parent.context)
            return VideoCardViewHolder(cardView)
        }
    }

    /**
     * Tracks the handler of the current bind so it can be unbound on rebind or recycle.
     */
    private var autoPlayVideoLoadHandler: AutoPlayVideoLoadHandler? = null

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // The cast throws ClassCastException when the teaser is not a ContentTeaser; the card
        // shows a title and no extra teasers.
        bind(feedItemTeaser.teaser as ContentTeaser, true, emptyList(), null, theme)
    }

    fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, additionalItems: List<FeedItemTeaser?>?, theme: Theme) {
        val mediaTeaser = feedItemTeaser.teaser as ContentTeaser

        // The additional feed items become the content teaser list passed to the view model.
        bind(mediaTeaser, true, ContentTeaser.listFromFeedItemTeasers(additionalItems), null, theme)

    }

    fun displayForCompetition(feedItemTeaser: FeedItemTeaser, additionalItems: List<FeedItemTeaser?>?, theme: Theme, competitionLabelViewModel: CompetitionLabelViewModel?) {
        val mediaTeaser = feedItemTeaser.teaser as ContentTeaser

        // Null when there is no sponsor config for this competition and sponsor, and the null is
        // passed straight to the view model factory.
        val sponsorImageUrl = SettingsHelper.getArticleSponsorConfig(this.context, mediaTeaser.competitionId, mediaTeaser.sponsor)?.imageUrl

        val cardVideoViewModel = CardVideoViewModelImpl.create(mediaTeaser,
            ContentTeaser.listFromFeedItemTeasers(additionalItems),
            mediaTeaser.title,
            true,
            competitionLabelViewModel,
            sponsorImageUrl)
        bind(cardVideoViewModel,theme)
    }

    /**
     * The handler is unbound before the view, and the field is cleared so a later bind starts
     * fresh.
     */
    override fun onViewRecycled() {
        autoPlayVideoLoadHandler?.let {
            it.unbind()
            autoPlayVideoLoadHandler = null
        }
        view.unbind()
    }

    fun bind(contentTeaser: ContentTeaser, showTitle: Boolean, contentTeasers: List<ContentTeaser>?, screenTitle: String?, theme: Theme) {
        // The factory takes the screen title before the showTitle flag, the reverse of this
        // method's parameter order.
        bind(CardVideoViewModelImpl.create(contentTeaser, contentTeasers, screenTitle, showTitle), theme)
    }

    fun bind(viewModel: CardVideoViewModel, theme: Theme) {
        // The theme's m and xs spacing values are converted from dp to pixels and truncated to
        // whole pixels.
        setMargins(UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(), UiHelper.dpToPx(theme.sizes.spacing.xs.value).toInt())
        setCornerRadius(UiHelper.dpToPx(theme.sizes.spacing.xs2.value))
        // The previous handler is unbound first, so a response still pending for the old view
        // model is ignored.
        autoPlayVideoLoadHandler?.unbind()
        val handler = AutoPlayVideoLoadHandler(context, viewModel, view)
        autoPlayVideoLoadHandler = handler
        // Auto-play is enabled with the new handler before the view model is bound to the view.
        view.enableAutoPlay(handler)
        view.bind(viewModel, theme)
    }

    fun display(editorialPost: EditorialPost, theme: Theme) {
        val cardVideoViewModel = ContentTeaser.fromEditorialPost(editorialPost)
        // Editorial posts are shown with no title, no extra teasers and no screen title.
        bind(cardVideoViewModel, false,null,null, theme)
    }

}
