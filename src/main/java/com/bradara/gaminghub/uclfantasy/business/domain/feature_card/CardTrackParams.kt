package com.bradara.gaminghub.uclfantasy.business.domain.feature_card

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config

/** The product-tracking values of the game's cards (brand, list and index) as Track reads them. */
fun Config.getCardTrackParams(): Bundle = bundleOf(
    "brand" to brand,
    "list" to list,
    "index" to index
)
