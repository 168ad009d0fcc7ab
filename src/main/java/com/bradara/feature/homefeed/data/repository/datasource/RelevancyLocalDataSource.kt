/*
 * Parses a bundled raw JSON resource into feed teaser items on the injected dispatcher and returns
 * the outcome as a Result. Each call reads the resource, builds a fresh Gson whose teaser
 * deserializer is bound to the given environment, and wraps the parsed list as success.
 */
package com.bradara.feature.homefeed.data.repository.datasource

import android.app.Application
import androidx.annotation.RawRes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.utils.readRawResource
import com.bradara.feature.homefeed.data.legacy.feeditem.UefaFeedItemTeaserDeserializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RelevancyLocalDataSource @Inject constructor(
    private val application: Application,
    private val moshiBuilder: Moshi.Builder,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun loadHomeFeed(
        @RawRes rawResourceId: Int,
        environment: Environment
    ): Result<List<FeedItemTeaser>> = withContext(dispatcher) {
        try {
            val feedItemJsonContent = readRawResource(rawResourceId, application)

            // Dates must use the literal 'Z' form; each teaser element goes through the registered
            // deserializer, which gets a newly built Moshi.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .registerTypeAdapter(
                    FeedItemTeaser::class.java,
                    UefaFeedItemTeaserDeserializer(environment, moshiBuilder.build())
                )
                .create()

            // The TypeToken keeps the generic list type so elements parse as teasers.
            @Suppress("UNCHECKED_CAST")
            val teaserItems = gson.fromJson<Any>(
                feedItemJsonContent,
                object : TypeToken<List<FeedItemTeaser>>() {}.type
            ) as List<FeedItemTeaser>

            Result.success(teaserItems)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
