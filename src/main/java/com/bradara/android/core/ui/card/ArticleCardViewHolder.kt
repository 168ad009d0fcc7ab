package com.bradara.android.core.ui.card

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModelImpl
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCardComponent
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * Hosts the article card in a bare ComposeView, so it has no R.id.cardView and the inherited
 * cardView is null.
 */
class ArticleCardViewHolder(
    val composeView: ComposeView
) : FeedItemTeaserCardViewHolder(composeView) {

    /**
     * The composition is disposed only when the view tree's lifecycle is destroyed, not when the
     * view is detached. A recycled holder therefore keeps its composition between binds.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * A new view model is built on every bind. The click lambdas capture that bind's model, so a
     * recycled holder never acts on the previous item.
     */
    fun bind(contentTeaser: ContentTeaser, type: String, editorsPickLabel: EditorsPickLabelViewModelImpl?, theme: Theme) {
        val viewModel = MiniCardArticleViewModelImpl(
            contentTeaser,
            type,
            editorsPickLabel
        )
        // Only cachedImage is filled from the teaser, image is left null, and isVideo is always
        // false on this card.
        val uiModel = ArticleCardUiModel(
            id = viewModel.id,
            title = viewModel.styledTitle.toString(),
            contentTeaserType = contentTeaser.type,
            image = null,
            cachedImage = contentTeaser.image,
            sponsorLabel = viewModel.sponsorName,
            sponsorLogo = viewModel.sponsorLogo,
            isVideo = false,
            eidosUniqueId = contentTeaser.uniqueId
        )

        // setContent replaces the previous bind's content rather than adding to it.
        composeView.setContent {
            ProvideUefaTheme(theme) {
                ArticleCardComponent(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.large,
                        top = 0.dp,
                        end = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.medium
                    ),
                    uiModel = uiModel,
                    onShareClick = { viewModel.share(context) },
                    onCardTap = { viewModel.onClickListener?.invoke() }
                )
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): ArticleCardViewHolder {
            // The parent only supplies the context. The ComposeView is not attached and gets no
            // layout params here.
            return ArticleCardViewHolder(
                ComposeView(parent.context)
            )
        }
    }
}
