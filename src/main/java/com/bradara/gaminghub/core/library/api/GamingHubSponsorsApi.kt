/*
 * Builds and holds one Retrofit client for the sponsor service, taking its base URL from the
 * environment entry of GamingHubConstants.config. build must run before getSponsors, because the
 * backend is a lateinit field assigned only in build. Calling build again replaces the client.
 */
package com.bradara.gaminghub.core.library.api

import android.content.Context

import com.bradara.gaminghub.core.library.GamingHubConstants

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class GamingHubSponsorsApi {

    companion object {

        private const val FSP_SPONSORS_API_ENDPOINT_PROD = "https://fsp-sponsor-service.example/"
        private const val FSP_SPONSORS_API_ENDPOINT_PRE = "https://fsp-sponsor-service.pre.example/"
        private const val FSP_SPONSORS_API_ENDPOINT_INT =
            "https://fsp-sponsor-service.int.example/"

        /**
         * Reading this before build has run throws UninitializedPropertyAccessException.
         */
        private lateinit var sponsorsBackend: GamingHubSponsorsApiInterface

        private fun fspRetrofit(context: Context): Retrofit {
            val config = GamingHubConstants.config
            // Only prod and pre are matched; any other value, or no entry at all, selects the INT
            // endpoint.
            val endpoint = when (config["environment"]) {
                "prod" -> FSP_SPONSORS_API_ENDPOINT_PROD
                "pre" -> FSP_SPONSORS_API_ENDPOINT_PRE
                else -> FSP_SPONSORS_API_ENDPOINT_INT
            }

            val cacheDir = File(context.cacheDir, "fsp_service_api_cache")
            // Disk cache of 1024 * 1024 = 1,048,576 bytes in a subfolder of the app cache
            // directory.
            val cache = Cache(cacheDir, 1024 * 1024L)

            val httpBuilder = OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(UserAgentInterceptor(context))
            // Outside prod, full request and response bodies are logged, with the x-api-key header
            // redacted so the key added by UserAgentInterceptor is not printed.
            if ("prod" != config["environment"]) {
                httpBuilder.addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("x-api-key")
                })
            }

            // Retrofit tries converters in the order they are added, so String bodies go to the
            // scalars converter and all other types to Moshi.
            return Retrofit.Builder()
                .baseUrl(endpoint)
                .client(httpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
        }

        /**
         * Synchronized on the companion, so two concurrent builds cannot interleave their
         * assignments.
         */
        @Synchronized
        fun build(c: Context) {
            sponsorsBackend =
                fspRetrofit(c).create(GamingHubSponsorsApiInterface::class.java)
        }

        /**
         * Builds the first argument from the competition id, so 17 becomes 17:TOURNAMENT, and
         * passes id through unchanged.
         */
        suspend fun getSponsors(id: String, competitionId: Int) = sponsorsBackend.sponsors("$competitionId:TOURNAMENT", id);
    }
}
