/*
 * Supplies a match id and a Repositories instance to Compose content through composition locals,
 * and can first attach an HTTP API client to those repositories. The client is OkHttp with a
 * user-agent interceptor, plus full body logging on debuggable builds, feeding Retrofit with
 * Moshi, whose service becomes the repositories' api. Content then renders inside ThemeProvider
 * with a copied config.
 */
package com.bradara.hospitality.predictor.core

import android.content.pm.ApplicationInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.api.UserAgentInterceptor
import com.bradara.hospitality.predictor.core.api.ApiInterface
import com.bradara.hospitality.predictor.core.theme.Params
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Readers composed outside LocalProviders get 0.
 */
val LocalMatchId = staticCompositionLocalOf { 0 }
val LocalRepositories = staticCompositionLocalOf { Repositories() }
@Composable
fun LocalProviders(config: ThemeConfig, matchId: Int, withApi: Boolean=true, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Created on every call of this function; api is assigned only when withApi is true.
    val repositories = Repositories()

    if (withApi) {
        // Non-production environments use the "-int" host suffix
        val env = if (GamingHubConstants.config["environment"] == "prod") "" else "-int"

        // Throws ClassCastException if the theme params are not Params.
        val gameId = (config.params as Params).gameId
        val okHttp = OkHttpClient.Builder().apply {
            addInterceptor(UserAgentInterceptor(context, gameId))

            // Bitwise test: only a debuggable build leaves the flag bit set, giving a nonzero
            // result.
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }

        val retrofit = Retrofit.Builder()
            .client(okHttp.build())
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl("https://service{env}.example/api/".replace("{env}", env))
            .build()

        repositories.api = API(retrofit.create(ApiInterface::class.java))
    }

    CompositionLocalProvider(
        LocalMatchId provides matchId,
        LocalRepositories provides repositories
    ) {
        // Params is rebuilt from the same four fields, so content receives a fresh Params
        // instance.
        ThemeProvider(
            config.copy(
                params = Params(
                    (config.params as Params).cardSize,
                    (config.params as Params).competitionId,
                    (config.params as Params).gameId,
                    (config.params as Params).trackingName
                )
            ),
            content
        )
    }
}
