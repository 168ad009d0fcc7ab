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
     * Whether a video of sub type [from] published at [isFreeContent] may be played now; its
     * rules belong to implementations.
     */
    fun isEnabledAt(from: String?, isFreeContent: Date?): Boolean

}
