package com.bradara.features.eidos.api

import java.util.Locale

class EidosUrlParamBuilder(
    private val listname: String,
    private val language: String
) {
    /**
     * Example: "news" and "en" give "NEWS/EN". Case mapping uses Locale.ROOT.
     */
    fun getParamKey(): String = "${listname.uppercase(Locale.ROOT)}/${language.uppercase(Locale.ROOT)}"
}
