package com.bradara.feature.homefeed.data.di

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.adapter.SkipBadElementsListAdapter
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.feeditem.UefaFeedItemTeaserDeserializer
import com.bradara.feature.homefeed.data.repository.datasource.IRelevancyApi
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Singleton
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The home feed's cards API, read from the relevancy host of the current environment. The cards
 * are read by the feed item teaser deserializer, as the bundled example feed is, so each teaser
 * has the class of its type.
 */
@Module
@InstallIn(SingletonComponent::class)
object HomeFeedApiModule {

    /**
     * The Moshi of the feed's cards, returned unbuilt: RFC 3339 dates, unknown card types and sub
     * types read as null instead of failing the feed, and bad list elements skipped.
     */
    @Provides
    fun provideMoshiBuilder(): Moshi.Builder = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(FeedItemTeaser.Type::class.java, EnumJsonAdapter.create(FeedItemTeaser.Type::class.java).withUnknownFallback(null).nullSafe())
        .add(FeedItemTeaser.SubType::class.java, EnumJsonAdapter.create(FeedItemTeaser.SubType::class.java).withUnknownFallback(null).nullSafe())
        .add(SkipBadElementsListAdapter.Factory)

    @Provides
    @Singleton
    fun provideRelevancyApi(@ApplicationContext context: Context, environment: Environment, moshiBuilder: Moshi.Builder): IRelevancyApi =
        object : ApiFactory<IRelevancyApi>() {
            override fun with(context: Context): IRelevancyApi {
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .registerTypeAdapter(FeedItemTeaser::class.java, UefaFeedItemTeaserDeserializer(environment, moshiBuilder.build()))
                    .create()
                return retrofitBuilder(context, Api.getBaseUrl(Base.RELEVANCY))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(IRelevancyApi::class.java)
            }
        }.with(context)
}
