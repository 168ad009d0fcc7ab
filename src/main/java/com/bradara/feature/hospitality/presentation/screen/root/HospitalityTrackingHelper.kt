/*
 * Dagger-provided singleton that receives the Application and declares only an empty internal
 * companion object.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HospitalityTrackingHelper @Inject constructor(
    private val application: Application
) {

    internal companion object
}
