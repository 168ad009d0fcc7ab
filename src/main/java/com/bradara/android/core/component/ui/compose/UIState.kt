package com.bradara.android.core.component.ui.compose

/**
 * Loading and Error are typed Nothing, so out variance lets them stand in for any UIState<T>.
 */
sealed class UIState<out T> {
    object Loading : UIState<Nothing>()
    data class Success<out T>(val data: T) : UIState<T>()
    data class Error(
        val e: Throwable = Throwable(),
        val errorMessage: String = "Unknown Error"
    ) : UIState<Nothing>()
}

/**
 * Runs [block] on the data of a successful state; loading and error states run nothing.
 */
inline fun <T> UIState<T>.runOnSuccess(block: T.() -> Unit) {
    if (this is UIState.Success) data.block()
}
