/*
 * Hosts a Compose editorial carousel inside a RecyclerView card. The card data is not read: the
 * title comes from the store's translations, and article clicks are sent to the listener. Content
 * is set on each load and the composition is disposed when the holder is recycled.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEditorialCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.ui.shared.editorial.EditorialCarousel

class EditorialCardViewHolder(
    private val binding: UclfantasyLayoutOvEditorialCardBinding,
    private val store: Store,
    private val viewModelStoreOwner: ViewModelStoreOwner?
) : BaseCardsViewHolder<Card>(binding.root) {

    override fun onRecycled() {
        super.onRecycled()
        // Releases the composition so a recycled view does not keep the old content running.
        binding.composeView.disposeComposition()
    }

    override fun load(data: Card) {
        // Set only when an owner was supplied, which gives composables in the carousel access to
        // that ViewModel store.
        viewModelStoreOwner?.let {
            binding.composeView.setViewTreeViewModelStoreOwner(it)
        }
        binding.composeView.setContent {
            EditorialCarousel(
                title = store.getTranslation("editorial_card_carousel_title") { "Fantasy news & tips" },
                openArticles = { listener?.onViewMoreArticlesClick() },
                openArticle = { articleId -> listener?.onViewArticleClick(articleId) },
            )
        }
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) = UclfantasyLayoutOvEditorialCardBinding.inflate(layoutInflater, parent, false)
    }
}
