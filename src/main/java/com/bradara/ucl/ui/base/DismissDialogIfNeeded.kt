/*
 * Declares one dismiss call; ComposeScreenFragment implements it as a no-op.
 */
package com.bradara.ucl.ui.base

interface DismissDialogIfNeeded {
    fun dismiss()
}
