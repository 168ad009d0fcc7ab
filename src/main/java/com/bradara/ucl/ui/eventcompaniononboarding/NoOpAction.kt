/*
 * Callback whose invocation does nothing and returns Unit.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
