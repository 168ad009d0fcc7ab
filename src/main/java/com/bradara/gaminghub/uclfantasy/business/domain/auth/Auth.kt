package com.bradara.gaminghub.uclfantasy.business.domain.auth

/**
 * The outcome of a fantasy sign-in as the auth data source hands it back; its callers only check
 * that the sign-in succeeded.
 */
class Auth
