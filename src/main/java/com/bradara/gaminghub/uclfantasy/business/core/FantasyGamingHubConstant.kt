package com.bradara.gaminghub.uclfantasy.business.core

import com.bradara.gaminghub.core.library.GamingHubConstants

/**
 * What the fantasy game reads of its host: the language and environment the gaming hub was set up
 * with, and which app hosts the game.
 */
object FantasyGamingHubConstant {

    enum class Env { INT, PRE, PROD }

    enum class Host { UCL, GH }

    /** The competition app hosts the game inside its GamingHostFragment. */
    var host: Host = Host.UCL

    val languageCode: String
        @JvmName("languageCodeValue") get() = GamingHubConstants.config[GamingHubConstants.LANGUAGE] ?: "en"

    fun getLanguageCode(): String = languageCode

    /** The hub's environment ("int", "pre" or "prod", as GamingHub.init was given it). */
    val environment: Env
        get() = when (GamingHubConstants.config[GamingHubConstants.ENVIRONMENT]) {
            "int" -> Env.INT
            "pre" -> Env.PRE
            else -> Env.PROD
        }

    val isProductionBuild: Boolean
        get() = environment == Env.PROD

    @get:JvmName("getIsUCLHost")
    val isUCLHost: Boolean
        get() = host == Host.UCL

    fun isUCLHost(): Boolean = isUCLHost

    @get:JvmName("getIsGHHost")
    val isGHHost: Boolean
        get() = host == Host.GH

    fun isGHHost(): Boolean = isGHHost
}
