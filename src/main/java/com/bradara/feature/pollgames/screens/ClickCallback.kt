/*
 * Wraps a no-argument callback in a class, and invoking it runs onClick once.
 */
package com.bradara.feature.pollgames.screens

internal class ClickCallback(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
