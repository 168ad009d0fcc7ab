/*
 * Carries every option for opening an article detail screen as one Parcelable value. Callers fill
 * the Builder, which rejects requests that have neither an article id nor a tag. The extension at
 * the bottom converts a vertical media card into these params, always attaching event companion
 * guide tracking data.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.tracking.ArticleTrackingData

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so adding a field here
 * also changes what is written to and read from a Parcel.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ArticleDetailParams(
    val articleId: String?,
    val competitionId: String?,
    val tag: String?,
    val displayPublicationDate: Boolean,
    val hideBanner: Boolean,
    val showSharingIcon: Boolean,
    val showHeader: Boolean,
    val hideToolbar: Boolean,
    val hideTitle: Boolean,
    val hideDate: Boolean,
    val fromDeepLink: Boolean,
    val displayBottomBar: Boolean,
    val articleTrackingData: ArticleTrackingData?,
    val skipChildScreenTracking: Boolean,
    val errorResources: ArticleDetailsErrorResources?,
    val forcedLanguage: String?,
    val forceThemeIdentifier: List<String>?,
    val adBannerModel: AdBannerModel?,
    val anchorToOpen: String?
) : Parcelable {

    /**
     * Lists every field by hand, so new fields must be added here too. The errorResources value is
     * printed under the label errorResIds.
     */
    override fun toString(): String {
        return "ArticleDetailParams(articleId=$articleId, competitionId=$competitionId, tag=$tag," +
                " displayPublicationDate=$displayPublicationDate, hideBanner=$hideBanner, " +
                "showSharingIcon=$showSharingIcon, showHeader=$showHeader, " +
                "hideToolbar=$hideToolbar, hideTitle=$hideTitle, hideDate=$hideDate, " +
                "fromDeepLink=$fromDeepLink, " +
                "displayBottomBar=$displayBottomBar, " +
                "articleTrackingData=$articleTrackingData, " +
                "skipChildScreenTracking=$skipChildScreenTracking, " +
                "errorResIds=$errorResources, " +
                "forcedLanguage=$forcedLanguage, " +
                "forceThemeIdentifier=$forceThemeIdentifier, " +
                "adBannerModel=$adBannerModel, " +
                "anchorToOpen=$anchorToOpen)"
    }

    /**
     * Holds the defaults applied to any field a caller does not set. For example, a bare Builder
     * with only an article id yields a publication date, sharing icon, header and bottom bar that
     * are shown, and a banner, toolbar, title and date that are not hidden.
     */
    @StabilityInferred(parameters = 0)
    class Builder {
        /**
         * All fields are public vars, so callers can assign them directly, as the extension below
         * does; only some of them also have chaining setters.
         */
        var articleId: String? = null
        var competitionId: String? = null
        var tag: String? = null
        var displayPublicationDate: Boolean = true
        var hideBanner: Boolean = false
        var showSharingIcon: Boolean = true
        var showHeader: Boolean = true
        var hideToolbar: Boolean = false
        var hideTitle: Boolean = false
        var hideDate: Boolean = false
        var fromDeepLink: Boolean = false
        var displayBottomBar: Boolean = true
        var articleTrackingData: ArticleTrackingData? = null
        var skipChildScreenTracking: Boolean = false
        var errorResources: ArticleDetailsErrorResources? = null
        var forcedLanguage: String? = null
        var forceThemeIdentifier: List<String>? = null
        var adBannerModel: AdBannerModel? = null
        var anchorToOpen: String? = null

        /**
         * Each setter uses apply and returns this Builder, so calls can be chained before build.
         */
        fun setArticleId(articleId: String?) = apply { this.articleId = articleId }

        fun setCompetitionId(competitionId: String?) = apply { this.competitionId = competitionId }

        fun setHideToolbar(hideToolbar: Boolean) = apply { this.hideToolbar = hideToolbar }

        fun setHideTitle(hideTitle: Boolean) = apply { this.hideTitle = hideTitle }

        fun setHideDate(hideDate: Boolean) = apply { this.hideDate = hideDate }

        fun setSkipChildScreenTracking(skipChildScreenTracking: Boolean) =
            apply { this.skipChildScreenTracking = skipChildScreenTracking }

        fun setForceThemeIdentifier(forceThemeIdentifier: List<String>?) =
            apply { this.forceThemeIdentifier = forceThemeIdentifier }

        fun setAdBannerModel(adBannerModel: AdBannerModel?) = apply { this.adBannerModel = adBannerModel }

        /**
         * Returns null when both articleId and tag are null or empty, since TextUtils.isEmpty is
         * true for either. For example, articleId "" with tag null gives null, while articleId
         * null with tag "news" gives params.
         */
        fun build(): ArticleDetailParams? {
            if (TextUtils.isEmpty(articleId) && TextUtils.isEmpty(tag)) {
                return null
            }
            return ArticleDetailParams(
                articleId,
                competitionId,
                tag,
                displayPublicationDate,
                hideBanner,
                showSharingIcon,
                showHeader,
                hideToolbar,
                hideTitle,
                hideDate,
                fromDeepLink,
                displayBottomBar,
                articleTrackingData,
                skipChildScreenTracking,
                errorResources,
                forcedLanguage,
                forceThemeIdentifier,
                adBannerModel,
                anchorToOpen
            )
        }
    }
}

/**
 * Can return null whenever the card's articleId is null or empty, because this conversion never
 * sets a tag.
 */
fun VerticalMediaCardParams.toArticleDetailParams(): ArticleDetailParams? =
    ArticleDetailParams.Builder().apply {
        // The labeled this is required: inside apply, a bare articleId would resolve to the
        // Builder's own property instead of the card's.
        articleId = this@toArticleDetailParams.articleId
        competitionId = this@toArticleDetailParams.competitionId
        // Tracking data is always attached, even when the card has none. Each string field falls
        // back to an empty value through orEmpty, except pageSection, which stays nullable.
        articleTrackingData = ArticleTrackingData.EventCompanionGuide(
            this@toArticleDetailParams.trackingData?.articleId.orEmpty(),
            this@toArticleDetailParams.trackingData?.competitionId.orEmpty(),
            this@toArticleDetailParams.trackingData?.stadiumPostfix.orEmpty(),
            this@toArticleDetailParams.trackingData?.pageSection,
            this@toArticleDetailParams.trackingData?.stadiumTrackingNameMapping.orEmpty(),
            this@toArticleDetailParams.trackingData?.activeCityName.orEmpty()
        )
    }.build()
