/*
 * Marks the profile view model's dialog as closed when the language dialog is dismissed.
 */
package com.bradara.ucl.ui.profile

class LanguageDialogDismissAction(private val viewModel: ProfileScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dialogClosed.value = true
    }
}
