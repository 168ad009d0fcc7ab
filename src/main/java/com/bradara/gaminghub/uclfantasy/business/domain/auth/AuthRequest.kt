package com.bradara.gaminghub.uclfantasy.business.domain.auth

/**
 * What a fantasy sign-in sends to the auth data source, which maps it to the service's request.
 */
class AuthRequest
