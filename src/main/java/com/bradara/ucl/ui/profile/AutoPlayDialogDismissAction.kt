/*
 * Marks the profile view model's dialog as closed when the autoplay dialog is dismissed.
 */
package com.bradara.ucl.ui.profile

class AutoPlayDialogDismissAction(private val viewModel: ProfileScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dialogClosed.value = true
    }
}
