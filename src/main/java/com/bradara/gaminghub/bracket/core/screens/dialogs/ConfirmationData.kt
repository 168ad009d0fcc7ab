/*
 * Holds the optional string resource ids and callback that the confirmation dialog reads; each
 * unset field hides its element.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import androidx.annotation.StringRes

data class ConfirmationData(
	@StringRes val title: Int? = null,
	@StringRes val text: Int? = null,
	@StringRes val buttonConfirm: Int? = null,
	@StringRes val buttonCancel: Int? = null,
	val action: (() -> Unit)? = null
)
