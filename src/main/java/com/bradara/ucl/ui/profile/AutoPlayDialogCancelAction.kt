/*
 * Marks the profile view model's dialog as closed when autoplay selection is cancelled.
 */
package com.bradara.ucl.ui.profile

class AutoPlayDialogCancelAction(private val viewModel: ProfileScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dialogClosed.value = true
    }
}
