/*
 * Supplies one Moshi instance, built on first access, that ApiFactory.createRetrofit uses for
 * JSON, with extra adapters for lists, content items, dates, status values and football
 * attributes.
 */
package com.bradara.android.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.android.core.api.adapter.SkipBadElementsListAdapter
import com.bradara.android.core.api.eidos.model.contentItemAdapterFactory
import com.bradara.features.eidos.api.AttributeFootballJsonAdapter
import com.bradara.features.eidos.api.models.AttributeFootball
import java.util.Date

@Suppress("unused", "UnnecessaryAnnotationUseSiteTarget")
@Deprecated("Use created instance directly, instead of lazy.")
internal object LegacyMoshiFactory {

    /**
     * by lazy synchronizes by default, so concurrent first callers share one instance.
     */
    val moshi by lazy {
        Moshi.Builder().apply {
            // Moshi asks added factories in order, so this one is tried before the ones below.
            add(SkipBadElementsListAdapter.Factory)
            add(contentItemAdapterFactory)
            add(Date::class.java, Rfc3339DateJsonAdapter())
            // Unknown status strings decode to null instead of failing.
            add(
                InjuryAndSuspensionStatus.Type::class.java,
                EnumJsonAdapter.create(InjuryAndSuspensionStatus.Type::class.java).withUnknownFallback(null)
            )
            // Eidos places (venue or stadium), told apart by their one key.
            add(AttributeFootball::class.java, AttributeFootballJsonAdapter())
        }.build()
    }
}
