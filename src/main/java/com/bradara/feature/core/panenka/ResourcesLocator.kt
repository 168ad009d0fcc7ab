package com.bradara.feature.core.panenka

import android.content.Context
import android.util.Log
import com.bradara.uel.R

class ResourcesLocator(
    val appContextProvider: Context,
    val themeIdentifiers: List<String>,
) {
    // Helper to get a drawable resource ID from a list of identifiers
    internal fun getDrawableId(name: String, themeIdentifiers: List<String>? = null): Int {
        return findResourceId(ResourceType.DRAWABLE, name, themeIdentifiers, false)
    }

    // Helper to get a raw resource ID from a list of identifiers
    internal fun getRawId(name: String, themeIdentifiers: List<String>? = null): Int {
        return findResourceId(ResourceType.RAW, name, themeIdentifiers, false)
    }

    // Method to get a resource ID, optionally with an overridden list of identifiers;
    // with useExactName the name is looked up without the theme identifier prefix
    fun findResourceId(
        type: ResourceType,
        name: String,
        themeIdentifiers: List<String>? = null,
        useExactName: Boolean = false,
    ): Int {
        // An explicit list replaces the constructor's list rather than being merged with it. An
        // empty list means no lookup at all and a result of 0, even with useExactName.
        for (id in themeIdentifiers ?: this.themeIdentifiers) {
            // With identifiers ["uel", "default"] and name "logo", this tries "uel_logo" then
            // "default_logo". With useExactName every pass tries "logo", so the first pass
            // decides.
            val resourceName = if (useExactName) name else "${id}_${name}"

            // type.name.lowercase() must equal an Android resource type, for example COLOR gives
            // "color", so ResourceType constant names must follow those type names.
            val resId = appContextProvider.resources.getIdentifier(
                resourceName,
                type.name.lowercase(),
                appContextProvider.packageName
            )
            if (resId != 0) {
                return resId // Return the first found resource ID
            }
        }
        Log.e(TAG, "Resource not found for type = $type name = $name and themeIdentifiers = ${this.themeIdentifiers}")
        return 0 // Return 0 if no resource is found
    }

    companion object {
        private const val TAG = "ResourcesLocator"

        /**
         * Uses the themed competition_bold font when any identifier provides one, otherwise the
         * bundled roboto_medium.
         */
        fun ResourcesLocator.getBoldFontId(): Int {
            val boldFont = findResourceId(ResourceType.FONT, "competition_bold", null, false)
            return if (boldFont != 0) boldFont else R.font.roboto_medium
        }
    }
}
