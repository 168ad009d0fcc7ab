/*
 * Builds the text and call-to-action part of a spectator card from a content item, using its
 * title, description and the CTA link's text and href. The factory returns a model only when the
 * title or description still has text after HTML stripping, and the click listener is created only
 * when an href exists.
 */
package com.bradara.android.core.component.spectator

import android.text.TextUtils
import android.view.View
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.extensions.stripHtmlTags
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBaseBackgroundCardViewModel

data class SpectatorBaseBackgroundCardViewModelImpl(
    override val title: String?,
    override val summary: String?,
    override val buttonText: String?,
    val buttonUrl: String?
) : SpectatorBaseBackgroundCardViewModel {

    override val onCtaClickListener: View.OnClickListener?

    init {
        // Without an href the listener stays null even when buttonText is set.
        onCtaClickListener =
            if (buttonUrl != null) {
                View.OnClickListener {
                    // The link goes to the configured handler at click time.
                    UefaCoreConfiguration.get().linkNavigationHandler.handleLink(
                        buttonUrl
                    )
                }
            } else {
                null
            }
    }

    companion object {
        fun create(item: SpectatorContentData): SpectatorBaseBackgroundCardViewModel? {
            val text = item.title
            val summary = item.description
            val buttonText = item.ctaLink?.text
            val buttonUrl = item.ctaLink?.attributes?.href
            // TextUtils.isEmpty treats null as empty, so a missing title and description both
            // fail. Stripping is used only for this check, and the stored title and summary keep
            // their original markup.
            if (!TextUtils.isEmpty(text?.stripHtmlTags()) || !TextUtils.isEmpty(summary?.stripHtmlTags())) {
                return SpectatorBaseBackgroundCardViewModelImpl(
                    text,
                    summary,
                    buttonText,
                    buttonUrl
                )
            }
            return null
        }
    }
}
