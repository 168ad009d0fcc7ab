/*
 * A reusable article card built on ConstraintLayout. Each constructor inflates the view binding
 * into the card. bind() then fills the card from a CardArticleViewModel and a Theme: it starts the
 * article image load, draws the title, share button, sponsor logo and competition label in Compose
 * containers, and shows or hides the editor's pick. The image loader kept by bind() is the state
 * that unbind() later releases, so unbind() should run before the card is reused for another item.
 */
package com.bradara.android.core.component.ui.card.article

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.databinding.CardArticleViewBinding
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme

class CardArticleView : ConstraintLayout {

    /**
     * The three constructors run identical bodies, so a change must be made in all of them. The
     * foreground border is set only on API 23+, where View.setForeground is available.
     */
    constructor(context: Context) : super(context) {
        binding = CardArticleViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardArticleViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = CardArticleViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    /**
     * Assigned in every constructor before any other use. It is internal so that code in the same
     * module can reach the child views.
     */
    internal val binding: CardArticleViewBinding
    /**
     * This is null before the first bind, after unbind, and whenever item.image(theme) returns
     * null.
     */
    private var imageLoader: ImageLoader? = null

    fun bind(item: CardArticleViewModel, theme: Theme) {
        // When item.image(theme) returns null, no load starts and imageLoader becomes null, so
        // unbind has nothing to clean up.
        imageLoader = item.image(theme)?.apply {
            this.loadInto(binding.articleImage)
        }

        // A tap on the title calls performClick, which routes it through the card's own click
        // listener set further down.
        binding.articleTitleComposeContainer.setContent {
            UefaTheme(theme) {
                ArticleViewTitleComponent(
                    title = item.styledTitle.toString(),
                    onCLick = { this@CardArticleView.performClick() },
                    showShareButton = item.showSharingButton(),
                    onBindShareButton = { shareButton -> item.setupSharing(shareButton, binding.articleImage) }
                )
            }
        }

        binding.articleSrpSponsor.setContent {
            UefaTheme(theme) {
                when {
                    // A null or empty sponsor logo renders nothing. Any other value is loaded by
                    // Coil into a 50 by 28 dp image.
                    item.sponsorLogo.isNullOrEmpty() -> {}
                    else -> {
                        Image(
                            painter = rememberCoilPainter(
                                request = item.sponsorLogo
                            ),
                            modifier = Modifier.height(28.dp).width(50.dp),
                            contentDescription = null,
                        )
                    }
                }
            }
        }

        // The callback is read at click time, so a null onClickListener makes the click do
        // nothing.
        setOnClickListener { item.onClickListener?.invoke() }
        // Visibility is set in both branches, so a reused card never keeps the editor's pick from
        // an earlier item.
        item.editorsPick()?.let {
            binding.editorsPickView.visibility = View.VISIBLE
            binding.editorsPickView.bind(it)
        } ?: run {
            binding.editorsPickView.visibility = View.GONE
        }

        // A null label model hides the container.
        item.competitionLabel?.let {
            // New label content is set only when the label is shown.
            if (it.shouldDisplayCompetitionLabel) {
                binding.competitionLogoComposeContainer.visibility = View.VISIBLE
                binding.competitionLogoComposeContainer.setContent {
                    UefaTheme(theme) {
                        CompetitionLabel(it.competitionLogo, it.competitionName)
                    }
                }
            } else {
                binding.competitionLogoComposeContainer.visibility = View.GONE
            }
        } ?: run {
            binding.competitionLogoComposeContainer.visibility = View.GONE
        }
    }

    fun unbind() {
        // The image view passed here is the same one the loader filled in bind.
        imageLoader?.cleanup(binding.articleImage)

        // Clearing the reference makes a second unbind call do nothing.
        imageLoader = null
        setOnClickListener(null)
    }
}
