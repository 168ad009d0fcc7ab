/*
 * Turns a base resource name into an Android resource id by trying it with each theme identifier
 * as a prefix, in list order, and returning the first that exists. getColorId, getDrawableId and
 * getFontId only fix the resource type for getResourceId. A per-call identifier list replaces the
 * one given at construction.
 */
package com.bradara.ucl.theme

import android.annotation.SuppressLint
import android.content.Context
import timber.log.Timber

class ResourcesLocator(
    private val appContextProvider: Context,
    private val themeIdentifiers: List<String>
) {

    /**
     * Builds the lookup name, so name text01 with theme "dark" gives dark_text01.
     */
    private fun getNameFromBundle(name: String, themeIdentifier: String): String = "${themeIdentifier}_${name}"

    fun getColorId(name: String, themeIdentifier: List<String>? = null): Int {
        return getResourceId(ResourceType.COLOR, name, themeIdentifier)
    }

    fun getDrawableId(name: String, themeIdentifier: List<String>? = null): Int {
        return getResourceId(ResourceType.DRAWABLE, name, themeIdentifier)
    }

    fun getDrawableOrFallback(
        drawableName: String,
        fallbackId: Int,
        themeIdentifier: List<String>? = null
    ): Int {
        val drawableId = getDrawableId(name = drawableName, themeIdentifier = themeIdentifier)

        // getResourceId returns 0 when no theme has the drawable, and that case falls back to the
        // caller's id.
        return if (drawableId != 0) drawableId else fallbackId
    }

    fun getFontId(name: String, themeIdentifier: List<String>? = null): Int {
        return getResourceId(ResourceType.FONT, name, themeIdentifier)
    }

    // Returns the id of the first theme-prefixed resource that exists, or 0 if none does.
    @SuppressLint("DefaultLocale")
    fun getResourceId(type: ResourceType, name: String, themeIdentifier: List<String>? = null): Int {
        val themesToCheck = themeIdentifier ?: themeIdentifiers
        // Every theme is queried, even after a match, and list order sets priority. An empty list
        // yields 0. type.name.lowercase() turns COLOR into the type string "color".
        val resourceIds = themesToCheck.map { themeId ->
            appContextProvider.resources.getIdentifier(getNameFromBundle(name, themeId), type.name.lowercase(), appContextProvider.packageName)
        }
        val filteredIds = resourceIds.filter { it != 0 }
        return filteredIds.firstOrNull() ?: run {
            Timber.e("Resource not found for type = %s name = %s and themeIdentifiers = %s", type, name, themesToCheck)
            0
        }
    }
}
