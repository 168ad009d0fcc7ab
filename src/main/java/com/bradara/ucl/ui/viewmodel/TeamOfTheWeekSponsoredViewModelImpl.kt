/*
 * Builds a sponsored teaser card for an article. The factory loads a background and a logo, then
 * wraps the logo, call-to-action text and a click handler in a base sponsored model. It returns a
 * data class that pairs that model with the background. The result is both a feed teaser and a
 * sponsored-card model.
 */
package com.bradara.ucl.ui.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.simple.BaseCardSponsoredViewModel
import com.bradara.android.core.component.ui.card.simple.CardSponsoredViewModel
import com.bradara.android.core.component.ui.sponsored.BaseCardSponsoredViewModelImpl
import com.bradara.android.core.rest.model.feeditem.BaseTeaser
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.ucl.R

@StabilityInferred(parameters = 0)
data class TeamOfTheWeekSponsoredViewModelImpl(
    override val background: Drawable,
    override val baseSponsoredViewModel: BaseCardSponsoredViewModel
) : BaseTeaser(), CardSponsoredViewModel {

    companion object {

        @JvmStatic
        fun create(context: Context?, articleId: String?): TeamOfTheWeekSponsoredViewModelImpl? {
            val background = context?.run { ContextCompat.getDrawable(this, R.drawable.totw_card_sponsored_bg) }
            val logo = context?.run { ContextCompat.getDrawable(this, R.drawable.totw_logo) }
            // The context!! below holds because a non-null background can only come from a
            // non-null context.
            return if (!articleId.isNullOrEmpty() && background != null) {
                BaseCardSponsoredViewModelImpl(
                    logo = logo,
                    ctaText = context!!.getString(R.string.totw_card_button_cta),
                    ctaClickListener = View.OnClickListener {
                        // articleId is captured at creation; the opener is looked up only when
                        // the click happens.
                        val articleDetailParams = ArticleDetailParams.Builder().apply { this.articleId = articleId }.build()
                        // If the builder yields null, no article is opened; otherwise the opener
                        // from the core configuration receives the params.
                        articleDetailParams?.let { UefaCoreConfiguration.get().articleDetailOpener.open(it) }
                    }
                ).run {
                    TeamOfTheWeekSponsoredViewModelImpl(background = background, baseSponsoredViewModel = this)
                }
            } else {
                null
            }
        }
    }
}
