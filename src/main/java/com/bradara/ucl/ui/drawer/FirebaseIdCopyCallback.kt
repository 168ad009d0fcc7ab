/*
 * Callback that runs with the activity after the Firebase installation id request succeeds,
 * reading task.result then and passing it to showCopyDialog.
 */
package com.bradara.ucl.ui.drawer

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task

internal class FirebaseIdCopyCallback(
    private val provider: DebugMenuItems,
    private val task: Task<String>
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        provider.showCopyDialog(activity, "FirebaseId", task.result)
    }
}
