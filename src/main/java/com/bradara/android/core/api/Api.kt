/*
 * Builds each backend's base URL from its host pattern, the stored environment and the content
 * language, and wraps API interfaces in proxies that create their Retrofit client on first use.
 */
package com.bradara.android.core.api

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import com.bradara.android.core.App
import com.bradara.android.core.api.Base.*

object Api {

    var defaultHost = "localhost"
    lateinit var config: Config

    // Only env-adjustable bases follow config.env, and only INT, PRE and TEST keep their value;
    // everything else resolves to PROD.
    fun resolveEnv(base: Base) = when {
        base.isEnvAdjustable -> when (config.env) {
            App.Env.INT -> App.Env.INT
            App.Env.PRE -> App.Env.PRE
            App.Env.TEST -> App.Env.TEST
            else -> App.Env.PROD
        }
        else -> App.Env.PROD
    }

    // Fills the host's %s with the suffix for env: for the first group below, INT gives "-int",
    // while PROD or TEST give an empty string.
    private fun buildHost(base: Base, env: String, int: String = "", pre: String = ""): String {
        return String.format(
            base.host(env), when (env) {
                App.Env.INT -> int
                App.Env.PRE -> pre
                else -> ""
            }
        )
    }

    fun getBaseUrl(base: Base): String {
        val env = resolveEnv(base)
        var result = when (base) {
            IDP_BASE_URL, EDITORIAL -> buildHost(base, env, "-int", "-pre")

            DIGITAL, DATA_CARD, SPONSOR_SERVICE, COMPETITION, MATCH, PLAYER_STATUS, RELEVANCY, PLAYER_RANKING, BROADCASTER,
            COMP_STATS, MATCH_STATS, STANDINGS, MEDIA_ACCESS, TICKET_HOLDER -> buildHost(base, env, ".int", ".pre")

            UEFA_WEBSITE, LIVE_BLOGGING -> buildHost(base, env, ".stg.infra", ".gold.infra")

            // These hosts take no suffix in any environment, so the placeholder is removed.
            COUNTRY, NEWSLETTER_SUBSCRIPTION, IDP_API_DOMAIN, SETTINGS -> base.host(env).replace("%s", "")
            UEFA_LOCATION -> buildHost(base, env)
        }
        // config must be set by now, as [lang] is swapped for its content language.
        if (result.contains("[lang]")) {
            return result.replace("[lang]", config.uefaContentLanguage)
        }

        return result
    }

    @JvmStatic
    fun url(base: Base) = getBaseUrl(base)

}

/**
 * The [type] API of [base]'s host (Api.getBaseUrl), on the shared client, Moshi and enum converters.
 * It is built on its first call, as the API factories are used: the injected APIs exist before
 * ApiInitializer sets [Api.config], which the host needs.
 */
fun <T> createApi(context: Context, base: Base, type: Class<T>): T {
    val api by lazy {
        object : ApiFactory<T>() {
            override fun with(context: Context): T = createRetrofit(context, Api.getBaseUrl(base)).create(type)
        }.with(context)
    }
    return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        try {
            // args is null for methods without parameters.
            method.invoke(api, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // Rethrows the API method's own exception instead of the reflection wrapper.
            throw e.targetException
        }
    })
}
