/*
 * Marks the profile view model's dialog as closed when language selection is cancelled.
 */
package com.bradara.ucl.ui.profile

class LanguageDialogCancelAction(private val viewModel: ProfileScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dialogClosed.value = true
    }
}
