/*
 * Builds CoreUiResourcesImpl instances and supplies the lookup helpers they depend on.
 * createCoreUiResources makes one ResourcesLocator per theme identifier list, resolves the default
 * background once and defers the profile background to a lambda; both extension functions treat a
 * locator result of 0 as not found.
 */
package com.bradara.theme.di

import android.content.Context
import com.bradara.feature.core.panenka.ResourceType
import com.bradara.feature.core.panenka.ResourcesLocator

/**
 * Creates a [CoreUiResourcesImpl] from the module's theme configuration.
 */
fun createCoreUiResources(
    context: Context,
    themeIdentifiers: List<String>,
): CoreUiResourcesImpl {
    val locator = ResourcesLocator(context, themeIdentifiers)

    // Resolved once with exact matching off; each findDrawableWithFallback call of the instance
    // falls back to this value, which is itself 0 when default_background is not found.
    val defaultBackgroundId = locator.findResourceId(ResourceType.DRAWABLE, "default_background", null, false)
    // Kept as a lambda so the lookup runs again on each read of bg_profile_id, against this same
    // locator.
    val bgProfileIdProvider: () -> Int = { locator.getDrawableId("home_feed_background", null) }

    return CoreUiResourcesImpl(
        locator = locator,
        defaultBackgroundId = defaultBackgroundId,
        bgProfileIdProvider = bgProfileIdProvider,
    )
}

/**
 * Turns the locator's 0 into null, so callers get either a found id or null.
 */
fun ResourcesLocator.findDrawableOrNull(baseName: String): Int? {
    val id = findResourceId(ResourceType.DRAWABLE, baseName, null, false)
    return if (id != 0) id else null
}

/**
 * Looks up [baseName]; if missing, looks up [fallbackDrawableName] when given,
 * otherwise returns [defaultFallbackId].
 */
fun ResourcesLocator.findDrawableWithFallback(
    defaultFallbackId: Int,
    baseName: String,
    fallbackModuleOrder: List<String>? = null,
    fallbackDrawableName: String? = null,
): Int {
    // fallbackModuleOrder is handed to the locator as its theme identifiers, null included.
    val id = findResourceId(
        type = ResourceType.DRAWABLE,
        name = baseName,
        themeIdentifiers = fallbackModuleOrder,
        useExactName = false,
    )
    if (id != 0) return id
    if (fallbackDrawableName != null) {
        // This second lookup's result is returned as is, 0 included; once a fallback name is
        // given, defaultFallbackId is never used.
        return findResourceId(
            type = ResourceType.DRAWABLE,
            name = fallbackDrawableName,
            themeIdentifiers = fallbackModuleOrder,
            useExactName = false,
        )
    }
    return defaultFallbackId
}
