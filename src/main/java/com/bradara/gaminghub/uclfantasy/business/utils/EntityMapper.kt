package com.bradara.gaminghub.uclfantasy.business.utils

/** Maps a cached or network entity to its domain model and back. */
interface EntityMapper<Entity, DomainModel> {
    fun toDomain(entity: Entity): DomainModel

    fun toEntity(domain: DomainModel): Entity
}
