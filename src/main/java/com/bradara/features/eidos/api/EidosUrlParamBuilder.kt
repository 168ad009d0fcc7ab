package com.bradara.features.eidos.api

import java.util.Locale

class EidosUrlParamBuilder(
    private val listname: String,
    private val language: String
) {
    /**
     * Example: "news" and "en" give "NEWS/EN". Case mapping uses the device's default locale.
     */
    fun getParamKey(): String = "${listname.uppercase(Locale.getDefault())}/${language.uppercase(Locale.getDefault())}"
}
