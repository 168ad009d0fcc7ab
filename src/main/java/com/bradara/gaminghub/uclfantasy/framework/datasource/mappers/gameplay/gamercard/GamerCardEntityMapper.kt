package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.MDStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail.PlayerDetailEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal
import javax.inject.Inject

/**
 * Maps the user's gamer card to the domain: the match-day dates shifted by the card's offset
 * (else the config's) into the device's time, the trend number read as a trend, and the card in
 * points mode when isFixturePtCard is "1" (else it shows the fixtures).
 */
class GamerCardEntityMapper @Inject constructor(
    private val mdPointsEMapper: MDPointsEMapper,
    private val gamerCardLeagueEMapper: GamerCardLeagueEMapper,
    private val playerDetailEntityMapper: PlayerDetailEntityMapper,
    private val store: Store
) {
    fun toDomain(entity: GamerCardEntity): GamerCard {
        // The card's own offSet wins, then the Store config's offset, then 0. With offSet null and
        // a config offset of 2, the dates are converted with 2; with neither present, they are
        // converted with 0.
        val offset = entity.offSet ?: store.config?.offset ?: 0
        // Local helper that shares that offset. A null date stays null, and the same pattern is
        // used to read and to write, so the output keeps the feed's form.
        fun local(date: String?): String? = date?.let { convertCestToLocal(it, offset, DATE_FORMAT, DATE_FORMAT) }
        // offSet itself is copied raw, so it stays null even when the config offset was used, and
        // deadLineDate is not shifted. The point lists drop null entries and a missing list
        // becomes empty. A missing playerDetails stays null, and the league lists are mapped
        // without null filtering.
        return GamerCard(
            allMdPoinst = entity.allMdPoinst.orEmpty().filterNotNull().map { mdPointsEMapper.toDomain(it) },
            avgMdPoints = entity.avgMdPoinst.orEmpty().filterNotNull().map { mdPointsEMapper.toDomain(it) },
            deadLineDate = entity.deadLineDate,
            gameDay = entity.gameDay,
            gdIsCurr = entity.gdIsCurr,
            gdIsLckd = entity.gdIsLckd,
            gdPoints = entity.gdPoints,
            isAccountingFlag = entity.isAccountingFlag,
            isActNewUsr = entity.isActNewUsr,
            isDreamTeamShow = entity.isDreamTeamShow,
            isFixturePtCard = entity.isFixturePtCard,
            isFixturePtCardGDID = entity.isFixturePtCardGDID,
            isNewsletter = entity.isNewsletter,
            isOverallDreamShow = entity.isOverallDreamShow,
            isReturningUser = entity.isReturningUser,
            isTourActive = entity.isTourActive,
            lsTeamName = entity.lsTeamName,
            lsTrPoints = entity.lsTrPoints,
            lsTrRank = entity.lsTrRank,
            lsUserName = entity.lsUserName,
            matchDay = entity.matchDay,
            md1Date = entity.md1Date,
            md1Points = entity.md1Points,
            md2Date = entity.md2Date,
            md2Points = entity.md2Points,
            md3Date = entity.md3Date,
            md3Points = entity.md3Points,
            md4Date = entity.md4Date,
            md4Points = entity.md4Points,
            mdIsCurr = entity.mdIsCurr,
            mdIsLckd = entity.mdIsLckd,
            offSet = entity.offSet,
            pointCalGamedayId = entity.pointCalGamedayId,
            ptGameday = entity.ptGameday,
            teamId = entity.teamId,
            teamName = entity.teamName,
            teamofWeek = entity.teamofWeek,
            trCode = entity.trCode,
            trPlayers = entity.trPlayers,
            trPoints = entity.trPoints,
            trTrend = entity.trTrend,
            userId = entity.userId,
            userName = entity.userName,
            utCode = entity.utCode,
            playerDetails = entity.playerDetails?.filterNotNull()?.map { playerDetailEntityMapper.toDomain(it) },
            trRank = entity.trRank ?: 0,
            trPrevRank = entity.trPrevRank ?: 0,
            curLeagues = entity.curLeagues.orEmpty().map { gamerCardLeagueEMapper.toDomain(it) },
            lasLeagues = entity.lasLeagues.orEmpty().map { gamerCardLeagueEMapper.toDomain(it) },
            md1DateLocalWithOffset = local(entity.md1Date),
            md2DateLocalWithOffset = local(entity.md2Date),
            md3DateLocalWithOffset = local(entity.md3Date),
            md4DateLocalWithOffset = local(entity.md4Date),
            mdStatusEnum = if (entity.isFixturePtCard == POINTS_CARD) MDStatusEnum.POINTS else MDStatusEnum.FIXTURE,
            trendEnum = entity.trTrend?.toTrendEnum(),
            trTopPer = entity.trTopPer ?: 0.0
        )
    }

    companion object {
        /**
         * Pattern used both to parse the feed dates and to format the shifted ones.
         */
        private const val DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"
        /**
         * Only the exact string "1" selects MDStatusEnum.POINTS; "0", any other text or a missing
         * value gives FIXTURE.
         */
        private const val POINTS_CARD = "1"
    }
}
