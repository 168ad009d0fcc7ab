package com.bradara.android.core.api.eidos

import android.annotation.SuppressLint
import java.util.Locale

/**
 * Example: "news" and "en" give "NEWS/EN".
 */
class EidosUrlParamBuilder(private val listname: String, private val language: String) {

    /**
     * Uppercasing follows the device locale, so the result for letters such as 'i' depends on that
     * locale.
     */
    @SuppressLint("DefaultLocale")
    fun build() = "${listname.uppercase(Locale.getDefault())}/${language.uppercase(Locale.getDefault())}"
}
