/*
 * Declares one operation whose result is typed Any, so callers must cast it.
 */
package com.bradara.feature.hospitality.presentation.screen.home

internal interface HospitalityIdpHelper {
    fun getIdpResult(): Any
}
