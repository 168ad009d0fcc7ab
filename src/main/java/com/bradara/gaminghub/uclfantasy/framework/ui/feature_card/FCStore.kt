package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import javax.inject.Inject
import javax.inject.Singleton

/** Holds the feature cards' config once it is fetched, for the endpoints built from it. */
@Singleton
class FCStore @Inject constructor() {

    @Volatile
    private var config: FeatureCardConfig? = null

    fun setConfig(data: FeatureCardConfig?) {
        config = data
    }

    fun getConfig(): FeatureCardConfig? = config
}
