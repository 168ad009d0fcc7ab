/*
 * Renders one match reporter comment as a ConstraintLayout. init inflates the layout and gathers
 * its children into a binding. bind then fills those children from a
 * MatchReporterCommentViewModel: tags, body text, an article card, a video card, a stack of media
 * and commentary items, the reporter header, a footer with likes and a star reporter side bar.
 * Compose sections are filled with setContent through the private composables at the end of the
 * file, each wrapped in the given Theme. bind sets every section's visibility on each call, so the
 * view can be bound again to another comment, and setStarReporterIcon must run before bind for its
 * icon to be used.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.component.ui.databinding.MatchReporterCommentContainerViewBinding
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.SingleMatchImageData
import com.bradara.android.core.component.ui.liveblog.reporter.commentary.MatchReporterCommentaryView
import com.bradara.android.core.component.ui.liveblog.reporter.commentary.MatchReporterCommentaryViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.header.MatchReporterHeaderView
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.loader.drawable.DrawableImageLoader
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.toSpannedHtmlWithDefaultColor
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.uel.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.compose.liveblog.EditorialPostFooter
import com.bradara.android.core.component.ui.compose.gallery.GalleryCompositionComponent
import com.bradara.android.core.component.ui.compose.tag.TagButton
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCardComponent
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

class MatchReporterCommentContainerView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    /**
     * Assigned once in init from the inflated children; every section bind touches is reached
     * through it.
     */
    private val binding: MatchReporterCommentContainerViewBinding

    /**
     * Stores the icon on the header view; bind reads it back only for star reporters, falling back
     * to ic_technical_observer when it is null.
     */
    fun setStarReporterIcon(
        @DrawableRes iconRes: Int?,
    ) {
        binding.header.starReporterIcon = iconRes
    }

    fun bind(
        viewModel: MatchReporterCommentViewModel,
        tagDefinitions: List<TagDefinition>,
        theme: Theme,
        sponsor: Sponsor?,
        onLikeDislikeClick: (String, LikeDislikeButtonData.State, Int) -> Unit,
        onShareClick: (Context, String) -> Unit,
    ) {
        // Keeps the order of tagDefinitions and drops every definition whose key the post does not
        // list.
        val allowedTags = tagDefinitions.filter { tag -> tag.key in viewModel.tags }
        binding.root.setBackgroundColor(theme.colors.elevation.elevation02.toArgb())

        if (allowedTags.isNotEmpty()) {
            binding.tags.isVisible = true
            binding.tags.setContent { addTags(allowedTags) }
        } else {
            binding.tags.isVisible = false
            // An empty composition replaces tags left from an earlier bind, since the view may be
            // reused.
            binding.tags.setContent {}
        }

        binding.title.isVisible = !viewModel.body.isNullOrEmpty()
        viewModel.body?.let { body ->
            if (body.isNotEmpty()) {
                binding.title.apply {
                    text = body
                    isVisible = true
                    // The body sits spacing_s below the tags row when tags are shown, and
                    // spacing_l from the top otherwise.
                    val layoutParams = (layoutParams as LayoutParams)
                    layoutParams.topMargin = if (allowedTags.isNotEmpty()) {
                        resources.getDimensionPixelOffset(R.dimen.spacing_s)
                    } else {
                        resources.getDimensionPixelOffset(R.dimen.spacing_l)
                    }
                }
            }
        }

        val article = viewModel.article
        if (article != null) {
            with(article) {
                // The card's background image is the sponsor's logo URL, and its title is the
                // styled title flattened to plain text; when an article is present the footer is
                // hidden further down.
                val articleCardUiModel = ArticleCardUiModel(
                    id = id,
                    title = styledTitle.toString(),
                    backgroundImageUrl = sponsor?.logoUrl,
                    competitionLabelUiModel = competitionLabel,
                    shareLink = null,
                    sponsorLogoUrl = sponsorLogo,
                    sponsorName = sponsor?.name,
                    isTicketingArticle = false,
                    subType = null
                )
                binding.article.apply {
                    isVisible = true
                    setContent {
                        addArticle(
                            theme,
                            articleCardUiModel,
                            article,
                            this@MatchReporterCommentContainerView
                        )
                    }
                }
            }
        } else {
            binding.article.isGone = true
        }

        val video = viewModel.video
        if (video != null) {
            with(video) {
                binding.video.apply {
                    isVisible = true
                    val videoAsset = videoAsset
                    // Not playing gives a two-line title, playing gives three.
                    val hasAccessibilityDataDefined = !isPlaying
                    // A given sponsor always wins. Without one, a config is built from
                    // accessibilityText and label only when both are non-null, otherwise the card
                    // gets no sponsor logo or name.
                    val sponsorConfigDataModel = when {
                        sponsor != null -> SRPSponsorConfigDataModelImpl(
                            sponsor.logoUrl,
                            sponsorName = sponsor.name
                        )
                        else -> accessibilityText?.let { text ->
                            label?.let { labelText -> SRPSponsorConfigDataModelImpl(text, sponsorName = labelText) }
                        }
                    }
                    val title = VideoTitleUiModel(
                        title = spannableTitle.toString(),
                        titleMaxLines = if (hasAccessibilityDataDefined) 2 else 3,
                        showLoginButton = showLogin(),
                        loginButtonIcon = loginButtonIcon(),
                    )
                    // The card id is the video's own title (this@with), not the comment's title;
                    // the duration is passed only when showDuration() is true.
                    val videoCardUiModel = VideoCardUiModel(
                        id = this@with.title,
                        videoTitleModel = title,
                        isPlaying = isPlaying,
                        videoAsset = videoAsset,
                        videoDuration = duration.takeIf { showDuration() },
                        isLocked = !isUnlocked,
                        subType = subTypeAsString,
                        showTitle = showTitle(),
                        competitionLabelUiModel = null,
                        sponsorLogoUrl = sponsorConfigDataModel?.logoUrl,
                        sponsorName = sponsorConfigDataModel?.name,
                    )
                    setContent {
                        addVideo(theme, videoCardUiModel, video, this@MatchReporterCommentContainerView)
                    }
                }
            }
        } else {
            binding.video.isGone = true
        }

        if (viewModel.items.isNotEmpty()) {
            binding.bodyContainerCompose.apply {
                isVisible = true
                // Clears views added by an earlier bind; without it a reused view would stack
                // items from several posts.
                removeAllViews()
                // True when more than one item is an image, gallery or commentary, or when the
                // post has body text or shown tags. Example: a lone image with no body and no tags
                // gives count 1 and false, so it gets no top padding; the same image under body
                // text gives true.
                val someAreMedia = viewModel.items.count {
                    it is SingleMatchImageData || it is GalleryMatchImageData || it is MatchReporterCommentaryViewModel
                } > 1 || !(viewModel.body.isNullOrEmpty() && allowedTags.isEmpty())

                viewModel.items.forEachIndexed { index, item ->
                    val view = when (item) {
                        is SingleMatchImageData -> ComposeView(context).apply {
                            id = View.generateViewId()
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            setContent {
                                getSingleImageView(
                                    item,
                                    viewModel,
                                    sponsor,
                                    theme,
                                    someAreMedia
                                )
                            }
                        }

                        is GalleryMatchImageData -> ComposeView(context).apply {
                            id = View.generateViewId()
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            setContent {
                                getGalleryView(
                                    theme,
                                    someAreMedia,
                                    item,
                                    viewModel,
                                    this@MatchReporterCommentContainerView
                                )
                            }
                        }

                        is MatchReporterCommentaryViewModel -> MatchReporterCommentaryView(context).apply {
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT,
                            )
                            id = View.generateViewId()
                            val model = viewModel.items[index] as MatchReporterCommentaryViewModel
                            // The margin choice below uses spacing_l only when a commentary is the
                            // first of two or more items and there are neither tags nor body;
                            // every other case uses spacing_s.
                            val isCommentaryInFirstPosition = viewModel.items.size > 1 &&
                                    viewModel.items[DEFAULT_INDEX] is MatchReporterCommentaryViewModel
                            val hasBody = !viewModel.body.isNullOrEmpty()
                            with(binding) {
                                val marginStart =
                                    if (isCommentaryInFirstPosition && allowedTags.isEmpty() && !hasBody) {
                                        R.dimen.spacing_l
                                    } else {
                                        R.dimen.spacing_s
                                    }
                                val layoutParams =
                                    (text.layoutParams as LayoutParams)
                                // Applies the commentary model's movement method and its text,
                                // turned from HTML into spans with the theme's link style, to the
                                // text view reached as text here, and sets that view's top margin
                                // from the chosen dimension.
                                text.movementMethod = model.movementMethod
                                text.text = model.text.toSpannedHtmlWithDefaultColor(
                                    context,
                                    urlStyle = theme.typography.urlStyle
                                )
                                layoutParams.topMargin = resources.getDimensionPixelSize(marginStart)
                            }
                        }

                        else -> null
                    }

                    // Items of any type other than the three above give null and are skipped
                    // without a view.
                    view?.let { addView(it) }
                }
            }
        } else {
            binding.bodyContainerCompose.isGone = true
        }

        val headerModel = viewModel.header
        with(binding.header) {
            if (headerModel != null) {
                isVisible = true
                val primaryTextColor = theme.colors.neutrals.text01.toArgb()
                val secondaryTextColor: Int
                val placeholderTint: Int

                // Star reporters get text02 for the role, the brand secondary01 tint and the
                // stored star icon as club logo; other reporters get text03, ui04 and the header
                // model's own club logo loader.
                if (headerModel.isStarReporter) {
                    secondaryTextColor = theme.colors.neutrals.text02.toArgb()
                    placeholderTint = theme.colors.brand.secondary01.toArgb()
                    this.clubLogoLoader = DrawableImageLoader(
                        starReporterIcon ?: R.drawable.ic_technical_observer
                    )
                } else {
                    secondaryTextColor = theme.colors.neutrals.text03.toArgb()
                    placeholderTint = theme.colors.neutrals.ui04.toArgb()
                    this.clubLogoLoader = headerModel.clubLogoLoader
                }

                // The placeholder tint depends on star status: brand secondary01 for a star
                // reporter, ui04 otherwise.
                imageLoader = headerModel.getImageLoaderFor(placeholderTint)
                // Shows the placeholder in the header's image view at once; the role, name and
                // club logo follow the same bind.
                imageLoader?.showPlaceholder(binding.image)
                binding.name.apply {
                    text = headerModel.name()
                    setTextColor(primaryTextColor)
                }

                with(binding.role) {
                    text = headerModel.role
                    setTextColor(secondaryTextColor)
                }

                with(binding.clubLogo) {
                    // The club logo is hidden when there is no loader; with a star reporter a
                    // loader is always set.
                    isVisible = clubLogoLoader != null
                    clubLogoLoader?.showPlaceholder(this)
                }

                // With at least one item, the header gets a spacing_m bottom margin when the first
                // item is not a commentary, and no margin when it is.
                if (viewModel.items.firstOrNull() != null) {
                    val isCommentaryInFirstPosition =
                        viewModel.items[DEFAULT_INDEX] !is MatchReporterCommentaryViewModel
                    (layoutParams as LayoutParams)
                        .apply {
                            bottomMargin = if (isCommentaryInFirstPosition) {
                                context.resources.getDimensionPixelOffset(R.dimen.spacing_m)
                            } else {
                                0
                            }
                        }
                }
            } else {
                // Without a header model, images held by the header are cleared before it is
                // hidden, so a reused view shows no stale reporter.
                clearImages()
                isGone = true
            }
        }

        val title = viewModel.title
        val hasArticle = viewModel.article != null
        val isLiked = viewModel.likeInfo?.currentState == LikeDislikeButtonData.State.LIKE
        // Example: state LIKE with 0 likes shows 1 in the button; LIKE with 5 shows 5; any other
        // state shows the stored count.
        val hasNoLikesAndIsLiked = isLiked && viewModel.likeInfo?.likes == 0
        // The footer shows only when there is a non-empty title and no article card. When hidden,
        // its composition is disposed, not just hidden.
        if (title.isNullOrEmpty() || hasArticle) {
            with(binding.footer) {
                isGone = true
                disposeComposition()
            }
        } else {
            // Without likeInfo the footer gets null data and shows the time alone.
            val likeDislikeButtonData = viewModel.likeInfo?.let { likeInfo ->
                LikeDislikeButtonData(
                    likes = if (hasNoLikesAndIsLiked) 1 else likeInfo.likes,
                    likeLottieAnimationResId = likeInfo.likeLottieAnimationResId,
                    currentState = likeInfo.currentState,
                    postId = likeInfo.postId
                )
            }
            with(binding.footer) {
                isVisible = true
                setContent {
                    addFooter(
                        theme,
                        title,
                        onLikeDislikeClick,
                        onShareClick,
                        likeDislikeButtonData
                    )
                }
            }
        }

        // The coloured side bar marks star reporters only; a missing header counts as not starred.
        binding.ambassadorVerticalIndicator.apply {
            if (viewModel.header?.isStarReporter == true) {
                setBackgroundColor(theme.colors.brand.secondary01.toArgb())
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    companion object {
        /**
         * Index of the first item, checked for commentary both when placing commentary text and
         * when setting the header's bottom margin.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Each child is looked up by id in the inflated layout. A missing one throws a
     * NullPointerException naming its resource, so the layout must keep all eight ids.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.match_reporter_comment_container_view, this)
        val ambassadorVerticalIndicator: View =
            ViewBindings.findChildViewById<View>(this, R.id.ambassador_vertical_indicator)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources
                            .getResourceName(R.id.ambassador_vertical_indicator)
                    )
                )
        val article: ComposeView = ViewBindings.findChildViewById<ComposeView>(this, R.id.article)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.article))
            )
        val bodyContainer: LinearLayoutCompat =
            ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.body_container_compose)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources
                            .getResourceName(R.id.body_container_compose)
                    )
                )
        val footer: ComposeView = ViewBindings.findChildViewById<ComposeView>(this, R.id.footer)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.footer))
            )
        val header: MatchReporterHeaderView =
            ViewBindings.findChildViewById<MatchReporterHeaderView>(this, R.id.header)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(R.id.header))
                )
        val tags: ComposeView = ViewBindings.findChildViewById<ComposeView>(this, R.id.tags)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.tags))
            )
        val title: TextView = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.title))
            )
        val video: ComposeView = ViewBindings.findChildViewById<ComposeView>(this, R.id.video)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.video))
            )
        binding = MatchReporterCommentContainerViewBinding(
            this,
            ambassadorVerticalIndicator,
            article,
            bodyContainer,
            footer,
            header,
            tags,
            title,
            video,
        )
        // Full width and content height, so the view fits a vertical list without a parent setting
        // its size.
        setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The footer's composition lives until the view tree's lifecycle is destroyed, not only
        // until the view is detached.
        footer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}

// The rows' composables, each in the blog's competition theme.

@Composable
private fun addTags(tags: List<TagDefinition>) {
    // Tags sit in one row, 8dp apart, in the given order.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { tags.forEach { TagButton(it) } }
}

@Composable
private fun addArticle(theme: Theme, model: ArticleCardUiModel, article: CardArticleViewModel, view: View) {
    ProvideUefaTheme(theme) {
        // Share uses the host view's context; a tap does nothing when the article has no click
        // listener.
        ArticleCardComponent(data = model, onShareClick = { article.share(view.context) }, onClick = { article.onClickListener?.invoke() })
    }
}

@Composable
private fun addVideo(theme: Theme, model: VideoCardUiModel, video: CardVideoViewModel, view: View) {
    ProvideUefaTheme(theme) {
        // A tap is forwarded to the video's click listener with the host view as the clicked view.
        VideoCardComposeComponent(model = model, onCardClicked = { video.clickListener().onClick(view) })
    }
}

/** The image opens in the gallery, alone (as createGalleryView's); spaced from the post's other items when it has some. */
@Composable
private fun getSingleImageView(
    item: SingleMatchImageData,
    viewModel: MatchReporterCommentViewModel,
    sponsor: Sponsor?,
    theme: Theme,
    someAreMedia: Boolean,
) {
    // The context is read during composition because the click lambda below cannot read
    // composition locals.
    val context = LocalContext.current
    ProvideUefaTheme(theme) {
        Image(
            painter = rememberCoilPainter(item.imageUrl),
            contentDescription = item.caption,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (someAreMedia) UefaTheme.sizes.spacing.small else 0.dp)
                .clickable {
                    // The gallery gets a one-photo list opened at position 0 and no sponsor data.
                    val photo = GalleryPhotoItem(item.photoId, item.imageUrl, item.caption)
                    viewModel.openGallery(context, 0, listOf(photo), null)
                },
        )
    }
}

/** A gallery of two photos or more; a tap opens the gallery at that photo. */
@Composable
private fun getGalleryView(
    theme: Theme,
    someAreMedia: Boolean,
    item: GalleryMatchImageData,
    viewModel: MatchReporterCommentViewModel,
    view: View,
) {
    // Galleries with fewer than two photos render nothing.
    if (item.listPhotos.size < 2) return
    ProvideUefaTheme(theme) {
        GalleryCompositionComponent(
            modifier = Modifier.padding(top = if (someAreMedia) UefaTheme.sizes.spacing.small else 0.dp),
            data = item.listPhotos,
            onImageClick = { viewModel.openGallery(view.context, it, item.listPhotos, item.sponsorData) },
        )
    }
}

/** The post's time, and its likes when it takes reactions. */
@Composable
private fun addFooter(
    theme: Theme,
    title: String,
    onLikeDislikeClick: (String, LikeDislikeButtonData.State, Int) -> Unit,
    onShareClick: (Context, String) -> Unit,
    data: LikeDislikeButtonData?,
) {
    ProvideUefaTheme(theme) {
        EditorialPostFooter(
            publicationTimeText = title,
            data = data,
            textColor = theme.colors.neutrals.text03,
            secondaryColor = theme.colors.neutrals.text02,
            onLikeClick = { postId, likes -> onLikeDislikeClick(postId, LikeDislikeButtonData.State.LIKE, likes) },
            onDislikeClick = { postId -> onLikeDislikeClick(postId, LikeDislikeButtonData.State.DISLIKE, data?.likes ?: 0) },
        )
    }
}
