package com.bradara.feature.eidos.ui

import com.bradara.ucl.di.EidosClickListeners
import com.bradara.ucl.di.EidosMatchConfiguration
import java.util.Date

interface IEidosConfiguration {

    val clickListeners: EidosClickListeners

    val settingsId : String?

    val matchConfiguration : EidosMatchConfiguration

    fun countVisibleItems(items: List<String>): Int

    /**
     * The dismissal timestamp arrives as a string; its parsing and comparison with now belong to
     * implementations.
     */
    fun isEnabledAt(dismissalTimestamp: String, now: Date): Boolean

}
