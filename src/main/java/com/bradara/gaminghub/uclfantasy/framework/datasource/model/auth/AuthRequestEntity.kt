package com.bradara.gaminghub.uclfantasy.framework.datasource.model.auth

/** The body of the game's sign-in request, as the session service reads it. */
class AuthRequestEntity
