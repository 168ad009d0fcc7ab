package com.bradara.android.core.base

/**
 * The keys and settings the app hands to third-party services, one value per [Type].
 */
class ThirdPartyConfigs(private val values: Map<Type, String>) {

    enum class Type {
        /** Key of the sign-in service. */
        IDP_UEL_KEY,

        /** Settings of the gaming hub module. */
        GAMING_HUB_MODULE,
    }

    /**
     * The value set for [type], or null when the app sets none.
     */
    fun getConfigValue(type: Type): String? = values[type]
}
