/*
 * Shows an article teaser as a Compose card inside a RecyclerView holder whose item view is a
 * ComposeView. Each of the three entry points takes its own source model: an eidos ContentTeaser,
 * a feed item teaser or a live blog post. Each turns that model into an ArticleCardUiModel and
 * sets the ComposeView's content to an ArticleCardComponent under the given theme. The feed item
 * and live blog paths share show, which wires sharing and opening the article itself; bind hands
 * both actions to MiniCardArticleViewModelImpl instead. Every setContent call replaces the earlier
 * composition, so a reused holder shows only its latest bind.
 */
package com.bradara.android.core.ui.card

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModelImpl
import com.bradara.android.core.rest.liveblog.model.EditorialPost
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCardComponent
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

class ArticleCardViewHolder(
    val composeView: ComposeView
) : FeedItemTeaserCardViewHolder(composeView) {

    /**
     * Disposes the composition only when the lifecycle of the view tree's owner is destroyed, not
     * when the view leaves the window, so a card detached during recycling keeps its composition
     * until its content is set again.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Binds an eidos teaser through MiniCardArticleViewModelImpl, which supplies the id, title and
     * sponsor; the styled title is flattened with toString, so any span styling is dropped. Share
     * and tap both go to that view model, and a null onClickListener makes a tap do nothing.
     */
    fun bind(contentTeaser: ContentTeaser, type: String, editorsPickLabel: EditorsPickLabelViewModelImpl?, theme: Theme) {
        val viewModel = MiniCardArticleViewModelImpl(
            contentTeaser,
            type,
            editorsPickLabel,
            competitionId = contentTeaser.competitionId
        )
        // The teaser's image is the background; this card has no competition label and is no
        // ticketing article.
        val uiModel = ArticleCardUiModel(
            id = viewModel.id,
            title = viewModel.styledTitle.toString(),
            backgroundImageUrl = contentTeaser.imageUrl,
            competitionLabelUiModel = null,
            shareLink = contentTeaser.webReference,
            sponsorLogoUrl = viewModel.sponsorLogo,
            sponsorName = viewModel.sponsorName,
            isTicketingArticle = false,
            subType = contentTeaser.subType
        )

        // Large spacing at the sides, medium below and none on top; the sizes are read inside
        // ProvideUefaTheme, under the theme passed to bind.
        composeView.setContent {
            ProvideUefaTheme(theme) {
                ArticleCardComponent(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.large,
                        top = 0.dp,
                        end = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.medium
                    ),
                    data = uiModel,
                    onShareClick = { viewModel.share(context) },
                    onClick = { viewModel.onClickListener?.invoke() }
                )
            }
        }
    }

    /**
     * The home feed's article: the teaser's content under the competition's label, with the
     * competition's sponsor for it. A tap opens the article; share sends its title and link.
     */
    fun displayForCompetition(
        feedItemTeaser: FeedItemTeaser,
        theme: Theme,
        competitionLabelViewModel: CompetitionLabelViewModel?,
        sponsorConfig: Sponsor?,
    ) {
        // Fully qualified because the eidos ContentTeaser is imported under the same simple name;
        // a feed item whose teaser is of another type makes this cast throw ClassCastException.
        val teaser = feedItemTeaser.teaser as com.bradara.android.core.rest.model.ContentTeaser
        // The title is the first non-null of altHeadline, headline and title, or an empty string
        // when all three are null, then passed through htmlToTrimmedText; ticket promotion items
        // are marked as ticketing articles.
        val uiModel = ArticleCardUiModel(
            id = teaser.id,
            title = (teaser.altHeadline ?: teaser.headline ?: teaser.title).orEmpty().htmlToTrimmedText(),
            backgroundImageUrl = teaser.imageUrl,
            competitionLabelUiModel = competitionLabelViewModel?.let {
                // Without a label view model the card shows no competition label.
                CompetitionLabelUiModel(it.competitionLogo, it.competitionName, it.isActive)
            },
            shareLink = teaser.webReference,
            sponsorLogoUrl = sponsorConfig?.imageUrl,
            sponsorName = sponsorConfig?.eidosSponsorName,
            isTicketingArticle = feedItemTeaser.type == FeedItemTeaser.Type.TICKET_PROMOTION,
            subType = teaser.subType,
        )
        // The share text uses the teaser's plain title, falling back to the card title only when
        // that is null; the competition id goes on to the article opener.
        show(uiModel, theme, teaser.title, teaser.webReference, teaser.id, teaser.competitionId)
    }

    /**
     * A live blog's article post: its headline over its image, with no label or sponsor. A tap
     * opens the article; share sends its title and link.
     */
    fun display(post: EditorialPost, theme: Theme) {
        // The post's content id serves both as the card id and, in show, as the article to open.
        val uiModel = ArticleCardUiModel(
            id = post.contentId,
            title = (post.altHeadline ?: post.headline ?: post.title).orEmpty().htmlToTrimmedText(),
            backgroundImageUrl = post.imageUrl,
            competitionLabelUiModel = null,
            shareLink = post.webReference,
            sponsorLogoUrl = null,
            sponsorName = null,
            isTicketingArticle = false,
            subType = post.subType,
        )
        // No competition id is passed, so the opened article carries none.
        show(uiModel, theme, post.title, post.webReference, post.contentId, null)
    }

    /**
     * Sets the card for the feed item and live blog paths. Share starts a chooser built by
     * ShareHelper with the text "<title> <webReference>", joined by one space. A tap builds
     * ArticleDetailParams from the two ids and opens them through the configured article detail
     * opener; when build returns null, nothing opens.
     */
    private fun show(uiModel: ArticleCardUiModel, theme: Theme, title: String?, webReference: String?, articleId: String?, competitionId: String?) {
        composeView.setContent {
            ProvideUefaTheme(theme) {
                ArticleCardComponent(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.large,
                        end = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.medium
                    ),
                    data = uiModel,
                    onShareClick = {
                        context.startActivity(ShareHelper.createShareIntent(
                            "${title ?: uiModel.title} $webReference",
                            context.getString(R.string.core_lib_share_app_chooser)
                        ))
                    },
                    onClick = {
                        ArticleDetailParams.Builder()
                            .setArticleId(articleId)
                            .setCompetitionId(competitionId)
                            .build()
                            ?.let { UefaCoreConfiguration.get().openers.articleDetailOpener.open(it) }
                    }
                )
            }
        }
    }

    /**
     * Builds a holder around a fresh ComposeView made from the parent's context; the view is not
     * added to the parent.
     */
    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup
        ): ArticleCardViewHolder {
            return ArticleCardViewHolder(
                ComposeView(parent.context)
            )
        }
    }
}
