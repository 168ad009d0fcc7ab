/*
 * Implements the EntityMapper contract between the sign-in request domain type and its entity.
 * Each direction builds a new target with its no-argument constructor and reads nothing from the
 * source.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.auth

import com.bradara.gaminghub.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.auth.AuthRequestEntity
import javax.inject.Inject

/** Maps a sign-in request to the session service's body and back. */
class AuthRequestEntityMapper @Inject constructor() : EntityMapper<AuthRequestEntity, AuthRequest> {
    override fun toDomain(entity: AuthRequestEntity): AuthRequest = AuthRequest()

    override fun toEntity(domain: AuthRequest): AuthRequestEntity = AuthRequestEntity()
}
