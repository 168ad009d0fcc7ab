/*
 * Builds a fixed-host PNG URL whose file name is the reporter id.
 */
package com.bradara.android.core.api.eidos

class EidosReporterImageUrlBuilder(private val reporterId: String) {

    fun build() = "https://img.example/imgml/correspondants/eidos/${reporterId}.png"
}
