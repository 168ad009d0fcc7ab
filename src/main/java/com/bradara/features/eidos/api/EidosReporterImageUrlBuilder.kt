/*
 * Holds the reporter id given at construction.
 */
package com.bradara.features.eidos.api

class EidosReporterImageUrlBuilder(reporterId: String) {

    private val reporterId = reporterId
}
