package com.bradara.gaminghub.uclfantasy.framework

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPtsTransKey

/** The host's launch data (tracking list, index, screen params) of a feature card. */
val localData = compositionLocalOf<Bundle?> { null }

/** The feature cards' config. */
val localFeatureCardConfig = compositionLocalOf<FeatureCardConfig?> { null }

/** The game's translations, by key. */
val localTranslations = compositionLocalOf<Map<String, String>> { emptyMap() }

/** Hands the launch data, card config and translations to everything composed in [content]. */
@Composable
fun LocalProviders(
    bundleData: Bundle?,
    config: FeatureCardConfig?,
    translationConfig: Map<String, String>?,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        localData provides bundleData,
        localFeatureCardConfig provides config,
        localTranslations provides translationConfig.orEmpty(),
        content = content
    )
}

/** The translation of [key] from the provided translations, or [fallback] when there is none. */
@Composable
fun getTranslation(key: String, fallback: String): String = localTranslations.current[key] ?: fallback

/** [points] followed by the translated points label, singular for one point: "1 pt", "13 pts". */
@Composable
fun withPointsLabel(points: Int): String {
    val key = getPtsTransKey(points)
    return "$points ${getTranslation(key, if (key == "mPt") "pt" else "pts")}"
}
