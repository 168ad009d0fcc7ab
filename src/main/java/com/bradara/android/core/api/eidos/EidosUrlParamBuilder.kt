package com.bradara.android.core.api.eidos

import android.annotation.SuppressLint
import java.util.Locale

/**
 * Example: "news" and "en" give "NEWS/EN".
 */
class EidosUrlParamBuilder(private val listname: String, private val language: String) {

    /**
     * Uppercasing uses Locale.ROOT, so the result does not depend on the device locale.
     */
    @SuppressLint("DefaultLocale")
    fun build() = "${listname.uppercase(Locale.ROOT)}/${language.uppercase(Locale.ROOT)}"
}
