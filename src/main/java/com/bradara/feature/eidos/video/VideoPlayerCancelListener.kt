/*
 * Handles cancellation of a video player's dialog; the branch fixed at construction decides
 * whether the dialog is dismissed, whether the activity finishes, or whether the controller is
 * told instead.
 */
package com.bradara.feature.eidos.video

import android.content.DialogInterface

class VideoPlayerCancelListener(val activity: VideoPlayerActivity, val branch: Int) :
    DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        when (branch) {
            0 -> {
                di!!.dismiss()
                activity.finish()
            }

            1 -> {
                di?.dismiss()
                if (activity.finishOnCancel) {
                    activity.finish()
                }
            }

            else -> {
                // Any branch other than 0 or 1 leaves the dialog and the activity alone and only
                // notifies the controller.
                activity.controller.onDialogCancelled()
            }
        }
    }
}
