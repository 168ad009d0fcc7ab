package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.detail.CardDetailEntity
import javax.inject.Inject

/** Maps the user's feature card to the domain and back; empty player entries are dropped. */
class CardDetailEntityMapper @Inject constructor(
    private val playerDetailEntityMapper: PlayerDetailEntityMapper
) : EntityMapper<CardDetailEntity, CardDetail> {
    /**
     * deadLineDateLocalWithOffset is not converted here, so it must already hold the shifted time.
     * A null playerDetails stays null rather than becoming an empty list.
     */
    override fun toDomain(entity: CardDetailEntity): CardDetail =
        CardDetail(
            utCode = entity.utCode,
            utCodeNew = entity.utCodeNew,
            trCode = entity.trCode,
            matchDay = entity.matchDay,
            gameDay = entity.gameDay,
            ptGameday = entity.ptGameday,
            isFixturePtCardGDID = entity.isFixturePtCardGDID,
            mdIsLckd = entity.mdIsLckd,
            isReturningUser = entity.isReturningUser,
            gdPoints = entity.gdPoints,
            deadLineDateLocalWithOffset = entity.deadLineDateLocalWithOffset,
            playerDetails = entity.playerDetails?.filterNotNull()?.map { playerDetailEntityMapper.toDomain(it) }
        )

    /**
     * No nulls are filtered on the way back: the domain list is mapped as it stands, in the same
     * order.
     */
    override fun toEntity(domain: CardDetail): CardDetailEntity =
        CardDetailEntity(
            utCode = domain.utCode,
            utCodeNew = domain.utCodeNew,
            trCode = domain.trCode,
            matchDay = domain.matchDay,
            gameDay = domain.gameDay,
            ptGameday = domain.ptGameday,
            isFixturePtCardGDID = domain.isFixturePtCardGDID,
            mdIsLckd = domain.mdIsLckd,
            isReturningUser = domain.isReturningUser,
            gdPoints = domain.gdPoints,
            deadLineDateLocalWithOffset = domain.deadLineDateLocalWithOffset,
            playerDetails = domain.playerDetails?.map { playerDetailEntityMapper.toEntity(it) }
        )
}
