/*
 * Stateless callback used when the Firebase installation id request fails, showing an alert with a
 * fixed title and retry message and no buttons.
 */
package com.bradara.ucl.ui.drawer

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

internal object FirebaseIdErrorCallback : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        AlertDialog.Builder(activity)
            .setTitle("Something went wrong")
            .setMessage("We could not get your FirebaseID. Please try again.")
            .show()
    }
}
