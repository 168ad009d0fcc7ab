/*
 * A fixed-size mini card showing an article title and image. Each constructor inflates the binding
 * into this layout and sets the mini-card size params. bind fills the title, loads the
 * theme-dependent image and wires clicks, and unbind clears them. The image loader is kept in a
 * field so that unbind cleans up the loader bind started.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.databinding.MinicardArticleViewBinding
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme

class MiniCardArticleView: ConstraintLayout {
    private val binding: MinicardArticleViewBinding
    /**
     * Null until bind runs, and only set again by the next bind.
     */
    private var imageLoader: ImageLoader? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this as parent attaches the inflated views directly to this card.
        binding = MinicardArticleViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    constructor(context: Context) : super(context) {
        binding = MinicardArticleViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = MinicardArticleViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    fun bind(viewModel: CardArticleViewModel, theme: Theme) {
        binding.title.text = viewModel.styledTitle
        imageLoader = viewModel.image(theme)
        imageLoader?.loadInto(binding.image)
        // The safe call turns a click with no article listener into a no-op, but the card still
        // becomes clickable.
        setOnClickListener { viewModel.onClickListener?.invoke() }
    }

    fun unbind() {
        binding.title.text = null
        // The field keeps the loader, so a later bind replaces it.
        imageLoader?.cleanup(binding.image)
        // This removes the listener but leaves the view clickable.
        setOnClickListener(null)
    }
}
