/*
 * Builds one shared Moshi instance, registering custom adapters, and exposes a Retrofit converter
 * factory backed by it. Moshi consults added adapters in the order they were added, before its
 * built-in ones. As a result, unannotated List types go through SkipBadElementsListAdapter, and
 * the listed enums use the fallback adapters.
 */
package com.bradara.android.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.android.core.api.adapter.PostEventPhaseAdapter
import com.bradara.android.core.api.adapter.PostEventSubTypeAdapter
import com.bradara.android.core.api.adapter.PostEventTypeAdapter
import com.bradara.android.core.api.adapter.SkipBadElementsListAdapter
import com.bradara.android.core.api.eidos.model.contentItemAdapterFactory
import com.bradara.android.core.api.eidos.model.ContentType
import com.bradara.android.core.api.eidos.model.ExtraClassType
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.api.eidos.model.LiveBlogContentItemType
import com.bradara.android.core.api.eidos.model.SocialContentItemType
import com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData
import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

object MoshiFactory {
    @JvmStatic
    val moshi: Moshi by lazy {
        // Kotlin's default lazy is synchronized, so the builder runs only once.
        // withUnknownFallback(null) makes an unrecognised enum string decode as null instead of
        // throwing. Dates are read and written as RFC 3339 strings.
        Moshi.Builder()
            .add(SkipBadElementsListAdapter.Factory)
            .add(contentItemAdapterFactory)
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(PostEventTypeAdapter())
            .add(PostEventSubTypeAdapter())
            .add(PostEventPhaseAdapter())
            .add(InjuryAndSuspensionStatus.Type::class.java, EnumJsonAdapter.create(InjuryAndSuspensionStatus.Type::class.java).withUnknownFallback(null))
            .add(LiveblogPostData.Type::class.java, EnumJsonAdapter.create(LiveblogPostData.Type::class.java).withUnknownFallback(null))
            .add(SocialContentItemType::class.java, EnumJsonAdapter.create(SocialContentItemType::class.java).withUnknownFallback(null))
            .add(LinkContenItemType::class.java, EnumJsonAdapter.create(LinkContenItemType::class.java).withUnknownFallback(null))
            .add(LiveBlogContentItemType::class.java, EnumJsonAdapter.create(LiveBlogContentItemType::class.java).withUnknownFallback(null))
            .add(ContentType::class.java, EnumJsonAdapter.create(ContentType::class.java).withUnknownFallback(null))
            .add(ExtraClassType::class.java, EnumJsonAdapter.create(ExtraClassType::class.java).withUnknownFallback(null))
            .build()
    }

    /**
     * Each access creates a new converter factory, but every one wraps the same moshi instance.
     */
    val converterFactory: MoshiConverterFactory get() = MoshiConverterFactory.create(moshi)

}
