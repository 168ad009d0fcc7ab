/*
 * Holds a prompt's optional title and text, required button label and click action.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import androidx.annotation.StringRes

data class PromptData(
    @StringRes val title: Int? = null,
    @StringRes val text: Int? = null,
    @StringRes val button: Int,
    val action: () -> Unit
)
