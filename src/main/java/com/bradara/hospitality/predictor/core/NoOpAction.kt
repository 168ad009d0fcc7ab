/*
 * Shared stateless callback for places that need an action doing nothing.
 */
package com.bradara.hospitality.predictor.core

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
