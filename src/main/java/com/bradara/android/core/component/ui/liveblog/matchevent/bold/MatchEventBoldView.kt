/*
 * Renders one match event as a ConstraintLayout, with its children inflated from a view binding.
 * Each call to `bind` reads a MatchEventBoldViewModel and a theme, then sets each section in
 * order: background, top divider, image, title row, comment, two player slots and footer. Every
 * section is shown or hidden according to whether the view model supplies its data, and hidden
 * sections are unbound or disposed, so a reused view can be bound to another event. The image slot
 * and the footer are Compose views filled by the private composables at the end. A gallery tap
 * goes back to the view model's `configure`, and a like or dislike tap goes to the caller's
 * callback.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.databinding.MatchEventBoldViewBinding
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.toStyledText
import com.bradara.uel.R
import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.core.component.ui.compose.gallery.GalleryCompositionComponent
import com.bradara.android.core.component.ui.compose.liveblog.EditorialPostFooter
import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModel
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme

class MatchEventBoldView(context: Context) : ConstraintLayout(context) {

    /**
     * Passing `this` as parent attaches the inflated children directly to this layout.
     */
    val binding = MatchEventBoldViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keeps the footer composition across detach and reattach, and releases it only when the
        // view tree's lifecycle is destroyed. `bind` also disposes it whenever the footer is
        // hidden.
        binding.footer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Every section sets its visibility in both branches, so nothing from an earlier event remains
     * after a rebind.
     */
    fun bind(
        viewModel: MatchEventBoldViewModel,
        theme: Theme,
        onOpenFull: (Int, View?, View?) -> Unit,
        onProChoiceButtonClick: (LikeDislikeButtonData, String) -> Unit,
        environment: Environment
    ) {
        val isHighlighted = viewModel.isHighlighted
        val ticker = theme.colors
        // Highlighted events take the brand highlight colour. All others take the elevation
        // background.
        binding.root.setBackgroundColor(
            if (isHighlighted) ticker.brand.highlight.toArgb() else ticker.elevation.background.toArgb()
        )
        binding.boldViewDividerTop.visibility =
            if (viewModel.isCommentVisible) View.VISIBLE else View.GONE

        // No image data hides the slot entirely.
        viewModel.getImageData(environment).also { imageData ->
            binding.boldImageComposeView.apply {
                if (imageData != null) {
                    visibility = View.VISIBLE
                    // The same ComposeView serves both kinds of image, so each branch resets the
                    // layout params left behind by the other.
                    if (imageData is GalleryMatchImageData) {
                        // The gallery needs two photos or more; with fewer the slot is hidden.
                        if (imageData.listPhotos.size < 2) visibility = View.GONE
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Clears any ratio a previous single image set, so the gallery fills
                            // the slot.
                            dimensionRatio = null
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }.also { layoutParams = it }
                        setContent { imageData.showGallery(theme, viewModel, this@MatchEventBoldView) }
                    } else if (imageData is SingleMatchImageData) {
                        val aspectRatioImageViewModel = imageData.aspectRatioImageViewModel
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // With both sides at MATCH_CONSTRAINT, ConstraintLayout sizes the slot
                            // from its constraints and this ratio.
                            dimensionRatio = aspectRatioImageViewModel.aspectRatio
                            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        }.also { layoutParams = it }
                        setContent { aspectRatioImageViewModel.showSingleImage(theme) }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        viewModel.titleViewModel.also { titleViewModel ->
            val (mainColor, secondColor) = if (titleViewModel.showIcon) {
                Pair(
                    ticker.neutrals.inverse.toArgb(),
                    ticker.neutrals.inverse.toArgb()
                )
            } else {
                Pair(
                    ticker.neutrals.primary.toArgb(),
                    ticker.neutrals.secondary.toArgb()
                )
            }
            binding.boldViewTitle.binding.minuteView.binding.minute.setTextColor(secondColor)
            binding.boldViewTitle.binding.minuteView.binding.injuryTime.setTextColor(secondColor)
            binding.boldViewTitle.binding.titleTextView.setTextColor(mainColor)
            binding.boldViewTitle.binding.titleTextView.text = titleViewModel.titleText.toStyledText(
                binding.boldViewTitle.context,
                theme.typography.heading
            )
            val iconRes = titleViewModel.iconRes
            if (iconRes != null) {
                binding.boldViewTitle.binding.icon.visibility = View.VISIBLE
                binding.boldViewTitle.binding.icon.setImageResource(
                    iconRes
                )
            } else {
                binding.boldViewTitle.binding.icon.visibility = View.GONE
            }
            // With a loader, the logo is shown and the loader draws its placeholder into it.
            if (titleViewModel.logoLoader != null) {
                binding.boldViewTitle.imageLoader = titleViewModel.logoLoader
                binding.boldViewTitle.binding.titleLogo.visibility = View.VISIBLE
                binding.boldViewTitle.imageLoader?.showPlaceholder(binding.boldViewTitle.binding.titleLogo)
            } else {
                binding.boldViewTitle.binding.titleLogo.visibility = View.GONE
                // The previous loader clears the logo view, which can only happen before the
                // loader reference is set to null on the next line.
                binding.boldViewTitle.imageLoader?.clear(binding.boldViewTitle.binding.titleLogo)
                binding.boldViewTitle.imageLoader = null
            }
            // The small spacing sets the icon margins when there is no minute. The base spacing
            // sets the title's start margin when there is one.
            val dimens = binding.boldViewTitle
                .context
                .resources
                .getDimensionPixelSize(R.dimen.spacing_s)
            val bigMargin = binding.boldViewTitle
                .context
                .resources
                .getDimensionPixelSize(R.dimen.base_spacing)

            // With a minute, the icon starts at the divider and the title follows the icon with
            // the larger margin. Without one, the icon sits between the row start and the divider,
            // and the title follows the divider.
            titleViewModel.minuteViewModel.also { minuteViewModel ->
                if (minuteViewModel != null) {
                    binding.boldViewTitle.binding.minuteView.visibility = View.VISIBLE
                    binding.boldViewTitle.binding.minuteView.bind(minuteViewModel)
                    binding.boldViewTitle.setConstraints(
                        view = binding.boldViewTitle.binding.icon,
                        startId = binding.boldViewTitle.binding.minuteTitleDivider.id
                    )
                    binding.boldViewTitle.setConstraints(
                        view = binding.boldViewTitle.binding.titleTextView,
                        startToEndId = binding.boldViewTitle.binding.icon.id,
                        endId = binding.boldViewTitle.binding.titleLogo.id,
                        startMargin = bigMargin
                    )
                } else {
                    binding.boldViewTitle.binding.minuteView.visibility = View.GONE
                    binding.boldViewTitle.setConstraints(
                        view = binding.boldViewTitle.binding.icon,
                        startId = binding.boldViewTitle.binding.root.id,
                        endId = binding.boldViewTitle.binding.minuteTitleDivider.id,
                        startMargin = dimens,
                        endMargin = dimens
                    )
                    binding.boldViewTitle.setConstraints(
                        view = binding.boldViewTitle.binding.titleTextView,
                        startToEndId = binding.boldViewTitle.binding.minuteTitleDivider.id,
                        endId = binding.boldViewTitle.binding.titleLogo.id
                    )
                }
            }
        }

        // The comment section is shown only when the view model builds a comment model for this
        // theme.
        viewModel.getCommentViewModel(theme).also { commentViewModel ->
            if (commentViewModel != null) {
                binding.boldViewText.visibility = View.VISIBLE
                binding.boldViewText.bind(commentViewModel, theme, environment)
            } else {
                binding.boldViewText.visibility = View.GONE
            }
        }

        val primaryPlayerDetails = viewModel.primaryPlayerDetails
        val secondaryPlayer = viewModel.secondaryPlayerDetails

        binding.primaryPlayerDetails.also { playerDetails ->
            if (primaryPlayerDetails != null) {
                playerDetails.visibility = View.VISIBLE
                playerDetails.bind(primaryPlayerDetails, theme)
            } else {
                // Unbinds before hiding, because a reused view may still hold a previous player.
                playerDetails.unbind()
                playerDetails.visibility = View.GONE
            }
        }
        // The secondary player shows only when a primary player is also present.
        binding.secondaryPlayerDetails.also { playerDetails ->
            if (primaryPlayerDetails != null && secondaryPlayer != null) {
                playerDetails.visibility = View.VISIBLE
                playerDetails.bind(secondaryPlayer, theme)
            } else {
                playerDetails.unbind()
                playerDetails.visibility = View.GONE
            }
        }

        // The footer appears only for highlighted events whose footer text is non-empty.
        val footerEnabled = viewModel.isHighlighted
        val likeDislikeInfo = viewModel.likeDislikeInfo
        val footer = viewModel.footerText
        // This is true only for the LIKE state with zero likes. Missing like info gives false.
        val shouldShowProChoice = likeDislikeInfo?.let {
            it.currentState == LikeDislikeButtonData.State.LIKE && it.likes == 0
        } ?: false
        val footerIsEmpty = footer.isNullOrEmpty()
        binding.footer.also { footerComposeView ->
            if (!footerIsEmpty && footerEnabled) {
                // For example, LIKE with 0 likes gives 1, and LIKE with 5 likes stays 5. Without
                // like info, `data` is null and the footer's like and dislike taps do nothing.
                val data = if (likeDislikeInfo !== null) {
                    LikeDislikeButtonData(
                        // A liked post without a counted like still shows one like
                        likes = if (shouldShowProChoice) 1 else likeDislikeInfo.likes,
                        likeLottieAnimationResId = likeDislikeInfo.likeLottieAnimationResId,
                        currentState = likeDislikeInfo.currentState,
                        postId = likeDislikeInfo.postId
                    )
                } else {
                    null
                }
                footerComposeView.visibility = View.VISIBLE
                footerComposeView.setContent { bindFooter(theme, footer, onOpenFull, onProChoiceButtonClick, data) }
            } else {
                footerComposeView.visibility = View.GONE
                // Disposes the hidden footer's composition rather than keeping it until the
                // lifecycle ends.
                footerComposeView.disposeComposition()
            }
        }
    }

}

/** The event's photos; a tap opens the gallery at that photo. */
@Composable
private fun GalleryMatchImageData.showGallery(theme: Theme, viewModel: MatchEventBoldViewModel, view: View) {
    // Repeats the view-side check, so a gallery with fewer than two photos draws nothing even if
    // composed.
    if (listPhotos.size < 2) return
    ProvideUefaTheme(theme) {
        // The tapped value is passed as `configure`'s index, along with the same photos and
        // sponsor.
        GalleryCompositionComponent(data = listPhotos, onImageClick = { viewModel.configure(view.context, it, listPhotos, sponsorData) })
    }
}

/** The event's image, filling the slot whose ratio the bind sets. */
@Composable
private fun AspectRatioImageViewModel.showSingleImage(theme: Theme) {
    // The factory creates a centre-cropped ImageView once. `update` runs on each recomposition and
    // has the model's loader draw into it. With no loader, the view stays blank.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { imageLoader?.showPlaceholder(it) },
        modifier = Modifier.fillMaxSize(),
    )
}

/** The event's time, and its likes when it takes reactions. */
@Composable
private fun bindFooter(
    theme: Theme,
    footer: String?,
    onOpenFull: (Int, View?, View?) -> Unit,
    onProChoiceButtonClick: (LikeDislikeButtonData, String) -> Unit,
    data: LikeDislikeButtonData?,
) {
    ProvideUefaTheme(theme) {
        // A like tap copies `data` with the reported like count and the LIKE state. A dislike tap
        // sets DISLIKE and keeps the count.
        EditorialPostFooter(
            publicationTimeText = footer.orEmpty(),
            data = data,
            textColor = theme.colors.neutrals.text03,
            secondaryColor = theme.colors.neutrals.text02,
            onLikeClick = { postId, likes ->
                data?.let { onProChoiceButtonClick(it.copy(likes = likes, currentState = LikeDislikeButtonData.State.LIKE), postId) }
            },
            onDislikeClick = { postId ->
                data?.let { onProChoiceButtonClick(it.copy(currentState = LikeDislikeButtonData.State.DISLIKE), postId) }
            },
        )
    }
}
