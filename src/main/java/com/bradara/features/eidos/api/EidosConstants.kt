/*
 * Selects an editorial base address by environment and strips the "[lang]" placeholder from it,
 * leaving a base that ends in a slash.
 */
package com.bradara.features.eidos.api

import com.bradara.feature.core.network.misc.Environment

class EidosConstants(private val environment: Environment) {

    class Kind

    class Section

    companion object {

        fun getEditorialUrl(eidosConstants: EidosConstants): String {
            val base = when (eidosConstants.environment) {
                Environment.PROD -> "https://editorial.sports-app.example/[lang]"
                Environment.INT -> "https://editorial-int.sports-app.example/[lang]"
                Environment.PRE -> "https://editorial-pre.sports-app.example/[lang]"
                Environment.TEST -> TODO("Not Implemented yet!")
            }
            return base.replace("[lang]", "", false)
        }

    }
}
