/*
 * Collects the view model's GTM initialisation flow and shows a failure alert each time it emits
 * true; suspends for as long as the flow keeps emitting.
 */
package com.bradara.ucl.ui

import androidx.appcompat.app.AlertDialog

internal suspend fun MainActivity.checkGTMInitialisation() {
    val gtmInitialisationFlow = gtmTestViewModel.gtmInitialisationFlow
    gtmInitialisationFlow.collect {
        if(it) {
            AlertDialog.Builder(this@checkGTMInitialisation)
                .setTitle("GTM Initialisation failed!!!")
                .show()
        }
    }
}
