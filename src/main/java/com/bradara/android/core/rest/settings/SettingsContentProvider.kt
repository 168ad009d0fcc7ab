/*
 * Declares the lookups that supply settings-driven content: article tags, ad unit formats, banner,
 * sponsor and sponsor-bar configs, and typed content entries. Every method takes a Context, and T
 * fixes the CoreContent subtype that getContentByType returns.
 */
package com.bradara.android.core.rest.settings

import android.content.Context

import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel
import com.bradara.android.core.component.data.sponsor.SponsorBarConfigDataModel
import com.bradara.android.core.component.data.sponsor.SponsorConfigDataModel
import com.bradara.android.core.helper.Competition
import com.bradara.android.core.rest.model.article.Article

interface SettingsContentProvider<T : CoreContent> {

    fun getPrivacyPolicyArticleTag(context: Context): String

    fun getTermsAndConditionsArticleTag(context: Context): String

    /**
     * Takes a nullable competition code but must still return a non-null tag.
     */
    fun getTicketPromotionArticleTag(context: Context, relevancyCompetitionCode: String?): String

    fun getAdUnitIdFormat(context: Context): String?

    fun getAdUnitIdFormatByCompetition(context: Context, competitionId: String?): String?

    fun getBannerConfigForArticle(context: Context, article: Article, competitionId: String?): BannerConfigDataModel?

    fun getSponsorConfigForType(context: Context, type: CoreContent.Type): SponsorConfigDataModel?

    fun getSrpSponsorConfigsForType(context: Context, type: CoreContent.Type): List<SRPSponsorConfigDataModel>?

    fun getSrpSponsorConfigsForType(context: Context, type: CoreContent.Type, competition: Competition?): List<SRPSponsorConfigDataModel>?

    fun getSponsorBarConfigById(context: Context, id: String): SponsorBarConfigDataModel?

    fun getContentByType(context: Context, type: CoreContent.Type, competitionId: String? = null): T?

    fun displayStandingsRankingPosition(context: Context): Boolean
}
