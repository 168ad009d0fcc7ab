/*
 * Bracket text resource IDs implementing the shared Strings type.
 */
package com.bradara.gaminghub.bracket.core.theme

import androidx.annotation.StringRes

/**
 * Every ID defaults to 0, an ID Android never assigns, so 0 means the text is unset.
 */
data class Strings(
    @StringRes val splashTitle: Int = 0,
    @StringRes val cardTextSoon: Int = 0,
    @StringRes val finalTitle: Int = 0,
    @StringRes val saveDialogText: Int = 0,
    @StringRes val shareContent: Int = 0,
) : com.bradara.gaminghub.ui.shared.theme.core.Strings
