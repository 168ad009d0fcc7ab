package com.bradara.ucl.helper

import com.bradara.android.core.App
import com.bradara.android.core.api.Api

/**
 * Settings of the outside services the app talks to, chosen by the environment the app runs
 * against (Api.config.env).
 */
object ThirdPartyEnvironments {

    enum class Type {
        IDP_UCL_KEY,
        IDP_UEL_KEY,
        IDP_NTC_KEY,
        MORE_OR_LESS_GAME,
        HOSPITALITY_PREDICTOR,
        GAMING_HUB,
    }

    /**
     * Environment names of the analytics (marketing technology) tools.
     */
    object MarketingTechnology {
        const val ENV_ANALYTICS_PRODUCTION = "production"
    }

    private const val GAME_ENV_PROD = "prod"
    private const val GAME_ENV_PRE = "pre"
    private const val GAME_ENV_INT = "int"

    /**
     * The sign-in service key of each competition app, per environment: production keys for
     * PROD, the integration keys for every other environment.
     */
    private val idpKeys: Map<Type, Pair<String, String>> = mapOf(
        Type.IDP_UCL_KEY to ("idp-ucl-prod" to "idp-ucl-int"),
        Type.IDP_UEL_KEY to ("idp-uel-prod" to "idp-uel-int"),
        Type.IDP_NTC_KEY to ("idp-ntc-prod" to "idp-ntc-int"),
    )

    private val currentEnv: String
        get() = Api.config.env

    /**
     * The games take the environment name of their backend: "prod", "pre" or "int" (INT and
     * TEST both use the integration backend).
     */
    private fun gameEnvironment(): String = when (currentEnv) {
        App.Env.PROD -> GAME_ENV_PROD
        App.Env.PRE -> GAME_ENV_PRE
        else -> GAME_ENV_INT
    }

    fun getValue(type: Type): String? = when (type) {
        Type.IDP_UCL_KEY, Type.IDP_UEL_KEY, Type.IDP_NTC_KEY -> idpKeys[type]?.let { (prod, int) ->
            if (currentEnv == App.Env.PROD) prod else int
        }
        Type.MORE_OR_LESS_GAME, Type.HOSPITALITY_PREDICTOR, Type.GAMING_HUB -> gameEnvironment()
    }
}
