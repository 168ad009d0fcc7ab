/*
 * Holds the inputs for an article detail screen, and its builder refuses to produce an instance
 * unless some article source is given. The public constructor is marked for Parceler so that it
 * can rebuild the object from a Parcel. The private constructor copies every field out of a
 * Builder. Callers set Builder fields in any order, then call build and must handle a null result.
 */
package com.bradara.android.core.ui.article

import android.text.TextUtils

import com.bradara.android.core.rest.model.article.Article

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class ArticleDetailParams @ParcelConstructor constructor(
    val articleId: String?,
    val competitionId: String?,
    val article: Article?,
    val tag: String?,
    val displayPublicationDate: Boolean,
    val hideBanner: Boolean,
    val showSharingIcon: Boolean,
    val showHeader: Boolean,
    val fromDeepLink: Boolean,
    val competitionCode: String?
) {

    /**
     * Passes the builder's fields in the same order as the public constructor's parameters; only
     * Builder.build reaches it.
     */
    private constructor(builder: Builder) : this(
        builder.articleId,
        builder.competitionId,
        builder.article,
        builder.tag,
        builder.displayPublicationDate,
        builder.hideBanner,
        builder.showSharingIcon,
        builder.showHeader,
        builder.fromDeepLink,
        builder.competitionCode
    )

    class Builder {
        var articleId: String? = null
        var competitionId: String? = null
        var article: Article? = null
        var tag: String? = null
        // Unless changed, the publication date, sharing icon and header are shown, the banner is
        // shown and the source is not a deep link.
        var displayPublicationDate = true
        var hideBanner = false
        var showSharingIcon = true
        var showHeader = true
        var fromDeepLink = false
        var competitionCode: String? = null

        fun articleId(articleId: String?) = apply { this.articleId = articleId }

        fun competitionId(competitionId: String?) = apply { this.competitionId = competitionId }

        fun article(article: Article?) = apply { this.article = article }

        fun tag(tag: String?) = apply { this.tag = tag }

        fun displayPublicationDate(displayPublicationDate: Boolean) =
            apply { this.displayPublicationDate = displayPublicationDate }

        // Takes no argument, so a builder can only switch the banner off, never back on.
        fun hideBanner() = apply { hideBanner = true }

        fun showSharingIcon(showSharingIcon: Boolean) = apply { this.showSharingIcon = showSharingIcon }

        fun showHeader(showHeader: Boolean) = apply { this.showHeader = showHeader }

        fun fromDeepLink(fromDeepLink: Boolean) = apply { this.fromDeepLink = fromDeepLink }

        fun competitionCode(competitionCode: String?) =
            apply { this.competitionCode = competitionCode }

        // Returns null unless articleId or tag is non-empty (TextUtils treats null and "" alike)
        // or article is set; setting only competitionId, for example, yields null.
        fun build(): ArticleDetailParams? {
            return if (!TextUtils.isEmpty(articleId)
                || !TextUtils.isEmpty(tag)
                || article != null
            ) {
                ArticleDetailParams(this)
            } else null
        }
    }
}
