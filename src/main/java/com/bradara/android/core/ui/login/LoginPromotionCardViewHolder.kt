/*
 * Shows a login promotion card in a feed with fixed content. The close button sends GONE to
 * LoginPromotionCardVisibilityPublisher, and subscribers to that stream decide whether the card is
 * shown. displayFeedItemTeaser ignores the teaser. It binds the theme to the content view and
 * turns theme spacing into margins and a corner radius.
 */
package com.bradara.android.core.ui.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.bradara.android.core.R
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.view.LoginPromotionContentView

import kotlin.jvm.JvmStatic

class LoginPromotionCardViewHolder(view: View) : FeedItemTeaserCardViewHolder(view) {

    var loginPromotionContentView: LoginPromotionContentView

    init {
        // The holder does not hide its own view here. It only sends GONE to the shared publisher.
        itemView.findViewById<Button>(R.id.card_login_promotion_btn_close).setOnClickListener {
            LoginPromotionCardVisibilityPublisher.publishCardVisibility(View.GONE)
        }
        loginPromotionContentView = itemView.findViewById(R.id.card_login_promotion_content_view)
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // FeedItemTeaser is not used here as we have static content
        loginPromotionContentView.bind(theme)

        // Set the appropriate margins for the theme
        setMargins(UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(), UiHelper.dpToPx(theme.sizes.spacing.xs.value).toInt())
        // Theme sizes are in dp and are converted to pixels. The margins above are cut to whole
        // pixels, but the radius stays a float.
        setCornerRadius(UiHelper.dpToPx(theme.sizes.spacing.xs2.value))
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): LoginPromotionCardViewHolder {
            // The layout uses the parent's layout params but is not attached to it. The caller
            // adds the view.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_login_promotion, parent, false)
            return LoginPromotionCardViewHolder(view)
        }
    }
}
