package com.bradara.android.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.android.core.api.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.android.core.api.adapter.SkipBadElementsListAdapter
import java.util.Date

@Suppress("unused", "UnnecessaryAnnotationUseSiteTarget")
@Deprecated("Use created instance directly, instead of lazy.")
internal object LegacyMoshiFactory {

    /**
     * Built once on first access; lazy's default mode synchronizes that first build.
     */
    val moshi by lazy {
        Moshi.Builder().apply {
            add(SkipBadElementsListAdapter.Factory)
            add(Date::class.java, Rfc3339DateJsonAdapter())
            // Unrecognised status strings decode to null instead of failing the whole response.
            add(
                InjuryAndSuspensionStatus.Type::class.java,
                EnumJsonAdapter.create(InjuryAndSuspensionStatus.Type::class.java).withUnknownFallback(null)
            )
        }.build()
    }
}
