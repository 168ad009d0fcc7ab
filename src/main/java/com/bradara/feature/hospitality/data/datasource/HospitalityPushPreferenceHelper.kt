/*
 * Abstracts turning push notifications on or off for hospitality storage.
 */
package com.bradara.feature.hospitality.data.datasource

interface HospitalityPushPreferenceHelper {
    /**
     * Saving user data passes true first; clearing it passes false.
     */
    fun setPushEnabled(enabled: Boolean)
}
