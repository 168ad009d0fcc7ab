/*
 * Lets the splash view model dismiss once a Play services task completes.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class FirebaseInitListener(
    private val viewModel: SplashScreenFragmentViewModel
) : OnCompleteListener<Any> {

    /**
     * Runs on success, failure or cancellation alike, because the task's status is never checked.
     */
    override fun onComplete(task: Task<Any>) {
        Timber.d("Firebase done in splash")
        viewModel.readyToDismiss = true
        viewModel.dismissScreen()
    }
}
