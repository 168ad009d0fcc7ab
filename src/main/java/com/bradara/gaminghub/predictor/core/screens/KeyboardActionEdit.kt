/*
 * Adapts a no-argument edit callback to a keyboard action, ignoring the KeyboardActionScope it
 * receives.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardActionEdit(
    private val edit: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        edit()
    }
}
