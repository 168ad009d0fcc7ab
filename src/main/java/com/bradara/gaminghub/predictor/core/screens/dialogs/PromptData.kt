/*
 * Carries a prompt's optional title and text, required button label and tap action.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes

data class PromptData(
    @StringRes val title: Int? = null,
    @StringRes val text: Int? = null,

    @StringRes val button: Int,

    val action: () -> Unit
)
