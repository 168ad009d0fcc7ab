package com.bradara.gaminghub.uclfantasy.framework.ui.common

import androidx.viewbinding.ViewBinding

/**
 * @param bindingScope is a reference to never returned null binding
 * @param safeBinding block is wrapped into try/catch in order to prevent possible exceptions during using of
 * view cycles while onDestroyView was triggered already
 */
inline fun <VB : ViewBinding> BaseVBBottomSheetDialogFragment<VB>.doSafeBinding(
    safeBinding: (bindingScope: VB, binding: VB) -> Unit,
) {
    // Skips the block once the view is destroyed. Any Throwable from it is printed and swallowed,
    // Errors included, and both block arguments are the same binding.
    try {
        _binding?.let { nonNullBinding ->
            safeBinding(nonNullBinding, nonNullBinding)
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
