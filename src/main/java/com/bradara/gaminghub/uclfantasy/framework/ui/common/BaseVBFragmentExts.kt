package com.bradara.gaminghub.uclfantasy.framework.ui.common

import androidx.viewbinding.ViewBinding

/**
 * @param bindingScope is a reference to never returned null binding
 * @param safeBinding block is wrapped into try/catch in order to prevent possible exceptions during using of
 * view cycles while onDestroyView was triggered already
 */
inline fun <VB : ViewBinding> BaseVBFragment<VB>.doSafeBinding(safeBinding: VB.(binding: VB) -> Unit) {
    // Only Exception is caught, so Errors still propagate. The block is skipped once the view is
    // destroyed.
    try {
        _binding?.let { nonNullBinding ->
            safeBinding(nonNullBinding, nonNullBinding)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
