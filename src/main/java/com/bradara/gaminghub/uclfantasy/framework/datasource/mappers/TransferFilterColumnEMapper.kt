/*
 * Converts a transfer filter column of the config feed between entity and domain under the
 * EntityMapper contract. transKey, dbColumnName and sortKey are copied one to one in each
 * direction, so a value set on either side survives a round trip, nulls included.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE
import javax.inject.Inject

/** Maps the config feed's TransferFilterColumn block to the domain and back, field by field. */
class TransferFilterColumnEMapper @Inject constructor() : EntityMapper<TransferFilterColumnE, TransferFilterColumn> {
    override fun toDomain(entity: TransferFilterColumnE): TransferFilterColumn =
        TransferFilterColumn(
            transKey = entity.transKey,
            dbColumnName = entity.dbColumnName,
            sortKey = entity.sortKey
        )

    override fun toEntity(domain: TransferFilterColumn): TransferFilterColumnE =
        TransferFilterColumnE(
            transKey = domain.transKey,
            dbColumnName = domain.dbColumnName,
            sortKey = domain.sortKey
        )
}
