/*
 * Adapts a ContentTeaser into the article card model for the match group mini card. Text fields
 * read the teaser on each access, and the title is styled for the current switcher competition. A
 * click builds a tracking model, records it, then opens article detail through the configured
 * opener. share() sends the title and link through a share intent.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.widget.ImageButton
import android.widget.ImageView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.helper.CardTitleStyleHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

/**
 * Miniature card about an article.
 */
internal class MiniCardArticleViewModelImpl(
    private val teaser: ContentTeaser,
    private val type: String? = null,
    private val editorsPickLabel: EditorsPickLabelViewModel? = null,
    private val grouped: Boolean = false,
    private val index: Int = 0,
    private val competitionId: String?
) : CardArticleViewModel {

    private val sponsorConfig: SRPSponsorConfigDataModel? = null
    private val ticketsOnly = false
    private val shareUrl: String? = null

    override val id: String get() = teaser.id

    override val competitionLabel: CompetitionLabelUiModel? = null

    val sponsorName: String? get() = sponsorConfig?.sponsorName

    override val sponsorLogo: String? get() = sponsorConfig?.imageUrl

    override val styledTitle: SpannableString
        get() {
            // Read on every access, so a changed switcher competition restyles the title the next
            // time it is read.
            val competition = UefaCoreConfiguration.current.switcherCompetition
            // The first non-null wins: alternate (short) headline, then headline, then full title.
            val title = teaser.primaryTitle ?: teaser.secondaryTitle ?: teaser.title.orEmpty()
            return CardTitleStyleHelper.styleTitle(competition, title.htmlToTrimmedText())
        }

    /**
     * A missing subtitle or section yields an empty string rather than null.
     */
    override val summary: String get() = teaser.subtitle.orEmpty()

    override val category: String get() = teaser.section.orEmpty()

    override fun share(context: Context) {
        // Tracking runs only when shareUrl is set, and its value replaces the screen-name
        // placeholder in the event label.
        shareUrl?.let {
            GlobalTrackerHelper.Share.trackShare(
                ShareTrackingDefinition(
                    "Share article - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", it),
                    "content"
                )
            )
        }

        // The shared text is the title and the web link joined by one space.
        val s = "${teaser.title.orEmpty()} ${teaser.webReference}"
        val c = context.getString(R.string.core_lib_share_app_chooser)
        context.startActivity(ShareHelper.createShareIntent(s, c))
    }

    override val description: String get() = teaser.webReference.orEmpty()


    override val onClickListener: (() -> Unit)?
        get() {
            // A Seasonal Message card gets no listener at all.
            if (type == "Seasonal Message")
                return null

            // Each read of the property returns a new lambda.
            return click@{
                // The tracking model is chosen in this order: editor's pick, then grouped card,
                // then the Eidos article card.
                val trackingModel: CardTrackingModel? = if (editorsPickLabel != null)
                    CardTrackingModelFactory.createEditorsPickArticleCard(teaser, null)
                else if (grouped) {
                    CardTrackingModel.Builder(teaser.id).apply {
                        name = "Article - ${teaser.title}"
                        category = "match grouped mini card"
                        index = this@MiniCardArticleViewModelImpl.index
                        // The brand comes from CardTrackingModelFactory.competition, not from this
                        // card's competitionId.
                        brand = CardTrackingModelFactory.competition.competitionId
                    }.build()
                } else {
                    // Takes the first non-null of the constructor, teaser and switcher competition
                    // ids; for example, a null constructor id with a teaser id set uses the
                    // teaser's.
                    val cardCompetitionId = competitionId ?: teaser.competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId
                    EidosCardsTracking.buildArticleCardTracking(
                        index = index,
                        competitionId = cardCompetitionId,
                        id = teaser.id,
                        title = teaser.title.orEmpty(),
                        scoreName = null,
                        assetName = sponsorConfig?.imageUrl
                    )
                }
                val builder = ArticleDetailParams.Builder().apply {
                    // Only the constructor competitionId goes to the detail screen, without the
                    // fallback used for tracking.
                    this.competitionId = this@MiniCardArticleViewModelImpl.competitionId
                }
                // In tickets mode the banner is hidden, and the article is addressed by the
                // tickets content's articleTag when there is one, else by the teaser id.
                if (ticketsOnly) {
                    builder.hideBanner = true
                    val tagContent = SettingsHelper.getContent(CoreContent.Type.TICKETS, competitionId)
                    val articleTag = tagContent?.articleTag
                    if (articleTag != null) {
                        builder.tag = articleTag
                    } else {
                        builder.articleId = teaser.id
                    }
                } else {
                    builder.articleId = teaser.id
                }
                // Tracking happens before the opener runs, and it still happens when build()
                // returns null and nothing opens.
                trackingModel?.let {
                    CardTracker.trackItemSelect(it)
                }
                builder.build()?.let { UefaCoreConfiguration.current.openers.articleDetailOpener.open(it) }
            }
        }

    /**
     * share() sends the article URL, so the button shows only when the teaser has one.
     */
    override fun showSharingButton(): Boolean = !teaser.webReference.isNullOrEmpty()

    override fun setupSharing(shareButton: ImageButton, image: ImageView) {
        // The button's own context starts the share chooser.
        shareButton.setOnClickListener { share(it.context) }
    }

    override fun editorsPick(): EditorsPickLabelViewModel? = editorsPickLabel

    /**
     * The teaser image; without one the card shows the placeholder of [MiniCardArticleImageLoader].
     */
    override fun image(theme: Theme): ImageLoader =
        object : com.bradara.android.core.component.ui.imageloader.PicassoImageLoader() {
            override fun loadInto(view: ImageView) {
                val url = teaser.imageUrl
                // A null URL draws the placeholder instead of calling Picasso.
                if (url == null) {
                    MiniCardArticleImageLoader().showPlaceholder(view)
                } else {
                    // fit with centerCrop scales the image to fill the view's measured size,
                    // cropping the overflow.
                    PicassoProvider.with(view.context)
                        .load(url)
                        .fit()
                        .centerCrop()
                        .into(view)
                }
            }
        }

    class MiniCardArticleImageLoader : PicassoImageLoader() {
        override fun showPlaceholder(view: ImageView) {
            // A plain rectangle filled with the placeholder background colour stands in for the
            // missing image.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            val backgroundColor = view.context.getColor(R.color.core_lib_card_article_background_placeholder)
            shape.setColor(backgroundColor)
            view.setImageDrawable(shape)
        }
    }
}
