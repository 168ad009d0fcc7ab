package com.bradara.android.core.rest.settings

import android.content.Context
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.api.settings.model.Filter
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel
import com.bradara.android.core.component.data.sponsor.SponsorBarConfigDataModel
import com.bradara.android.core.component.data.sponsor.SponsorBarConfigDataModelImpl
import com.bradara.android.core.component.data.sponsor.SponsorConfigDataModel
import com.bradara.android.core.component.data.sponsor.SponsorConfigDataModelImpl
import com.bradara.android.core.helper.Competition
import com.bradara.android.core.rest.model.article.Article
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModelImpl
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.common.datamodels.general.CoreContent as RSCoreContent

/**
 * The [SettingsContentProvider] of the app, reading the remote settings [rsRepository] holds.
 * Content types are matched by their name; a null competition id means the switcher's current
 * competition.
 */
class SettingsContentProviderImpl(private val rsRepository: RSRepository) : SettingsContentProvider<Content> {

    override fun getPrivacyPolicyArticleTag(context: Context): String =
        getContent(CoreContent.Type.GDPR, null)?.privacyPolicyTag.orEmpty()

    override fun getTermsAndConditionsArticleTag(context: Context): String =
        getContent(CoreContent.Type.GDPR, null)?.termsAndConditionsTag.orEmpty()

    /**
     * The article tag of the tickets content of the competition that [relevancyCompetitionCode]
     * names, or of the current competition when no competition has that code.
     */
    override fun getTicketPromotionArticleTag(context: Context, relevancyCompetitionCode: String?): String {
        val competition = relevancyCompetitionCode?.let { code ->
            rsRepository.getAllCompetitions().firstOrNull { it.relevancyCompetitionCodes.orEmpty().contains(code) }
        }
        return getContent(CoreContent.Type.TICKETS, competition?.competitionId)?.articleTag.orEmpty()
    }

    override fun getAdUnitIdFormat(context: Context): String? = getAdUnitIdFormatByCompetition(context, null)

    override fun getAdUnitIdFormatByCompetition(context: Context, competitionId: String?): String? =
        getSettings(competitionId).advertisement?.bannerConfig?.takeIf { it.isValid() }?.adUnitIdFormat

    /**
     * The banner of the article config with the first priority whose filter matches the article
     * (kind against its sub type, section against its section; an empty part matches all). An
     * inactive banner gives none.
     */
    override fun getBannerConfigForArticle(context: Context, article: Article, competitionId: String?): BannerConfigDataModel? {
        val advertisement = getSettings(competitionId).advertisement ?: return null
        val adUnitIdFormat = getAdUnitIdFormatByCompetition(context, competitionId) ?: return null
        val sponsors = advertisement.sponsors.orEmpty()
        val bannerContext = advertisement.bannerConfig?.contextMapping?.get(RSCoreContent.Type.ARTICLE_DETAIL)
        return advertisement.bannerConfig?.getArticleConfig()
            ?.sortedBy { it.priority }
            ?.firstOrNull { it.filter.matches(article) }
            ?.getBanner()
            ?.takeIf { it.active }
            ?.sponsors
            ?.mapNotNull { sponsors[it]?.takeIf { sponsor -> sponsor.isValid() } }
            ?.firstNotNullOfOrNull { BannerConfigDataModelImpl.from(it, adUnitIdFormat, bannerContext) }
    }

    /**
     * The first of the content's sponsors that gives a banner or a sponsor bar; without an ad unit
     * format only the sponsor bar can be had.
     */
    override fun getSponsorConfigForType(context: Context, type: CoreContent.Type): SponsorConfigDataModel? {
        val adUnitIdFormat = getAdUnitIdFormat(context)
        return contentSponsors(getContent(type, null)?.sponsors, null)
            ?.firstNotNullOfOrNull { sponsor ->
                if (adUnitIdFormat != null) {
                    SponsorConfigDataModelImpl.from(sponsor, adUnitIdFormat)
                } else {
                    SponsorBarConfigDataModelImpl.from(sponsor)?.let { SponsorConfigDataModelImpl(null, it) }
                }
            }
    }

    override fun getSrpSponsorConfigsForType(context: Context, type: CoreContent.Type): List<SRPSponsorConfigDataModel>? =
        getSrpSponsorConfigsForType(context, type, null)

    /**
     * The sponsors of the sponsor row of the content, those with a logo, in the order the content
     * names them; null when the content names none.
     */
    override fun getSrpSponsorConfigsForType(
        context: Context,
        type: CoreContent.Type,
        competition: Competition?
    ): List<SRPSponsorConfigDataModel>? {
        val competitionId = competition?.competitionId
        return contentSponsors(getContent(type, competitionId)?.srpSponsors, competitionId)
            ?.mapNotNull { sponsor ->
                sponsor.imageUrl?.let { SRPSponsorConfigDataModelImpl(it, sponsorName = sponsor.trackingName) }
            }
    }

    override fun getSponsorBarConfigById(context: Context, id: String): SponsorBarConfigDataModel? =
        getSettings(null).advertisement?.sponsors?.get(id)
            ?.takeIf { it.isValid() }
            ?.let { SponsorBarConfigDataModelImpl.from(it) }

    override fun getContentByType(context: Context, type: CoreContent.Type, competitionId: String?): Content? =
        getContent(type, competitionId)

    override fun displayStandingsRankingPosition(context: Context): Boolean =
        getContent(CoreContent.Type.STANDINGS, null)?.displayRankingPosition() == true

    private fun getSettings(competitionId: String?): CompetitionSettings =
        rsRepository.getCompetitionSettings(rsRepository.getCompetition(competitionId))

    private fun getContent(type: CoreContent.Type, competitionId: String?): Content? =
        RSCoreContent.Type.values().firstOrNull { it.name == type.name }
            ?.let { rsRepository.getContent(it, competitionId) }

    /**
     * The valid sponsors of the competition's advertisement that [names] name, in their order.
     */
    private fun contentSponsors(names: List<String>?, competitionId: String?): List<Sponsor>? {
        val sponsors = getSettings(competitionId).advertisement?.sponsors ?: return null
        return names?.mapNotNull { sponsors[it]?.takeIf { sponsor -> sponsor.isValid() } }
    }

    private fun Filter.matches(article: Article): Boolean =
        (kind.isNullOrEmpty() || kind == article.subType) &&
            (section.isNullOrEmpty() || section == article.section)
}
