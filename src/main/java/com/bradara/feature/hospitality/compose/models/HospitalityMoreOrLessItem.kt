/*
 * HospitalityItem variant that carries only an integer match id.
 */
package com.bradara.feature.hospitality.compose.models

data class HospitalityMoreOrLessItem(val matchId: Int): HospitalityItem()
